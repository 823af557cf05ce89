package app.pinning

import android.content.Context
import com.apple.qq.ui.MyGlobalContext

object CertificatePins {
    @JvmStatic
    val appContext: Context
        get() = MyGlobalContext.appContext

    @JvmStatic
    fun getSharedInstance(): CertificatePins = this

    @JvmStatic
    fun getInstance(): CertificatePins = this
}
