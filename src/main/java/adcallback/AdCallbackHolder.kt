/*
 * Process-wide holder for one untyped callback, plus a helper that checks a permission result.
 * Every property reads and writes the same callback field. Setting listener therefore also
 * replaces resumeCallback, nativeListener and globalNativeListener, and only the last value set
 * survives.
 */
package adcallback

import android.content.pm.PackageManager

object AdCallbackHolder {
    @JvmStatic
    var callback: Any? = null

    @JvmStatic
    var resumeCallback: Any?
        get() = callback
        set(value) { callback = value }

    @JvmStatic
    var nativeListener: Any?
        get() = callback
        set(value) { callback = value }

    @JvmStatic
    var globalNativeListener: Any?
        get() = callback
        set(value) { callback = value }

    @JvmStatic
    var listener: Any?
        get() = callback
        set(value) { callback = value }

    /**
     * True only when at least one permission was asked for, the result array has the same length,
     * and every entry is granted. An empty request gives false.
     */
    @JvmStatic
    fun checkGranted(permissions: Array<String>, grantResults: IntArray): Boolean =
        permissions.isNotEmpty() && grantResults.size == permissions.size &&
            grantResults.all { it == PackageManager.PERMISSION_GRANTED }
}
