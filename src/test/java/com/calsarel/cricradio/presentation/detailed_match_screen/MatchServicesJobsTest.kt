/*
 * Checks three of the app's services under Robolectric, starting from the live match m_tri_3's
 * detail screen: the pinned-match overlay, the probability alerts service and the push message
 * handler. The app's start requests are taken from the shadow application and run with
 * Robolectric.buildService, because Robolectric records started services but doesn't run them.
 * Tests then publish socket events and watch overlay windows, spoken text and posted
 * notifications. Waiting goes through until, which runs Compose's clock, the main looper and real
 * time together. Each service is stopped by handing it the stop intent it would receive, then
 * checking it stopped itself.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.speech.tts.Voice
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.Lifecycle
import com.calsarel.cricradio.AppTest
import com.calsarel.cricradio.MainActivity
import com.calsarel.cricradio.StubServer
import com.calsarel.cricradio.domin.notifications.CricRadioNotifications
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.service.ProbabilityAlertsService
import com.calsarel.cricradio.presentation.overlay_screen.OverlayService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowTextToSpeech
import java.time.Duration
import java.util.Locale

/** Jobs J41-J43 through the app's services, from the detail screen of the live match m_tri_3, against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class MatchServicesJobsTest : AppTest("https://app.example/share/match/m_tri_3/0") {
    init {
        // The shadow reports overlay permission as granted, so pinning may open its windows.
        ShadowSettings.setCanDrawOverlays(true)
        ShadowTextToSpeech.addLanguageAvailability(Locale.US)
        ShadowTextToSpeech.addVoice(Voice("en-us", Locale.US, Voice.QUALITY_HIGH, Voice.LATENCY_LOW, false, emptySet()))
    }

    /** Lets up to [seconds] of real time pass, the main looper and frames running, until [done]. */
    private fun until(seconds: Int = 10, done: () -> Boolean) = (1..seconds * 4).any {
        // Each round runs frames with Compose's clock advancing, idles the main looper 250 ms,
        // checks done, else sleeps 250 ms; the default 10 gives 40 rounds.
        rule.mainClock.autoAdvance = true
        rule.waitForIdle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        // false.also returns false after the sleep, so any moves on to the next round.
        done() || false.also { Thread.sleep(250) }
    }

    /** Runs the service the app asked Android to start, as Android runs it. */
    private fun <T : Service> startedService(type: Class<T>): T {
        var intent: Intent? = null
        // nextStartedService takes the queued intent off the queue; the loop keeps it once one
        // appears.
        until { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService.also { intent = it } != null }
        // The intent must target the expected service class, not just any service.
        assertEquals(type.name, intent?.component?.className)
        // create, then onStartCommand with flags 0 and start id 1, as Android would run a started
        // service.
        return Robolectric.buildService(type, intent).create().startCommand(0, 1).get()
    }

    /** Whether the node is in a window of the OverlayService. */
    private fun SemanticsNode.inOverlay() = (root as? ViewRootForTest)?.view?.context is OverlayService

    /** The first node of the OverlayService's windows that shows [text]. */
    private fun overlayNode(text: String) = rule.onAllNodes(hasText(text, substring = true) or hasContentDescription(text)).let { nodes ->
        nodes[nodes.fetchSemanticsNodes().indexOfFirst { it.inOverlay() }]
    }

    /** Publishes a commentary line of m_tri_3 until the overlay shows it (its socket may still be connecting). */
    private fun overlayShows(text: String) = (1..3).any {
        StubServer.publish("""{"event":"homeCommentary-v2-c-e","key":"m_tri_3","data":{"d":{"k":"m_tri_3","pT":"$text","sT":"","tertiaryText":"","isDone":false}}}""")
        // Each of up to three publishes gets four seconds to appear in an overlay window.
        until(4) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().any { it.inOverlay() } }
    }

    @Test
    fun j41_pinnedMatchOverlayFollowsSocketsSpeaksAndReopensApp() {
        click("Pin match", 3.0)
        val service = startedService(OverlayService::class.java)
        assertTrue(overlayShows("Overlay: Rashid to Mehta, OUT"))
        // Unmuting the overlay makes the next line spoken.
        overlayNode("Mute / Unmute").performClick()
        assertTrue(overlayShows("Overlay: Rashid to Pike, SIX"))
        assertTrue(until { shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText?.contains("Rashid to Pike, SIX") == true })
        // With the app in the background, a tap on the card reopens it.
        rule.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        overlayNode("Overlay: Rashid to Pike, SIX").performClick()
        assertTrue(until { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className == MainActivity::class.java.name })
        // The notification's tap stops the service and its cards.
        val stop = shadowOf(shadowOf(service).lastForegroundNotification.contentIntent).savedIntent
        // Start id 2 follows the first start's id 1.
        service.onStartCommand(stop, 0, 2)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun j42_winAndRunsAlertsNotifyWhenMetAndTheirRemovalStopsTheService() {
        // The runs alerts follow the first session line: the 15-over one, published first (other tests bowl on m_tri_3).
        val session = { back: Int -> StubServer.publish("""{"event":"sessionOver-c-e","key":"m_tri_3","data":{"mK":"m_tri_3","i":1,"co":"13","inningSession":[{"mN":"ENG 15 over runs","b":"$back","l":"${back + 1}","o2":"15"}]}}""") }
        session(120)
        assertTrue(waitUntil { screenTexts().containsAll(listOf("120", "121")) })
        click("Set Alarms")
        check(waitForText("Probable Value"))
        // Types into the first text field of the alert sheet and confirms with Done.
        val set = { value: String -> rule.onAllNodes(hasSetTextAction())[0].performTextInput(value); click("Done") }
        set("25")
        click("Run Probability")
        set("50")
        set("500")
        listOf("25 or Lesser", "50 or Lesser", "500 or Greater").forEach { assertTrue(it, waitForText(it)) }
        val service = startedService(ProbabilityAlertsService::class.java)
        val manager = shadowOf(service.getSystemService(NotificationManager::class.java))
        // True once any posted notification's text contains "<kind> Probability Matched".
        val notified = { kind: String -> manager.allNotifications.any { it.extras.getCharSequence(Notification.EXTRA_TEXT)?.contains("$kind Probability Matched") == true } }
        val met = (1..3).any {
            // Publishes India's odds at 25, the value the win alert was set to, retrying while the
            // service's socket may still be connecting.
            StubServer.publish("""{"event":"odds-demo-c-e","key":"m_tri_3","data":{"d":{"fTO":{"n":"India","b":"25","l":"27","k":"m_tri_3","sN":"IND"},"mK":"m_tri_3","k":"m_tri_3"}}}""")
            until(4) { notified("Win") }
        }
        // On failure the message lists every notification text posted.
        assertTrue(manager.allNotifications.map { it.extras.getCharSequence(Notification.EXTRA_TEXT) }.toString(), met)
        // The 15-over line at 200 meets neither runs alert; at 40 it meets "50 or Lesser".
        session(200)
        // 200 is neither at most 50 nor at least 500, so three seconds pass without a runs
        // notification.
        assertFalse(until(3) { notified("Runs") })
        session(40)
        // 40 is at most 50, which meets "50 or Lesser".
        assertTrue(until { notified("Runs") })
        // Deleting the last alert, then leaving the app, stops the service.
        click("delete alert")
        // Joining the texts lets one check cover the whole screen.
        assertTrue(until { "500 or Greater" !in screenTexts().joinToString() })
        rule.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        // Drains every queued start intent and keeps the last, the one sent after the alert's
        // deletion and the move to the background; last throws if none was queued.
        val stop = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }.last()
        service.onStartCommand(stop, 0, 2)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun j43_pushMessageIsShown() {
        // The messaging service is built and created directly; a message needs no start intent.
        val service = Robolectric.buildService(CricRadioNotifications::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            // The gcm.n.* keys are the notification fields Firebase Messaging reads from the
            // message's bundle: its title and body.
            putString("gcm.n.e", "1"); putString("gcm.n.title", "Wicket!"); putString("gcm.n.body", "Pike caught at cover")
        }))
        // single fails unless exactly one notification was posted.
        val shown = shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Pike caught at cover", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }
}
