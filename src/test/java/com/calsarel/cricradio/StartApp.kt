package com.calsarel.cricradio

import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.test.ext.junit.rules.ActivityScenarioRule
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command's runner (build/start.sh), not part of the test suite: launches MainActivity as the launcher
 * or a deep link (-Dstart.link) does, against the backend named by -Dcricradio.backend, prints the text the
 * screen shows and saves a screenshot to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val intent = System.getProperty("start.link").orEmpty().let { link ->
        (if (link.isBlank()) Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        else Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            .setComponent(ComponentName("com.calsarel.cricradio", MainActivity::class.java.name))
    }

    @get:Rule
    val rule = AndroidComposeTestRule(ActivityScenarioRule<MainActivity>(intent)) { rule ->
        var activity: MainActivity? = null
        rule.scenario.onActivity { activity = it }
        activity!!
    }

    @Test
    fun start() {
        settle(rule, seconds = 8)
        val roots = rule.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes()
        println("---- screen text ----")
        roots.forEach { root -> root.texts().forEach { println(it) } }
        val file = File("target/start-screen.png")
        rule.onAllNodes(isRoot())[0].captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, file.outputStream())
        println("---- screenshot: ${file.absolutePath} ----")
    }
}

/** Lets the app run for a while of real time (network, sockets) while Compose's clock moves on frame by frame. */
fun settle(rule: AndroidComposeTestRule<*, *>, seconds: Int) {
    rule.mainClock.autoAdvance = false
    repeat(seconds * 10) {
        rule.mainClock.advanceTimeBy(100)
        Thread.sleep(100)
    }
}

/** The text and content descriptions under a node, in tree order. */
fun SemanticsNode.texts(): List<String> = buildList {
    config.getOrNull(SemanticsProperties.Text)?.forEach { add(it.text) }
    config.getOrNull(SemanticsProperties.EditableText)?.let { add(it.text) }
    config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { add("[$it]") }
    children.forEach { addAll(it.texts()) }
}
