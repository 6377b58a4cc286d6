/*
 * Base for Robolectric UI tests: starts the stub server, builds a launcher or deep-link intent and
 * launches MainActivity under a Compose test rule. Tests use settle to step Compose's clock by
 * hand while real time passes for network work. They use waitUntil, waitForText and click to poll
 * the semantics tree while the clock runs on its own.
 */
package com.calsarel.cricradio

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.facebook.internal.FacebookInitProvider
import org.junit.Rule
import org.robolectric.Robolectric

/**
 * Test helper: the app started the way Android starts it (BaseApplication, then MainActivity from the launcher entry,
 * or from [link] as a deep link does), against the stub server (stubs/), with helpers that let real time pass while
 * Compose's clock moves on frame by frame.
 */
abstract class AppTest(link: String? = null) {
    /**
     * This init runs before the intent and rule properties below are initialised, so the server
     * and its backend property exist before MainActivity is launched.
     */
    init {
        StubServer.start()
        // Android starts the manifest's providers with the app; Robolectric doesn't start the Facebook SDK's one.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.calsarel.cricradio.FacebookInitProvider")
    }

    /**
     * The explicit component makes the scenario start MainActivity whatever intent filters would
     * match.
     */
    private val intent = (if (link == null) Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        else Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        .setComponent(ComponentName("com.calsarel.cricradio", MainActivity::class.java.name))

    @get:Rule
    val rule = AndroidComposeTestRule(ActivityScenarioRule<MainActivity>(intent)) { rule ->
        var activity: MainActivity? = null
        // onActivity runs its block on the main thread before returning, so activity is already
        // set on the next line.
        rule.scenario.onActivity { activity = it }
        activity!!
    }

    /** Lets [seconds] of real time pass (network, sockets) while the frames move on. */
    fun settle(seconds: Double = 1.0) {
        // Clock stepping is manual here: 1.0 second gives 10 steps of 100 ms frame time, each
        // followed by 100 ms of real sleep, and anything under 0.1 s does nothing.
        rule.mainClock.autoAdvance = false
        repeat((seconds * 10).toInt()) {
            rule.mainClock.advanceTimeBy(100)
            Thread.sleep(100)
        }
    }

    /** Every text and content description on screen, in tree order. */
    fun screenTexts(): List<String> =
        rule.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().flatMap { it.texts() }

    /**
     * Waits up to [seconds] until [condition] holds. Compose's clock runs on its own here (lazy lists place newly
     * loaded items only then).
     */
    fun waitUntil(seconds: Int = 15, condition: () -> Boolean): Boolean {
        // Fifteen seconds gives 75 tries. Each try re-enables auto-advance (settle may have
        // switched it off), waits for idle, checks the condition and sleeps 200 ms.
        repeat(seconds * 5) {
            rule.mainClock.autoAdvance = true
            rule.waitForIdle()
            if (condition()) return true
            Thread.sleep(200)
        }
        return false
    }

    /** Waits up to [seconds] until a text or content description containing [text] is on screen. */
    fun waitForText(text: String, seconds: Int = 15) = waitUntil(seconds) { screenTexts().any { it.contains(text) } }

    /** Clicks the first node whose text or content description contains [text], then lets the app settle. */
    fun click(text: String, seconds: Double = 2.0) {
        check(waitForText(text)) { "\"$text\" is not on screen: ${screenTexts()}" }
        // Takes the first match in tree order; the check above has just seen such a text on
        // screen.
        rule.onAllNodes(hasText(text, substring = true) or hasContentDescription(text, substring = true),
            useUnmergedTree = true)[0].performClick()
        settle(seconds)
    }
}

/** The text and content descriptions under a node, in tree order. */
fun SemanticsNode.texts(): List<String> = buildList {
    // Per node: its Text entries, then its editable text, then its content descriptions, then each
    // child's list in turn.
    config.getOrNull(SemanticsProperties.Text)?.forEach { add(it.text) }
    config.getOrNull(SemanticsProperties.EditableText)?.let { add(it.text) }
    config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { add(it) }
    children.forEach { addAll(it.texts()) }
}
