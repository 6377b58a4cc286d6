package com.calsarel.cricradio

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command's runner (build/start.sh), not part of the test suite: starts the app as the launcher does, or
 * on the deep link given as -Dstart.link, against the stub server, and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp : AppTest(System.getProperty("start.link")?.ifBlank { null }) {
    @Test
    fun start() {
        settle(8.0)
        println("---- screen text ----")
        screenTexts().forEach { println(it) }
    }
}
