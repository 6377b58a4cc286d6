/*
 * Draws the match cards of the home carousel and the header, score and weather parts they share
 * with other screens. MatchCard reads one HomeScoreCardData and works out the status, the odds to
 * show and whether those odds are usable. It then hands pieces of the data to the header,
 * team-score and footer composables. It also owns the flag that shows the alarm sheet below the
 * card. Missing text fields become the string NAN or an empty string before they reach the
 * children, and both MatchCard and MatchTeamsScores prefer the live team odds over the match odds.
 */
package com.calsarel.cricradio.presentation.home_screen.components.home_match_card

import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.calsarel.cricradio.R
import com.calsarel.cricradio.domin.model.IconData
import com.calsarel.cricradio.domin.model.score_cards.HomeScoreCardData
import com.calsarel.cricradio.domin.model.score_cards.Ining
import com.calsarel.cricradio.domin.model.score_cards.MatchWeather
import com.calsarel.cricradio.domin.model.score_cards.TeamData
import com.calsarel.cricradio.domin.utils.extension_functions.isBlankOrNan
import com.calsarel.cricradio.domin.utils.extension_functions.isMatchStarted
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.ProbAlertsViewModel
import com.calsarel.cricradio.presentation.common.overlay_divider.OverlayDivider
import com.calsarel.cricradio.presentation.common.ui.theme.liveRed
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.onPrimaryDark
import com.calsarel.cricradio.presentation.common.ui.theme.secondary400
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

/**
 * Home carousel card: header (status, series, venue, alarm icon), both teams' scores with the
 * favourite team's odds, and a footer with the weather and the live message.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MatchCard(
    matchData: HomeScoreCardData,
    onButtonClick: (String?, String) -> Unit,
    navController: NavController,
    elevation: Float,
    onNavigate: (String, String) -> Unit,
    onLoaded: () -> Unit,
    probAlertsViewModel: ProbAlertsViewModel = hiltViewModel(),
) {
    // A missing status becomes the text NAN, which then goes to both the click handler and the
    // header's live check.
    val matchStatus = matchData.matchStatus ?: "NAN"
    // Local to this card and kept across recompositions; only the alarm icon sets it, and the
    // sheet's dismiss handler is handed the same state.
    val openAlarmsBottomSheet = remember { mutableStateOf(false) }
    // Runs onLoaded once when the card first composes and again whenever the match key changes,
    // not on every recomposition.
    LaunchedEffect(matchData.key) { onLoaded() }
    val odds = matchData.liveTeamOdds ?: matchData.matchOdds
    // Both back and lay must be non-empty and made only of digits. For example, back 45 with lay
    // 47 passes, but 1.85 fails because the dot is not a digit, and the odds column then stays
    // hidden.
    val isOddsDataPresent = odds != null && !odds.back.isNullOrEmpty() && TextUtils.isDigitsOnly(odds.back) &&
            !odds.lay.isNullOrEmpty() && TextUtils.isDigitsOnly(odds.lay)
    Card(
        modifier = Modifier.fillMaxWidth().clickable(onClick = MatchCardOnClick(onButtonClick, matchData, matchStatus)),
        shape = RoundedCornerShape(MaterialTheme.size.small),
        colors = CardDefaults.cardColors(containerColor = onPrimaryDark),
        elevation = CardDefaults.cardElevation(elevation.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                // A missing time, venue or series name falls back to NAN, and a missing season key
                // or name becomes an empty string for the series navigation.
                MatchLiveDateVenue(
                    matchData.matchDataTime ?: "NAN", matchData.matchVenue ?: "NAN",
                    matchData.matchRelatedName ?: "NAN", matchStatus, matchData,
                    onSeriesClick = NavigateToSeriesPager(navController, matchData.seasonKey ?: "", matchData.seasonName ?: "")
                )
            }
            // The alarm icon only sets the flag; the sheet itself is composed after the card,
            // outside it.
            MatchLiveDateVenueIcon(IconData(R.drawable.alarm_clock, R.string.alarm_odds)) { openAlarmsBottomSheet.value = true }
        }
        OverlayDivider()
        // A team is marked as batting in the score rows when its isANull or isBNull flag is false.
        MatchTeamsScores(matchData, !matchData.isANull, !matchData.isBNull, isOddsDataPresent, matchData.isTestFormat)
        OverlayDivider()
        Row(
            modifier = Modifier.fillMaxWidth().padding(MaterialTheme.spacing.small),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weather block appears only when the temperature is non-empty. Without it, the
            // message text is the only weighted child and takes the whole row.
            matchData.weather?.takeIf { !it.temperature.isNullOrEmpty() }?.let { WeatherDisplay(it, Modifier.weight(1f)) }
            // Shows the first of runStr, message and toss that passes isBlankOrNan. For example, a
            // blank runStr with a message set shows the message; if none passes, the text is
            // empty.
            val text = listOf(matchData.runStr, matchData.message, matchData.toss).firstOrNull { !it.isBlankOrNan() }
            Text(text ?: "", modifier = Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis,
                style = cardTextStyle(MaterialTheme.colorScheme.primary))
        }
    }
    // The sheet is composed only while the flag is set, and its dismiss request goes to
    // MatchLiveDateVenueCloseSheet with that same flag.
    if (openAlarmsBottomSheet.value) {
        ModalBottomSheet(onDismissRequest = MatchLiveDateVenueCloseSheet(openAlarmsBottomSheet)) {
            MatchLiveDateVenueSheetContent(
                matchData, matchData.firstTeamShortName, matchData.secondTeamShortName, probAlertsViewModel, false
            )
        }
    }
}

private fun cardTextStyle(color: Color, weight: FontWeight = FontWeight.Normal) =
    TextStyle(color = color, fontFamily = manropeFontFamily, fontWeight = weight)

/**
 * Card header: a blinking "Live" mark once the match has started (the start time otherwise), then
 * the series name (clickable when [onSeriesClick] is given) and the venue.
 */
@Composable
fun MatchLiveDateVenue(
    matchTime: String,
    venue: String,
    matchRelatedName: String,
    matchStatus: String,
    matchDetails: HomeScoreCardData,
    showSeries: Boolean = true,
    onSeriesClick: (() -> Unit)? = null,
) {
    val onSurface = MaterialTheme.colorScheme.onSurface
    val onBackground = MaterialTheme.colorScheme.onBackground
    // Remembered without a key, so it starts as the first onSurface value and survives
    // recomposition.
    val liveColor = remember { mutableStateOf(onSurface) }
    val isLive = matchStatus.isMatchStarted()
    // Composed only while the match counts as started, so the effect is cancelled once it stops
    // being live. Because it is keyed on liveColor.value, it restarts every time that value
    // changes.
    if (isLive) LaunchedEffect(liveColor.value) { matchIsLiveButtonBlink(onSurface, onBackground, liveColor) }
    Column(modifier = Modifier.fillMaxWidth().padding(MaterialTheme.spacing.small)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (isLive) Text(stringResource(R.string.live), style = cardTextStyle(liveRed, FontWeight.Bold),
                modifier = Modifier.padding(end = MaterialTheme.spacing.small))
            // A live match shows its status text in place of the time. Otherwise matchDateString
            // is used, with matchTime as the fallback.
            Text(if (isLive) matchStatus else matchDetails.matchDateString ?: matchTime, maxLines = 1,
                style = cardTextStyle(secondary400))
        }
        // The series line can be tapped only when a handler is given; onSeriesClick defaults to
        // null, so a call that omits it gets no click.
        if (showSeries) Text(matchRelatedName, maxLines = 1, overflow = TextOverflow.Ellipsis,
            style = cardTextStyle(MaterialTheme.colorScheme.onSurface, FontWeight.SemiBold),
            modifier = if (onSeriesClick != null) Modifier.clickable(onClick = onSeriesClick) else Modifier)
        Text(venue, maxLines = 1, overflow = TextOverflow.Ellipsis, style = cardTextStyle(secondary400))
    }
}

/** Both teams with their innings (two innings in a test), the batting side marked, and the odds. */
@Composable
fun MatchTeamsScores(
    matchDetails: HomeScoreCardData,
    isABatting: Boolean,
    isBBatting: Boolean,
    isOddsDataPresent: Boolean,
    isTestFormat: Boolean,
) {
    Row(modifier = Modifier.fillMaxWidth().padding(MaterialTheme.spacing.small), verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            TeamScoreRow(matchDetails.firstTeamData, matchDetails.firstTeamShortName, isABatting, isTestFormat)
            TeamScoreRow(matchDetails.secondTeamData, matchDetails.secondTeamShortName, isBBatting, isTestFormat)
        }
        // The odds are chosen the same way as in MatchCard. The column shows only when the
        // caller's flag is set and the odds object is not null.
        val odds = matchDetails.liveTeamOdds ?: matchDetails.matchOdds
        if (isOddsDataPresent && odds != null) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The label falls back from shortName to name to an empty string.
                Text(odds.shortName ?: odds.name ?: "", style = cardTextStyle(MaterialTheme.colorScheme.onSurface))
                Text("${odds.back} - ${odds.lay}", style = cardTextStyle(MaterialTheme.colorScheme.primary, FontWeight.Bold))
            }
        }
    }
}

/**
 * Joins runs, then wickets after a slash, then overs in brackets, skipping null parts. For
 * example, runs 120, wickets 3 and overs 15.2 give 120/3 (15.2), while runs 98 alone gives 98.
 */
private fun Ining.text() = "${runs ?: ""}${wickets?.let { "/$it" } ?: ""}${overs?.let { " ($it)" } ?: ""}"

@Composable
private fun TeamScoreRow(team: TeamData?, shortName: String?, isBatting: Boolean, isTestFormat: Boolean) {
    Row(modifier = Modifier.padding(vertical = MaterialTheme.spacing.extraSmall), verticalAlignment = Alignment.CenterVertically) {
        AsyncImage(model = team?.teamLogo, contentDescription = team?.teamName,
            placeholder = painterResource(R.drawable.default_new), error = painterResource(R.drawable.default_new),
            modifier = Modifier.size(MaterialTheme.size.defaultIconSize))
        // The name column has a fixed 64 dp width and falls back from the short name to the team
        // name to an empty string; the batting side is drawn bold.
        Text(shortName ?: team?.teamName ?: "", modifier = Modifier.width(64.dp).padding(start = MaterialTheme.spacing.small),
            maxLines = 1, style = cardTextStyle(MaterialTheme.colorScheme.onSurface, if (isBatting) FontWeight.Bold else FontWeight.Normal))
        // The list mapper writes a missing score as the text "null".
        val innings = listOfNotNull(team?.firstIning, team?.secondIning.takeIf { isTestFormat }).filter { it.runs != "null" }
        // The second inning counts only in tests, and innings are joined with an ampersand, for
        // example 250/10 (80.1) & 120/3 (30). When no innings remain, the text is empty.
        Text(innings.joinToString(" & ") { it.text() }, maxLines = 1,
            style = cardTextStyle(MaterialTheme.colorScheme.onSurface, if (isBatting) FontWeight.Bold else FontWeight.Normal))
    }
}

/** The weather icon from the server with temperature and condition; a placeholder icon stands in while it loads. */
@Composable
fun WeatherDisplay(
    weather: MatchWeather,
    modifier: Modifier = Modifier,
    loadDarkIcon: Boolean = false,
    includeMargin: Boolean = false,
    useFixedWidth: Boolean = false,
) {
    // The margin and the fixed 120 dp width are added after the caller's modifier, and only when
    // asked for.
    Row(
        modifier = modifier
            .then(if (includeMargin) Modifier.padding(horizontal = MaterialTheme.spacing.small) else Modifier)
            .then(if (useFixedWidth) Modifier.width(120.dp) else Modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The same painter is used while loading and on error; loadDarkIcon picks which drawable
        // it is.
        val placeholder = painterResource(if (loadDarkIcon) R.drawable.weather else R.drawable.weather_placeholder)
        AsyncImage(model = weather.weatherIconUrl, contentDescription = stringResource(R.string.weather),
            placeholder = placeholder, error = placeholder, modifier = Modifier.size(MaterialTheme.size.defaultIconSize))
        // Temperature and condition are joined by a space, skipping nulls; for example, 28 and
        // Cloudy give 28 Cloudy.
        Text(listOfNotNull(weather.temperature, weather.weatherName).joinToString(" "), maxLines = 1,
            overflow = TextOverflow.Ellipsis, style = cardTextStyle(secondary400),
            modifier = Modifier.padding(start = MaterialTheme.spacing.extraSmall))
    }
}

@Composable
fun MatchLiveDateVenueIcon(iconData: IconData, onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Image(painter = painterResource(iconData.iconId), contentDescription = stringResource(iconData.iconDescriptionId),
            modifier = Modifier.size(MaterialTheme.size.defaultIconSize))
    }
}
