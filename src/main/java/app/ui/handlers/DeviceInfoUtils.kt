/*
 * Builds device identity values from platform data, and getDeviceInfo packs the ID and the SIM
 * country into one JSON object.
 */
package app.ui.handlers

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.apple.qq.ui.MyGlobalContext
import com.google.gson.Gson
import java.security.MessageDigest
import java.util.Locale

/**
 * @Description: 设备操作工具类
 */
object DeviceInfoUtils {

    /**
     * @Description: 获取设备id
     */
    fun getDeviceId(): String? {
        // The ID depends only on the Android ID, Build.USER and Build.TIME, so it stays the same
        // for as long as those three values do.
        val androidID: String = Settings.Secure.getString(
            MyGlobalContext.appContext.contentResolver, Settings.Secure.ANDROID_ID
        )
        // 获取手机的一些基本参数来生成ID
        val digest = MessageDigest.getInstance("MD5")
            .digest((androidID + Build.USER + Build.TIME).toByteArray(Charsets.UTF_8))
        val builder = StringBuilder()
        for (b in digest) {
            // Masking with 0xff turns a signed byte into 0..255, so a byte of 10 becomes "a" and
            // is padded to "0a". Every byte then adds exactly two digits, and the MD5 hex string
            // is 32 characters long.
            val hex = Integer.toHexString(b.toInt() and 0xff)
            if (hex.length < 2) {
                builder.append(0)
            }
            builder.append(hex)
        }
        // Only characters 8 through 23 of the 32-character hash are returned, which gives a
        // 16-character hex ID.
        val m_szDevIDShort = builder.toString()
        // 返回设备ID
        return m_szDevIDShort.substring(8, 24)
    }

    /**
     * @Description: 获取sim国家码
     */
    fun getSimCountry(): String? {
        // Falls back to the default locale's country when there is no telephony service or
        // simCountryIso is null or empty.
        return (MyGlobalContext.appContext
            .getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.simCountryIso?.ifEmpty { null }
            ?: Locale.getDefault().country
    }

    /**
     * Both getters run again on each call, and their results go under the keys deviceId and
     * simCountry.
     */
    fun getDeviceInfo(): String =
        Gson().toJson(mapOf("deviceId" to getDeviceId(), "simCountry" to getSimCountry()))
}
