/*
 * Runs the app for eight seconds of stepped time, prints every text on screen and writes a PNG of
 * the window's decor view. A blank start.link starts the app as the launcher does.
 */
package com.calsarel.cricradio

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command's runner (build/start.sh), not part of the test suite: starts the app as the launcher does, or
 * on the deep link given as -Dstart.link, against the stub server, prints what the screen shows and saves a
 * screenshot to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest(System.getProperty("start.link")?.ifBlank { null }) {
    @Test
    fun start() {
        settle(8.0)
        println("---- screen text ----")
        screenTexts().forEach { println(it) }
        val file = File("target/start-screen.png")
        // Drawing happens on the UI thread, into a bitmap sized to the laid-out decor view.
        rule.runOnUiThread {
            val view = rule.activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file.outputStream())
        }
        println("---- screenshot: ${file.absolutePath} ----")
    }
}
