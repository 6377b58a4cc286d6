/*
 * Drives the app under Robolectric against the stub server, one test per user job, checking what
 * the screen shows after clicks, gestures and injected events. Most steps click a label or run a
 * node's click action, let time pass with settle, then wait for a text to appear. Socket-driven
 * changes are pushed through StubServer.publish, and server-side effects are read back over plain
 * HTTP. Date jobs compute today and tomorrow at run time, so the expected lists follow the
 * picker's wheels on any day. A second class starts the app through a share deep link instead of
 * its normal start.
 */
package com.calsarel.cricradio.presentation

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.calsarel.cricradio.AppTest
import com.calsarel.cricradio.StubServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.URL
import java.time.LocalDate

/** Jobs J1, J2, J4-J11 (J3 below): start, moving around, Home's cards / stories / stats / shorts, matches, live league, search, results. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp") // Home's tabs sit below a phone's fold; a tall screen shows them
class ShellHomeMatchesJobsTest : AppTest() {
    @Test
    fun j01_startShowsHomeFromServerAndAsksNotificationPermission() {
        // The second argument widens the wait beyond the default, because this first text appears
        // only once Home's feed has loaded from the server.
        assertTrue(waitForText("England Women won by 5 runs", 20))
        assertTrue(waitForText("Notifications Permission"))
    }

    @Test
    fun j02_bottomBarMoreAndDrawer() {
        click("Live icon", 3.0)
        assertTrue(waitForText("PTL 2025"))
        click("More icon", 3.0)
        assertTrue(waitForText("go to Ranking screen"))
        click("Home icon", 3.0)
        click("Menu", 3.0)
        assertTrue(waitForText("Close navigation menu"))
    }

    @Test
    fun j04_matchCardUpdatesFromSocket() {
        // Waiting for the card's REST score before publishing gives the socket update a card to
        // change.
        assertTrue(waitForText("140/2 (34)", 20))
        settle(3.0)
        // The ball token is the runs scored, so a "6" on 140/2 (34) gives 140+6 = 146 and one more
        // ball, 34.1.
        StubServer.publish("""{"event":"ball","key":"m_sa_t1","ball":"6","bowler":"ind_5"}""")
        assertTrue(waitForText("146/2 (34.1)"))
        // a change that Home's sockets don't carry shows after pulling the feed down
        StubServer.publish("""{"event":"detail-match-c-e","key":"m_sa_t1","data":{"d":{"m2":{"r3":"Stumps on day 2"}}}}""")
        // Dragging down 800 px from the headline's top edge is the pull-down gesture on the feed,
        // which reloads it and brings the REST-only change.
        rule.onNodeWithText("Premier T20 League 2025 opens in Mumbai").performTouchInput { swipe(topCenter, topCenter + Offset(0f, 800f), 300) }
        assertTrue(waitForText("Stumps on day 2"))
        // The card is found by its updated score, which also shows the socket change stuck.
        click("146/2 (34.1)", 3.0)
        assertTrue(waitForText("Scorecard"))
    }

    @Test
    fun j05_storiesFeedAndFullScreenStory() {
        assertTrue(waitForText("Premier T20 League 2025 opens in Mumbai"))
        // the story sits below the fold, where taps don't land: its card's click action is what a tap calls
        rule.onNodeWithText("Ticket sales open for the tri-series final").performSemanticsAction(SemanticsActions.OnClick)
        settle(3.0)
        assertTrue(waitForText("Tickets for the final of the T20 tri-series go on sale today"))
    }

    @Test
    fun j06_statsFeedAndFullScreenStat() {
        click("Status", 3.0)
        click("India's record in home Tests since 2020", 3.0)
        assertTrue(waitForText("A fortress in numbers"))
    }

    @Test
    fun j07_shortsGridAndLike() {
        click("Shorts", 3.0)
        click("The shot that sealed the opener", 3.0)
        click("120", 3.0)
        assertTrue(waitForText("121"))
        assertTrue(URL("${StubServer.url}/api/v2/shorts").readText().contains("\"l3\":\"121\""))
    }

    @Test
    fun j08_allMatchesFiltersAndDateRange() {
        click("Matches icon", 3.0)
        assertTrue(waitForText("Match starts at"))
        // today to tomorrow (the end wheel steps a day a tap within this month; on a month's last day, today to today)
        val today = LocalDate.now()
        // Null on a month's last day, because the wheel can't step into the next month; on the
        // 31st of January, for example, tomorrow is null and the range stays today to today.
        val tomorrow = today.plusDays(1).takeIf { it.month == today.month }
        click("Date") // the picker starts at today
        click("Next")
        // the end page's controls (the pager keeps the start page, off to its left), through their click actions
        val onEndPage = { text: String -> rule.onAllNodesWithText(text).run { get(fetchSemanticsNodes().withIndex().maxBy { it.value.positionInRoot.x }.index) } }
        // The day number is tapped only when tomorrow exists; otherwise the end page keeps today.
        tomorrow?.let { onEndPage("${it.dayOfMonth}").performSemanticsAction(SemanticsActions.OnClick); settle(1.0) }
        onEndPage("Next").performSemanticsAction(SemanticsActions.OnClick)
        settle(3.0)
        // the end day is in the range whole: India vs Australia (tomorrow) stays, the league match in two days goes
        // (one wait for both: a list still loading shows neither)
        assertTrue(waitUntil { screenTexts().run { none { "Chennai Chargers" in it } && (tomorrow == null || any { "Australia" in it }) } })
        click("Date") // a second tap clears the range
        assertTrue(waitForText("Chennai Chargers"))
        click("Filter")
        rule.onNodeWithText("Domestic").performClick()
        rule.onNodeWithText("Done").performClick()
        settle(3.0)
        // The Domestic filter keeps the league match and drops the international one; the wait
        // checks both so a half-updated list fails.
        assertTrue(waitUntil { screenTexts().run { any { "Chennai Chargers" in it } && none { "Australia" in it } } })
    }

    @Test
    fun j09_liveLeagueList() {
        click("Live icon", 3.0)
        assertTrue(waitForText("South Africa trail by 274 runs"))
    }

    @Test
    fun j10_globalSearchFindsMatches() {
        click("Search", 3.0)
        // onNode needs exactly one match, so this fails if the screen ever shows a second editable
        // field.
        rule.onNode(hasSetTextAction()).performTextInput("Mariners")
        settle(2.0) // the screen's debounce waits 1.5 s on Compose's clock, which stands still while the UI is idle
        assertTrue(waitForText("Mumbai Mariners vs Chennai Chargers"))
        rule.onNode(hasSetTextAction()).performTextReplacement("zzzz") // no hit: the list empties
        settle(2.0)
        assertTrue(screenTexts().none { it.contains("Mumbai Mariners") })
        // by date: the tri-series final is tomorrow, its second match three days ago; the picker's day wheel steps a
        // day a tap within this month
        val today = LocalDate.now()
        // On a month's last day the wheel steps back three days instead; the Triple is
        // destructured into the taps, the expected match and that day's expected player.
        val (days, match, player) = if (today.plusDays(1).month == today.month) Triple(listOf(1L), "India vs Australia", "Rohan Kulkarni")
            else Triple(listOf(-1L, -2L, -3L), "Australia vs England", "Liam Carter")
        click("search by date.", 1.0)
        // Each day number is tapped on its first node, with a settle between taps so the wheel
        // moves before the next one.
        days.forEach { rule.onAllNodesWithText("${today.plusDays(it).dayOfMonth}")[0].performClick(); settle(1.0) }
        click("Select", 3.0)
        assertTrue(waitForText(match))
        // the screen's searches share one paginator, which drops a load while another runs: each input waits for its answer
        click("Players", 3.0)
        assertTrue(waitForText(player)) // that day's players
        rule.onNode(hasSetTextAction()).performTextReplacement("Mehta")
        settle(2.0)
        // Waiting for the new name and the absence of the old one keeps a stale list from passing.
        assertTrue(waitUntil { screenTexts().run { any { "Arjun Mehta" in it } && none { player in it } } })
        rule.onNodeWithText("Arjun Mehta").performSemanticsAction(SemanticsActions.OnClick)
        settle(3.0)
        assertTrue(waitForText("Manchester"))
    }

    @Test
    fun j11_resultsOfFinishedMatches() {
        click("More icon", 3.0)
        click("go to Result screen", 3.0)
        assertTrue(waitForText("India won by 4 runs"))
        click("Women", 3.0)
        // The Women tab keeps the women's result and drops the men's one.
        assertTrue(waitForText("England Women won by 5 runs") && screenTexts().none { it.contains("India won by 4 runs") })
        click("Date") // today to today: no match finished in it, the list empties
        click("Next")
        // onLast picks the end page's Next, since the start page's Next stays composed to its
        // left.
        rule.onAllNodesWithText("Next").onLast().performClick()
        settle(3.0)
        // No text containing "won by" remains once the range empties the list.
        assertTrue(screenTexts().none { it.contains("won by") })
    }
}

/** J3: a deep link opens its match. */
@RunWith(RobolectricTestRunner::class)
class ShellDeepLinkJobTest : AppTest("https://app.example/share/match/m_tri_1/0") {
    @Test
    fun j03_deepLinkOpensMatch() {
        // The deep link names m_tri_1, and this result text shows that match's detail opened, with
        // the longer wait covering the first load.
        assertTrue(waitForText("India won by 4 runs", 20))
    }
}
