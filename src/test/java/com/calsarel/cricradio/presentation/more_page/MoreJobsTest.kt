/*
 * Drives the More tab, the side drawer and a few screens shown on their own, against the stub
 * server, through Compose semantics actions on AppTest's Robolectric activity. The helpers tap,
 * more and back navigate, and each settles afterwards so the next lookup sees the new screen. show
 * swaps the activity's whole content for one composable inside the app theme, so a screen can be
 * tested without navigating to it. Results are checked in several ways: on screen with sees, in
 * the activity's shared preferences, through the stub server's HTTP endpoints (its admin inbox
 * included), or through Robolectric shadows of started activities.
 */
package com.calsarel.cricradio.presentation.more_page

import android.Manifest
import android.content.Context
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.calsarel.cricradio.AppTest
import com.calsarel.cricradio.StubServer
import com.calsarel.cricradio.common.Screen
import com.calsarel.cricradio.common.SharedPreferenceKeys
import com.calsarel.cricradio.presentation.ads.ad_mob.AdMob
import com.calsarel.cricradio.presentation.common.ui.theme.CricRadioTheme
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page.seeAllFixtures
import com.calsarel.cricradio.presentation.premium.CurrentPlan
import com.calsarel.cricradio.presentation.premium.PlanFeatures
import com.calsarel.cricradio.presentation.premium.PremiumPlan
import com.calsarel.cricradio.presentation.premium.PremiumPlansScreen
import com.calsarel.cricradio.presentation.settings.SettingsScreen
import com.calsarel.cricradio.presentation.settings.voice_settings.voice_output.SpeechSettingsScreen
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs J12-J19 and J26-J29: the More tab's pages and the side drawer's, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class MoreJobsTest : AppTest() {
    /**
     * A getter, so rule.activity and its preferences are looked up at each use rather than once
     * when the test object is built.
     */
    private val prefs get() = rule.activity.getSharedPreferences(SharedPreferenceKeys.SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE)

    /** Runs the click action of the first clickable node showing [text] (rows below the fold take no touches). */
    private fun tap(text: String, seconds: Double = 4.0) {
        // A missing label fails at once with the screen's texts in the message, instead of failing
        // on an empty node list.
        check(waitForText(text)) { "\"$text\" is not on screen: ${screenTexts()}" }
        // Only clickable nodes match. The text may be a substring, so a label inside a larger
        // clickable row still finds that row. When several nodes match, the first wins.
        rule.onAllNodes((hasText(text, substring = true) or hasContentDescription(text)) and hasClickAction())[0]
            .performSemanticsAction(SemanticsActions.OnClick)
        settle(seconds)
    }
    /**
     * Lets the previous screen settle before the More tab is opened and one of its items is
     * tapped.
     */
    private fun more(item: String) { settle(3.0); click("More"); tap(item) }
    /**
     * Goes back through the activity's back dispatcher, as the system back key does, rather than
     * through an on-screen button.
     */
    private fun back() { rule.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }; settle(1.0) }
    /**
     * Passes 20 as waitForText's limit and puts the screen's texts in the failure message.
     */
    private fun sees(text: String) = assertTrue("\"$text\" not on screen: ${screenTexts()}", waitForText(text, 20))
    private fun show(content: @Composable () -> Unit) {
        // Lets the app's launch work settle before its content is replaced.
        settle(2.0)
        // setContent must run on the UI thread; it replaces everything the activity showed, so
        // only the given composable remains.
        rule.runOnUiThread { rule.activity.setContent { CricRadioTheme { content() } } }
        settle(2.0)
    }

    @Test fun j12_seriesListByMonthAndPager() {
        more("Series"); sees("2026-Dec"); sees("Women's T20 Series 2025")
        tap("Tri-Series T20 2025", 6.0); sees("A three-nation T20 tournament"); sees("Harbour Oval")
        // Regex.matches needs the whole text to match, so a date embedded in a longer text is not
        // counted.
        assertEquals(2, screenTexts().count { Regex("\\d{4}-\\d\\d-\\d\\d").matches(it) }) // its start and end dates, whole
        // Each pager page is tapped with a short settle and must show one text from the stub's
        // data for it.
        mapOf("Matches" to "165/7 (20)", "Table" to "+0.7", "Squads" to "England", "Stories" to "India edge Australia in tri-series opener",
            "Stats" to "Most sixes in the tri-series so far").forEach { (page, text) -> tap(page, 1.0); sees(text) }
        tap("Squads", 1.0); tap("India", 1.0); sees("H. Chauhan")
        // Index 1 takes the second clickable node described as "Go back"; after it, the series'
        // share link, with its title percent-encoded, must be on screen.
        rule.onAllNodes(hasContentDescription("Go back") and hasClickAction())[1].performSemanticsAction(SemanticsActions.OnClick)
        sees("https://app.example/share/series/s_tri25/Tri-Series%20T20%202025")
    }

    /**
     * A slash inside a route argument would add a path segment, so the title must reach the pager
     * route's SERIES_TITLE argument unchanged.
     */
    @Test fun j12_seriesTitleWithASlashOpensThePager() {
        var title: String? = null
        show {
            val navController = rememberNavController()
            NavHost(navController, startDestination = "info") {
                // LaunchedEffect(Unit) runs the navigation once, when the start destination first
                // composes.
                composable("info") { LaunchedEffect(Unit) { seeAllFixtures(navController, "s_tri25", "Tri-Series 2025/26") } }
                // The destination only records the argument it received; its pattern has two path
                // arguments, so the key and the title must each fill exactly one.
                composable(Screen.SeriesPagerScreen.route + "/{SERIES_KEY}/{SERIES_TITLE}") { title = it.arguments?.getString("SERIES_TITLE") }
            }
        }
        assertEquals("Tri-Series 2025/26", title)
    }

    @Test fun j13_seriesAndTeamRecords() {
        more("Series"); tap("Tri-Series T20 2025", 6.0); tap("Records"); tap("Most Runs", 6.0)
        sees("H. Ashton")
        back(); back(); back(); tap("Team"); tap("India", 6.0); tap("Records"); tap("Bowling"); tap("Most Wickets", 6.0)
        sees("A. Pandey")
    }

    @Test fun j14_teamsAndTeamPlayers() {
        // The International list must show South Africa exactly once.
        more("Team"); sees("South Africa"); assertEquals(1, screenTexts().count { it == "South Africa" })
        tap("Women"); sees("India Women"); assertTrue(screenTexts().none { "Mumbai Mariners" in it }) // not the Domestic tab between
        tap("International"); sees("South Africa")
        // Opening a team shows its recent result; its Players, Stories and Stats pages are then
        // checked in turn.
        tap("India", 6.0); sees("India won by 6 wickets")
        tap("Players", 6.0); sees("A. Mehta")
        tap("Stories", 1.0); sees("Ticket sales open for the tri-series final")
        tap("Stats", 1.0); sees("India's record in home Tests since 2020")
    }

    @Test fun j15_playersAndProfile() {
        more("Player"); tap("A. Mehta", 6.0)
        sees("Manchester")
        tap("Career"); sees("FC") // the first-class column's header
    }

    @Test fun j16_rankings() {
        more("Ranking"); sees("Points")
        tap("Teams"); sees("Australia")
        tap("Bowler"); sees("T. Brooks"); tap("T20"); sees("B. Zulu") // a T20 bowler, in neither the Test nor the ODI (in between) list
    }

    /**
     * Creates a guest user directly through the stub API, so the notification settings below
     * belong to a known id.
     */
    @Test fun j17_playerNotificationListedAndTurnedOff() {
        // the guest id that SyncGuestUser stores once Firebase gives an FCM token (it gives none offline)
        val guest = (URL("${StubServer.url}/api/v1/guestUser/add").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write("{\"deviceId\":\"j17\"}".toByteArray()) }
            // Takes the response's _id field; the non-null assertion fails the test when no id
            // comes back.
            Regex("\"_id\":\"(\\w+)\"").find(inputStream.reader().readText())!!.groupValues[1]
        }
        // commit writes synchronously, so the id is stored before the app goes on to read
        // guestUserId.
        prefs.edit().putString("guestUserId", guest).commit()
        // A lambda, so each call fetches the guest's notifications from the server as they stand
        // at that moment.
        val active = { URL("${StubServer.url}/api/v1/notification/getUserNotification?guestUserId=$guest").readText() }
        // Closes the dialog shown on first launch so the navigation taps below can reach the
        // screen.
        settle(3.0); click("Dialog close Button")
        more("Player"); tap("A. Mehta", 6.0); click("Set notification")
        // Turns on the first toggle in the notification options, then saves.
        rule.onAllNodes(isToggleable())[0].performSemanticsAction(SemanticsActions.OnClick); tap("Save")
        back(); back(); tap("Active Notification", 6.0); sees("A. Mehta")
        // Once the first toggle on the Active Notification page is clicked, the server's record
        // must hold an empty blockPlayer list.
        rule.onAllNodes(isToggleable())[0].performClick(); settle(3.0)
        assertTrue(active(), active().contains("\"blockPlayer\":[]"))
        rule.activityRule.scenario.recreate(); settle(3.0) // the screen turned: the row keeps its value
        assertTrue(active(), active().contains("\"blockPlayer\":[]"))
    }

    /**
     * About Us, Disclaimer and Terms are reached from the More list; FAQ and Contact Us are
     * reached through the drawer's Menu.
     */
    @Test fun j18_staticPages() {
        more("About Us"); sees("ExampleApp brings live scores")
        back(); tap("Disclaimer"); sees("Odds shown in the app are for information only")
        back(); tap("Terms & Conditions"); sees("By using the app you agree")
        back(); click("Home"); click("Menu"); click("FAQ"); sees("How do I follow a live match?")
        back(); click("Menu"); tap("Contact Us"); tap("support@cricradio.example")
        tap("support@cricradio.example") // the page's first tap starts nothing under Robolectric (cause not found yet)
        // The next activity Robolectric recorded must be a mailto intent for the support address.
        assertEquals("mailto:support@cricradio.example", shadowOf(rule.activity.application).nextStartedActivity?.dataString)
    }

    @Test fun j19_feedbackReachesServer() {
        settle(3.0); click("Menu"); click("Feedback", 3.0)
        // Each field is found by its placeholder text among nodes that accept text input.
        mapOf("Enter Name" to "Asha", "Mobile No" to "9000000002", "Email Id" to "asha@example.com", "Add Notes" to "More radio please")
            .forEach { (field, v) -> rule.onNode(hasSetTextAction() and hasText(field)).performTextInput(v) }
        tap("Submit", 3.0)
        // The stub server's admin inbox lists every submission it received.
        assertTrue(URL("${StubServer.url}/admin/inbox").readText().contains("More radio please"))
        // Advertising: a Submit tapped before the form is complete sends nothing later; a cleared budget goes as 0.
        click("Menu"); click("Advertise With Us", 3.0)
        mapOf("Enter Name" to "Ravi", "Mobile No" to "9000000003", "Email Id" to "ravi@example.com", "Your Budget" to "5")
            .forEach { (field, v) -> rule.onNode(hasSetTextAction() and hasText(field)).performTextInput(v) }
        // The budget field is found by the text it now holds, then emptied.
        sees("ravi@example.com"); rule.onNode(hasSetTextAction() and hasText("5")).performTextClearance()
        // This Submit comes before the notes field is filled, so the form is still incomplete.
        tap("Submit", 2.0)
        rule.onNode(hasSetTextAction() and hasText("About you and your promotion")).performTextInput("Banner on the live page")
        settle(2.0)
        // Nothing from the incomplete attempt may reach the inbox, even after the notes are typed.
        assertTrue(!URL("${StubServer.url}/admin/inbox").readText().contains("Banner on the live page"))
        tap("Submit", 3.0)
        assertTrue(URL("${StubServer.url}/admin/inbox").readText().contains("Banner on the live page"))
    }

    @Test fun j26_settingsStoredAndShown() {
        // The permission is granted before the screen shows; afterwards the notification
        // preference must read true.
        shadowOf(rule.activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        show { SettingsScreen(rememberNavController()) }
        click("Dark Mode")
        // Choosing the option stores its label as the theme value.
        assertEquals("Dark Mode", prefs.getString("APP_SETTINGS_THEME", null))
        assertTrue(prefs.getBoolean("APP_SETTINGS_NOTIFICATION", false))
    }

    @Test fun j27_speechSettings() {
        show { SpeechSettingsScreen(rememberNavController()) }
        // After Hindi is picked from the language choice, the screen must list Hindi and no longer
        // English.
        click("English"); click("Hindi"); assertTrue(screenTexts().run { "Hindi" in this && "English" !in this })
    }

    @Test fun j28_premiumPlansRenderGivenPlans() {
        val features = listOf(PlanFeatures(feature = "Detailed Weather", isChecked = true))
        // Two plans are passed in directly, each with the same single feature; the second plan's
        // title and tag must render.
        show { PremiumPlansScreen(rememberNavController(), CurrentPlan(), listOf(PremiumPlan("1", "1 Months", "Best for Trial", "600", "600", planFeatures = features), PremiumPlan("2", "6 Months", "22 % Less", "200", "1200", planFeatures = features))) }
        sees("6 Months"); sees("22 % Less")
    }

    @Test fun j29_adConfigFetched() {
        show { AdMob() }
        // The button fetches the ad config from the stub server; the config's name and size must
        // then appear.
        click("Get Ad config", 3.0); sees("Ad Name: home_banner"); sees("Ad Size: BANNER")
    }
}
