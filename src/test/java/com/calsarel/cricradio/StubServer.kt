package com.calsarel.cricradio

import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Test helper: starts the backend replacement (stubs/server.js) on a free port of 127.0.0.1 once per test JVM.
 * [url] also points the app at it through the cricradio.backend property, which must be set before the first read
 * of `environment`.
 */
object StubServer {
    private var port = 0

    val url: String by lazy {
        "http://127.0.0.1:${start()}".also { System.setProperty("cricradio.backend", it) }
    }

    @Synchronized
    fun start(): Int {
        if (port != 0) return port
        val root = generateSequence(File("").absoluteFile) { it.parentFile }.first { File(it, "stubs/server.js").exists() }
        val process = ProcessBuilder("node", "stubs/server.js", "--port", "0")
            .directory(root).redirectError(ProcessBuilder.Redirect.INHERIT).start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val out = process.inputStream.bufferedReader()
        val line = generateSequence { out.readLine() }.first { it.startsWith("LISTENING ") }
        Thread { out.forEachLine { } }.apply { isDaemon = true }.start()
        port = line.removePrefix("LISTENING ").trim().toInt()
        return port
    }

    /** POSTs [json] to the admin publish route and gives the answer's body. */
    fun publish(json: String): String {
        val connection = URL("http://127.0.0.1:${start()}/admin/publish").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(json.toByteArray()) }
        return (if (connection.responseCode < 400) connection.inputStream else connection.errorStream)
            .bufferedReader().use { it.readText() }
    }
}
