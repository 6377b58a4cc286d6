package com.calsarel.cricradio

import java.io.File

/**
 * Test helper: starts the backend replacement (stubs/server.js) on a free port once per test JVM and points the app
 * at it through the cricradio.backend property, which must be set before the first read of `environment`.
 */
object StubServer {
    val url: String by lazy {
        val root = generateSequence(File("").absoluteFile) { it.parentFile }.first { File(it, "stubs/server.js").exists() }
        val process = ProcessBuilder("node", "stubs/server.js", "--port", "0")
            .directory(root).redirectError(ProcessBuilder.Redirect.INHERIT).start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val reader = process.inputStream.bufferedReader()
        val port = generateSequence { reader.readLine() }.first { it.startsWith("LISTENING ") }.removePrefix("LISTENING ").trim()
        Thread { reader.forEachLine { } }.apply { isDaemon = true }.start()
        "http://127.0.0.1:$port".also { System.setProperty("cricradio.backend", it) }
    }
}
