package com.calsarel.cricradio.presentation.detailed_match_screen

import android.speech.tts.Voice
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performSemanticsAction
import com.calsarel.cricradio.AppTest
import com.calsarel.cricradio.StubServer
import com.calsarel.cricradio.texts
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import java.net.URL
import java.util.Locale
import kotlin.math.abs

/** Jobs J30-J40 (J38 below) through the match detail screen of the live match m_tri_3 (stubs/data/matches.json), opened by its deep link. */
@RunWith(RobolectricTestRunner::class)
class MatchDetailJobsTest : AppTest("https://app.example/share/match/m_tri_3/0") {
    init {
        ShadowTextToSpeech.addLanguageAvailability(Locale.US)
        ShadowTextToSpeech.addVoice(Voice("en-us", Locale.US, Voice.QUALITY_HIGH, Voice.LATENCY_LOW, false, emptySet()))
    }

    /** Bowls one delivery in the stub's match and gives the batting side's score after it, e.g. "105/3". */
    private fun ball(token: String) = score(bowl(token))

    private fun bowl(token: String) = StubServer.publish("""{"event":"ball","key":"m_tri_3","ball":"$token","bowler":"ind_7"}""")

    private fun score(answer: String) = answer.substringAfter("\"score\":[").substringBefore("]").split(",").last().trim('"').split(" ")[1]

    /** Bowls singles until an over ends (the stub sends over summaries then); gives the score as over cards show it, e.g. "110-3". */
    private fun overEnds() = score(generateSequence { bowl("1") }.take(6).first { "commentaryOverSummary" in it }).replace('/', '-')

    /**
     * Publishes a commentary line until the screen shows it (the socket may still be joining the match), once the
     * match's REST details have loaded: the screen shows whichever came last, and a repeated line changes no state.
     */
    private fun commentaryShown(text: String) = waitForText("24 Balls") && (1..3).any {
        StubServer.publish(
            """{"event":"homeCommentary-v2-c-e","key":"m_tri_3","data":{"d":{"k":"m_tri_3","pT":"$text","sT":"","tertiaryText":"","isDone":false}}}""")
        waitForText(text, 5)
    }

    /** Opens a tab of the tab row (or a button below the fold) through its click action. */
    private fun tab(name: String) {
        check(waitForText(name)) { "\"$name\" is not on screen: ${screenTexts()}" }
        rule.onAllNodes(hasText(name) or hasContentDescription(name))[0].performSemanticsAction(SemanticsActions.OnClick)
        settle(2.0)
    }

    /** Clicks the [i]th clickable node (counted from the end when negative) on the screen row of the [n]th node showing [label]. */
    private fun tapOnRow(label: String, i: Int, n: Int = 0) {
        val mid = { node: SemanticsNode -> node.positionInRoot.y + node.size.height / 2 }
        val row = mid(rule.onAllNodes(hasText(label) or hasContentDescription(label))[n].fetchSemanticsNode())
        val nodes = rule.onAllNodes(SemanticsMatcher("on the row of $label") {
            SemanticsActions.OnClick in it.config && abs(mid(it) - row) < 10 })
        nodes[if (i < 0) nodes.fetchSemanticsNodes().size + i else i].performSemanticsAction(SemanticsActions.OnClick)
        settle(2.0)
    }

    /** The texts of the bottom sheet opened last. */
    private fun sheetTexts() = rule.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().last().texts()

    /** Waits until the bottom sheet opened last shows a text that [test] accepts, given the sheet's title (its player). */
    private fun sheetShows(test: (title: String, text: String) -> Boolean) = (1..50).any {
        waitForText("")
        Thread.sleep(200)
        sheetTexts().let { s -> s.any { test(s[1], it) } }
    }

    @Test
    fun j30_detailScreenTabsAndMiniScorecard() {
        assertTrue(waitForText("Highlights"))
        assertTrue(screenTexts().containsAll(listOf("Live", "Info", "Scorecard", "Probability", "Overs")))
        // the Live tab's runs probability rows (below its title; the mini scorecard's chase line stands above)
        val need = {
            val title = rule.onAllNodes(hasText("Runs Probability"), useUnmergedTree = true)[0].fetchSemanticsNode().positionInRoot.y
            rule.onAllNodes(hasText("Need ", substring = true), useUnmergedTree = true).fetchSemanticsNodes()
                .filter { it.positionInRoot.y > title }.flatMap { it.texts() }
        }
        assertTrue(waitUntil { need().isNotEmpty() })
        val needBefore = need()
        click("Info")
        val score = ball("4")
        assertTrue(score, waitForText(score))
        tab("Live")
        assertTrue(waitUntil { need().let { it.isNotEmpty() && it != needBefore } }) // they follow the score
        click("IND vs ENG") // the title's list of live matches
        click("MUM Vs CHE")
        click("Share")
        assertTrue(waitForText("MUM vs CHE") && waitForText("/share/match/m_ptl_1/0"))
    }

    @Test
    fun j31_liveTabCommentaryOddsAndPlayers() {
        assertTrue(waitForText("24 Balls") && waitForText("Win Probability") && waitForText("C. Pike"))
        assertTrue(screenTexts().containsAll(listOf("Runs Probability", "overs")))
        assertTrue(commentaryShown("Saini to Pike, FOUR"))
        tapOnRow("Team Partnerships", -1) // the card's arrow
        assertTrue(waitForText("8 (13)"))
        tapOnRow("Session Highlights", -1)
        assertTrue(waitForText("50/28"))
        tapOnRow("C. Pike", 2) // his fours
        assertTrue(sheetShows { name, text -> "to $name, FOUR" in text })
        tapOnRow("player stats", 2, n = 2) // the boundaries the first bowler gave away
        assertTrue(sheetShows { name, text -> text.startsWith("$name to ") })
        rule.onNode(hasContentDescription("Weather")).performSemanticsAction(SemanticsActions.OnClick)
        assertTrue(waitForText("Match day") && "Mumbai, India" in sheetTexts())
    }

    @Test
    fun j32_unmutedCommentaryIsSpoken() {
        assertTrue(commentaryShown("Thakur to Lowe, SIX"))
        click("Sound")
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
        assertTrue(shadowOf(tts).lastSpokenText.contains("Thakur to Lowe, SIX"))
    }

    @Test
    fun j33_scorecardTabPerInnings() {
        click("Scorecard", 5.0)
        assertTrue(waitForText("Fall of Wickets") && waitForText("C. Pike"))
        tapOnRow("G. Whitfield", 1) // his stats
        assertTrue(waitForText("Field Time") && waitForText("80.00"))
        tapOnRow("M. Iyer", 1)
        assertTrue(waitForText("Dot balls") && waitUntil { sheetTexts().containsAll(listOf("2.0", "18", "9.00")) })
        click("India", 5.0)
        assertTrue(waitForText("A. Mehta"))
    }

    @Test
    fun j36_infoTabMatchInfoAndVenue() {
        click("Info")
        assertTrue(waitForText("Team Form"))
        click("Venue")
        assertTrue(waitForText("Harbour Oval"))
    }

    /** An over-by-over tab shows the server's pages, then the over that a published ball ends. */
    private fun pagedAndLive(name: String) {
        tab(name)
        assertTrue(waitForText("End of Over"))
        val score = overEnds()
        assertTrue(score, waitForText(score))
    }

    @Test
    fun j34_oversTabPagedAndLive() {
        pagedAndLive("Overs")
        // the latest over sent again with a ball position that doesn't parse, then with a corrected score: the card takes it
        val over = JSONObject(URL("${StubServer.url}/api/v2/match/overCommentary?matchKey=m_tri_3&limit=1&page=1").readText())
            .getJSONObject("rd").getJSONObject("r3").getJSONArray("d").getJSONObject(0).put("k", "m_tri_3")
        val ball = over.getJSONArray("bB").getJSONObject(0)
        val position = ball.getString("os1")
        val runs = over.getJSONObject("m").getString("r").toInt() + 1
        val resend = { StubServer.publish("""{"event":"commentaryOverSummary-c-e","key":"m_tri_3","data":${over.put("ballByBalls", over.getJSONArray("bB"))}}""") }
        ball.put("os1", "-"); resend(); settle(0.5); rule.waitForIdle() // the view model takes it before the next replaces it
        ball.put("os1", position); over.getJSONObject("m").put("r", "$runs"); resend()
        assertTrue(waitForText("$runs-${over.getJSONObject("m").getString("w5")}"))
    }

    @Test
    fun j35_probabilityTabPagedAndLive() = pagedAndLive("Probability")

    @Test
    fun j37_highlightsTabWithFilters() {
        tab("Highlights")
        assertTrue(waitForText("FOUR, driven"))
        // the filter button is the page's one button with neither text nor description
        rule.onAllNodes(SemanticsMatcher("unlabelled button") { SemanticsActions.OnClick in it.config && it.texts().isEmpty() })[0]
            .performSemanticsAction(SemanticsActions.OnClick)
        click("6s")
        rule.onNode(hasContentDescription("Drag handle")).performSemanticsAction(SemanticsActions.Dismiss)
        settle(3.0)
        assertTrue(waitForText("SIX, lofted") && screenTexts().none { "FOUR" in it })
    }

    @Test
    fun j39_graphsRunsAndProbability() {
        tab("Graph")
        assertTrue(waitForText("Run Rate"))
        click("Runs Graph")
        click("Win Probability Graph")
        assertTrue(waitForText("Target", 30) && waitForText("163/4 (20)"))
    }

    @Test
    fun j40_historicalOddsAtChosenTime() {
        tab("Probability")
        assertTrue(waitForText("End of Over"))
        tab("Odds history")
        assertTrue(waitForText("Win Probability", 30))
    }
}

/** The match tabs of m_ptl_1, whose first side (team "a") is batting, open on that side. */
@RunWith(RobolectricTestRunner::class)
class FirstSideBattingMatchJobsTest : AppTest("https://app.example/share/match/m_ptl_1/0") {
    @Test
    fun j33_scorecardOpensOnBattingSide() {
        click("Scorecard", 5.0)
        assertTrue(waitForText("Fall of Wickets") && waitForText("A. Mehta"))
    }
}

/** Job J38 through the finished match m_tri_1. */
@RunWith(RobolectricTestRunner::class)
class FinishedMatchDetailJobsTest : AppTest("https://app.example/share/match/m_tri_1/0") {
    @Test
    fun j38_resultTabWithAnalytics() {
        assertTrue(waitForText("Result"))
        assertTrue(waitForText("India won by 4 runs") && waitForText("Man of the match"))
        assertTrue(waitForText("Session Highlights: Australia 1st Inn"))
    }
}
