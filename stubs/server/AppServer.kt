// Stand-in for the app's server (https://api.example/…): an HTTP server on 127.0.0.1 that answers
// each request path with the JSON kept for it in app-server.json beside this file (404 otherwise).
// Started, it points HttpService at itself, and keeps it pointed there once stopped.
package server

import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import http.HttpService
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

class AppServer(private val answers: Map<String, String>) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val requests: MutableList<String> = CopyOnWriteArrayList()

    init {
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            requests.add(path)
            exchange.requestBody.readBytes()
            val body = answers[path]?.toByteArray(Charsets.UTF_8)
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1L)
            body?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
    }

    fun start(): AppServer {
        server.start()
        System.setProperty(HttpService.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}")
        return this
    }

    fun stop() = server.stop(0)

    companion object {
        const val DATA_FILE = "stubs/server/app-server.json"

        @JvmStatic
        fun fromDataFile(file: File = File(DATA_FILE)): AppServer = AppServer(
            JsonParser.parseString(file.readText()).asJsonObject.entrySet().associate { it.key to it.value.toString() }
        )
    }
}
