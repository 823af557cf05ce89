/*
 * Sends a string map as a JSON POST body on a new background thread and reports the result to a
 * RequestCallback on the main thread. send always targets the fixed event endpoint. resolve can
 * move any endpoint to another base through a system property. lazyInstance builds one shared
 * service the first time it is read.
 */
package http

import android.os.Handler
import android.os.Looper
import callbacks.RequestCallback
import com.google.gson.Gson
import lazyinit.LazyValue
import java.net.HttpURLConnection
import java.net.URL

class HttpService {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun post(url: String, params: Map<String, String>, callback: RequestCallback) {
        // The body is serialized on the caller's thread before the worker starts, so later changes
        // to params do not reach this request.
        val body = Gson().toJson(params)
        Thread {
            try {
                val connection = URL(resolve(url)).openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
                val code = connection.responseCode
                // Only 2xx statuses read the body; any other status, for example 404, is reported
                // as the text "HTTP 404".
                if (code in 200..299) {
                    val text = connection.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
                    mainHandler.post { callback.onRequestSuccess(text) }
                } else {
                    mainHandler.post { callback.onRequestFailed("HTTP $code") }
                }
                connection.disconnect()
            } catch (e: Exception) {
                mainHandler.post { callback.onRequestFailed(e.toString()) }
            }
        }.start()
    }

    fun send(event: Map<String, String>, callback: RequestCallback) = post(EVENT_URL, event, callback)

    companion object {
        const val BASE_URL_PROPERTY = "app.http.base"
        const val EVENT_URL = "https://api.example/center/ground/appWare/vers/event"

        @JvmField
        val lazyInstance = LazyValue { HttpService() }

        @JvmStatic
        fun resolve(url: String): String {
            // With the property unset, the URL is returned unchanged. With it set, trailing
            // slashes are trimmed from the base and only the path and query of url are kept, so
            // base "B/" and the path "/a/b?c=1" give "B/a/b?c=1".
            val base = System.getProperty(BASE_URL_PROPERTY) ?: return url
            return base.trimEnd('/') + URL(url).file
        }
    }
}
