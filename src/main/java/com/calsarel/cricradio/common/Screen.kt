/*
 * Defines the navigation route names and the helpers that build routes, declare argument types and
 * declare deep links. Route strings from Screen, CricScreens and Routes are passed to
 * NavController.navigate. Values a route can't carry travel instead through the process-wide
 * NonPrimitiveParam.params map, which is filled just before navigating. The argument builders and
 * deep-link patterns must use the same argument names the destinations register, or Navigation
 * won't match or fill them.
 */
package com.calsarel.cricradio.common

import android.net.Uri
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavType

/**
 * The app's navigation routes. A route is the destination's base name; Navigation registers the
 * screens that take arguments as route + "/{ARG}/...", with the argument names of Keys.
 */
sealed class Screen(val route: String) {
    /**
     * This is the same string as route, so code can use either.
     */
    val name: String get() = route

    object HomeScreen : Screen("HomeScreen")
    object DetailedMatchScreen : Screen("DetailedMatchScreen")
    object SeriesPagerScreen : Screen("SeriesPagerScreen")
    object GzipTestScreen : Screen("GzipTestScreen")
    object GraphsPagerScreen : Screen("GraphsPagerScreen")
    object BattingRecords : Screen("BattingRecords")
    object BowlingRecords : Screen("BowlingRecords")
    object SquadPreviewScreen : Screen("SquadPreviewScreen")
    object PlayerDetailedScreen : Screen("PlayerDetailedScreen")
    object RewardsScreen : Screen("RewardsScreen")
    object FullViewsScreen : Screen("FullViewsScreen")
    object TeamDetailsScreen : Screen("TeamDetailsScreen")
    object TestScreen : Screen("TestScreen")
    object ContactUsScreen : Screen("ContactUsScreen")
    object MatchInfoScreen : Screen("MatchInfoScreen")
    object MoreScreen : Screen("MoreScreen")
    object SpeechSettingsScreen : Screen("SpeechSettingsScreen")
    object SeriesListScreen : Screen("SeriesListScreen")
    object BrowseMatchesScreen : Screen("BrowseMatchesScreen")
    object RankingScreen : Screen("RankingScreen")
    object AdvertisementScreen : Screen("AdvertisementScreen")
    object UserFeedBackScreen : Screen("UserFeedBackScreen")
    object UserAccountScreen : Screen("UserAccountScreen")
    object SettingsScreen : Screen("SettingsScreen")
    object DisclaimerScreen : Screen("DisclaimerScreen")
    object TermsAndConditionsScreen : Screen("TermsAndConditionsScreen")
    object AboutUsScreen : Screen("AboutUsScreen")
    object LiveLeagueScreen : Screen("LiveLeagueScreen")
    object MainMatchesScreen : Screen("MainMatchesScreen")
    object PartsScreen : Screen("PartsScreen")
    object QuizAttempt : Screen("QuizAttempt")
    object QuizResult : Screen("QuizResult")
    object GlobalSearch : Screen("GlobalSearch")
    object PlayersScreen : Screen("PlayersScreen")
    object ResultScreen : Screen("ResultScreen")
    object FaqScreen : Screen("FaqScreen")
    object ActiveNotificationsScreen : Screen("ActiveNotificationsScreen")

    /** The player page, which takes the player's name as its PLAYER_ID. */
    object PlayerScreen {
        // Only playerName reaches the route, and the other parameters are ignored. For playerName
        // "Alpha" the result is "PlayerDetailedScreen/Alpha", and a null name gives
        // "PlayerDetailedScreen/null".
        fun passPlayerData(
            playerKey: String?,
            jerseyNumber: String?,
            teamId: String?,
            playerName: String?,
            placeholderUrl: String?,
            playerImage: String?
        ): String = PlayerDetailedScreen.route + "/" + playerName
    }

    companion object {
        /** The series pager, which shows a series' matches. */
        val SERIES_MATCHES_SCREEN: Screen get() = SeriesPagerScreen

        /**
         * The name is URI-encoded so spaces or slashes stay within one path segment, while the key
         * is inserted as is. For example, seriesKey "s1" and seriesName "Asia Cup" give
         * "SeriesPagerScreen/s1/Asia%20Cup".
         */
        fun SeriesMatch(seriesKey: String, seriesName: String): String =
            "${SeriesPagerScreen.route}/$seriesKey/${Uri.encode(seriesName)}"
    }
}

object CricScreens {
    /**
     * These are aliases: the quiz landing page is PartsScreen and profile details is
     * UserAccountScreen, so either name leads to the same destination.
     */
    val QuizLandingScreen: Screen get() = Screen.PartsScreen
    val ProfileDetailsScreen: Screen get() = Screen.UserAccountScreen
}

object Routes {
    /** The full-screen stories pager (horizontal page 0). */
    val NEWS_DETAILED_SCREEN: String get() = Screen.FullViewsScreen.route + "/0/0/0/0"
}

/** Objects handed to a destination that a route string can't carry, by key. */
object NonPrimitiveParam {
    const val NEWS_PARAM_KEY = "NEWS_PARAM_KEY"
    /**
     * All navigations share this map; nothing here removes entries, and a later navigate with the
     * same key overwrites the earlier value.
     */
    val params = mutableMapOf<String, Any?>()
}

/** Navigates to [route], handing [params] on through NonPrimitiveParam.params. */
fun NavController.navigate(route: String, params: Map<String, Any?>) {
    // The params are stored before navigating so they are already in the map when the destination
    // reads them.
    NonPrimitiveParam.params.putAll(params)
    navigate(route)
}

fun NavArgumentBuilder.matchKeyArgument() { type = NavType.StringType }
/**
 * The default "0" applies when the page argument is not supplied.
 */
fun NavArgumentBuilder.horizontalPageArgument() { type = NavType.StringType; defaultValue = "0" }
fun NavArgumentBuilder.seriesKeyArgument() { type = NavType.StringType }
fun NavArgumentBuilder.seriesTitleArgument() { type = NavType.StringType }
fun NavArgumentBuilder.matchFormatArgument() { type = NavType.StringType }
fun NavArgumentBuilder.navNameArgument() { type = NavType.StringType }
fun NavArgumentBuilder.headerArgument() { type = NavType.StringType }
fun NavArgumentBuilder.resultScreenArgument() { type = NavType.StringType }

/** Share links: [host] is "scheme://host/"; the paths are those of the app's own share links. */
fun NavDeepLinkDslBuilder.detailedMatchDeepLink(host: String) {
    // The braced names are placeholders that Navigation fills from the link's path segments, so
    // they must match the argument names the destination declares.
    uriPattern = host + "share/match/{MATCH_KEY}/{HORIZONTAL_PAGE}"
}

fun NavDeepLinkDslBuilder.seriesPagerDeepLink(host: String) {
    uriPattern = host + "share/series/{SERIES_KEY}/{SERIES_TITLE}"
}

fun NavDeepLinkDslBuilder.homeDeepLink(host: String) {
    uriPattern = host + "share/home/"
}
