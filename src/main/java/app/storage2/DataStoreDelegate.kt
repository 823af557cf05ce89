/*
 * Builds one store per delegate on the first getValue, using double-checked locking on the
 * volatile field so that concurrent first reads create it only once.
 */
package app.storage2

import android.content.Context
import androidx.datastore.dataStoreFile
import app.appid.store.ShowNativeListener
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import lottie.cache.ResumeCallback
import storefactory.ErrorReportBuilder

class DataStoreDelegate(
    private val fileName: String,
    private val serializer: ResumeCallback?,
    private val produceMigrations: (Context) -> List<*>,
    private val scope: CoroutineScope
) {
    @Volatile
    private var store: ShowNativeListener? = null
    private val lock = Any()

    /**
     * thisRef must be a Context. Its application context is used, so the store does not hold the
     * caller, and dataStoreFile(fileName) places the file under the app's files directory.
     */
    fun getValue(thisRef: Any, property: KProperty<*>): ShowNativeListener {
        return store ?: synchronized(lock) {
            if (store == null) {
                val applicationContext = (thisRef as Context).applicationContext
                store = ErrorReportBuilder.create(
                    serializer = serializer,
                    migrations = produceMigrations(applicationContext),
                    scope = scope
                ) {
                    applicationContext.dataStoreFile(fileName)
                }
            }
            store!!
        }
    }
}
