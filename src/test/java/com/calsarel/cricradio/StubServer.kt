/*
 * Runs stubs/server.js under node as a child process. Its URL is worked out once and shared by
 * every test in the JVM.
 */
package com.calsarel.cricradio

import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Test helper: starts the backend replacement (stubs/server.js) on a free port once per test JVM and points the app
 * at it through the cricradio.backend property, which must be set before the first read of `environment`.
 */
object StubServer {
    val url: String by lazy {
        // Walks up from the working directory to the first folder holding stubs/server.js; if
        // there is none, first throws.
        val root = generateSequence(File("").absoluteFile) { it.parentFile }.first { File(it, "stubs/server.js").exists() }
        val process = ProcessBuilder("node", "stubs/server.js", "--port", "0")
            .directory(root).redirectError(ProcessBuilder.Redirect.INHERIT).start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val reader = process.inputStream.bufferedReader()
        // The server's stdout is read until a line such as "LISTENING 43121", and the text after
        // the prefix is taken as the port.
        val port = generateSequence { reader.readLine() }.first { it.startsWith("LISTENING ") }.removePrefix("LISTENING ").trim()
        // Keeps draining stdout on a daemon thread, so the child never blocks on a full pipe and
        // the thread doesn't hold the JVM open.
        Thread { reader.forEachLine { } }.apply { isDaemon = true }.start()
        "http://127.0.0.1:$port".also { System.setProperty("cricradio.backend", it) }
    }

    /** The server's port (starting it first). */
    fun start(): Int = url.substringAfterLast(':').toInt()

    /** POSTs [json] to the admin publish route and gives the answer's body. */
    fun publish(json: String): String {
        val connection = URL("$url/admin/publish").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(json.toByteArray()) }
        // Error answers are read from errorStream, so a 4xx or 5xx body is returned instead of
        // thrown.
        return (if (connection.responseCode < 400) connection.inputStream else connection.errorStream)
            .bufferedReader().use { it.readText() }
    }
}
