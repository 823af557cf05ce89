// Stand-in for AndroidX DataStore's DataStoreFactory.
package storefactory

import YNSSYSYYSY.YQYSYN
import app.appid.store.ShowNativeListener
import lottie.cache.ResumeCallback
import java.io.File

object ErrorReportBuilder {
    fun create(serializer: ResumeCallback?, migrations: List<*>, scope: YQYSYN, produceFile: () -> File): ShowNativeListener? = null
}
