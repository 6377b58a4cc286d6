/*
 * Draws one match as a clickable card with a header, the team scores and a bottom announcement
 * row, separated by dividers. MatchesListCard reads HomeScoreCardData, fills missing strings with
 * the literal "NAN", works out flags such as batting sides and odds presence, and passes the
 * results to shared home-screen components. Tapping the card sends the match key and status string
 * to the caller. AnnouncementsRow takes three flags derived from the same status string and uses
 * them to choose among weather, a countdown and a text notice.
 */
package com.calsarel.cricradio.presentation.live_league_matches

import android.text.TextUtils
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calsarel.cricradio.domin.model.score_cards.HomeScoreCardData
import com.calsarel.cricradio.domin.model.score_cards.MatchWeather
import com.calsarel.cricradio.domin.utils.extension_functions.isBlankOrNan
import com.calsarel.cricradio.domin.utils.extension_functions.isMatchCompleted
import com.calsarel.cricradio.domin.utils.extension_functions.isMatchNotStated
import com.calsarel.cricradio.domin.utils.extension_functions.isMatchStarted
import com.calsarel.cricradio.presentation.common.countdown_timer.BasicCountdownTimer
import com.calsarel.cricradio.presentation.common.overlay_divider.OverlayDivider
import com.calsarel.cricradio.presentation.common.ui.theme.bluishGray
import com.calsarel.cricradio.presentation.common.ui.theme.getSize
import com.calsarel.cricradio.presentation.common.ui.theme.getSpacing
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.onPrimaryDark
import com.calsarel.cricradio.presentation.common.ui.theme.secondary400
import com.calsarel.cricradio.presentation.home_screen.components.home_match_card.MatchLiveDateVenue
import com.calsarel.cricradio.presentation.home_screen.components.home_match_card.MatchTeamsScores
import com.calsarel.cricradio.presentation.home_screen.components.home_match_card.WeatherDisplay

@Composable
fun MatchesListCard(
    matchData: HomeScoreCardData,
    onClick: (String, String) -> Unit,
) {
    // Null fields fall back to "NAN", so the child components and the click callback always get
    // non-null strings.
    val matchTimeAndDate: String = matchData.matchDataTime ?: "NAN"
    val matchVenue: String = matchData.matchVenue ?: "NAN"
    val matchRelatedName: String = matchData.matchRelatedName ?: "NAN"
    val matchStatus: String = matchData.matchStatus ?: "NAN"
    val message = matchData.message
    val tossMessage = matchData.toss
    // A side counts as batting whenever its null flag is false. The same rule applies to side B on
    // the next line.
    val isABatting = !matchData.isANull
    val isBBatting = !matchData.isBNull
    // The message wins whenever it has content. Only when isBlankOrNan is true for the message
    // does the toss text take its place, and that may itself be null.
    val announcement = if (message.isBlankOrNan()) tossMessage else message
    // The card is the screen width less the theme's medium size. For example, a 360dp screen with
    // a 16dp medium size gives a 344dp card.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp - MaterialTheme.getSize().medium
    // The three colours are spaced evenly, so the border stays invisible over the top half and
    // fades into bluishGray toward the bottom edge.
    val brush = Brush.verticalGradient(
        colors = listOf(
            Color.Transparent,
            Color.Transparent,
            bluishGray
        )
    )
    // The source is remembered so it survives recomposition. Because indication is null below,
    // taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Odds count as present only when back and lay are both non-null and digit-only. Back "45"
    // with lay "47" passes, but "1.5" fails because '.' is not a digit.
    val isOddsDataPresent = matchData.matchOdds.let { matchOdds ->
        matchOdds != null && matchOdds.back != null && TextUtils.isDigitsOnly(
            matchOdds.back
        ) && matchOdds.lay != null && TextUtils.isDigitsOnly(matchOdds.lay)
    }

    Card(
        modifier = Modifier
            .padding(MaterialTheme.getSpacing().small)
            .width(screenWidth)
            .border(1.dp, brush, RoundedCornerShape(MaterialTheme.getSize().small))
            .clickable(interactionSource = interactionSource, indication = null) {
                // The status string goes out with the key, so the handler can act differently for
                // live, upcoming or finished matches.
                onClick(matchData.key ?: "NAN", matchStatus)
            },
        shape = RoundedCornerShape(MaterialTheme.getSize().small),
        colors = CardDefaults.cardColors(containerColor = onPrimaryDark)
    ) {
        // Match Venue, Date, and Time
        MatchLiveDateVenue(
            matchTime = matchTimeAndDate,
            venue = matchVenue,
            matchRelatedName = matchRelatedName,
            matchStatus = matchStatus,
            matchDetails = matchData
        )

        OverlayDivider()

        // Score Details
        MatchTeamsScores(
            matchDetails = matchData,
            isABatting = isABatting,
            isBBatting = isBBatting,
            isOddsDataPresent = isOddsDataPresent,
            isTestFormat = matchData.isTestFormat
        )

        OverlayDivider()
        Spacer(modifier = Modifier.height(MaterialTheme.getSpacing().small))

        // Weather or Toss Notice
        AnnouncementsRow(
            text = announcement,
            weather = matchData.weather,
            time = matchData.matchDateString ?: "NAN",
            matchStarted = matchStatus.isMatchStarted(),
            matchNotStarted = matchStatus.isMatchNotStated(),
            isMatchComplete = matchStatus.isMatchCompleted()
        )

        Spacer(modifier = Modifier.height(MaterialTheme.getSpacing().small))
    }
}

/**
 * Lays out weather on one side and a notice or countdown in a centred cell. The caller supplies
 * the three status flags, and time is passed straight to the countdown.
 */
@Composable
private fun AnnouncementsRow(
    text: String?,
    weather: MatchWeather?,
    time: String,
    matchStarted:Boolean,
    matchNotStarted: Boolean,
    isMatchComplete: Boolean,
) {
    val info = TextStyle(
        color = secondary400,
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontWeight = FontWeight.Normal,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )
    val announcement = TextStyle(
        color = MaterialTheme.colorScheme.primary,
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontWeight = FontWeight.Normal,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center,
    )
    // This is computed once here and combined with matchNotStarted below to pick between the
    // countdown and the text.
    val blankOrNan = text.isBlankOrNan()
    // For completed matches no weather is drawn, so the notice is centred. Otherwise SpaceBetween
    // pushes the weather and the notice apart.
    val horizontalArrangement = if (isMatchComplete) Arrangement.Center  else Arrangement.SpaceBetween
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier.fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = MaterialTheme.getSpacing().medium)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = horizontalArrangement
        ) {
            if (matchStarted || matchNotStarted) {
                // Weather shows only when both temperature and weatherName are non-empty. A null
                // weather object makes the takeIf condition false, so nothing is drawn.
                weather.takeIf { !it?.temperature.isNullOrEmpty() && !it?.weatherName.isNullOrEmpty() }
                    ?.let {
                        WeatherDisplay(
                            weather = it,
                            loadDarkIcon = true,
                            modifier = Modifier.weight(1f) // Take space inside visible container
                        )
                    }
            }

            // With weight 1 this cell shares the row width equally with the weather when it is
            // shown, and takes the full width when it is not.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center
            ) {
                // This empty icon-sized box sits underneath the content, so the cell never shrinks
                // below one small icon even when text is null.
                Box(modifier = Modifier.size(MaterialTheme.getSize().smallIconSize))
                // The countdown to the match date appears only when there is no usable notice and
                // the match has not started. In every other case the raw text is shown on a single
                // line, or nothing at all if it is null.
                if (blankOrNan && matchNotStarted) {
                    BasicCountdownTimer(time, info, Modifier)
                } else {
                    text?.let {
                        Text(text = it, modifier = Modifier, maxLines = 1, style = announcement)
                    }
                }
            }
        }
    }
}
