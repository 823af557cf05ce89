// Stand-in for AndroidX DataStore's DataStoreFactory.
package storefactory

import app.appid.store.ShowNativeListener
import kotlinx.coroutines.CoroutineScope
import lottie.cache.ResumeCallback
import java.io.File

object ErrorReportBuilder {
    /**
     * Always gives null, where DataStoreFactory returns a DataStore.
     */
    fun create(serializer: ResumeCallback?, migrations: List<*>, scope: CoroutineScope, produceFile: () -> File): ShowNativeListener? = null
}
