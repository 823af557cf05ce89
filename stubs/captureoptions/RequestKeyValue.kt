// Stand-in for Camera2 interop's CaptureRequestOptions and its key wrapper.
package captureoptions

import android.hardware.camera2.CaptureRequest

class RequestKeyValue(val kind: Int, val value: Any?) {
    companion object {
        @JvmStatic
        fun keyOf(key: CaptureRequest.Key<*>): Any = key.name
    }
}
