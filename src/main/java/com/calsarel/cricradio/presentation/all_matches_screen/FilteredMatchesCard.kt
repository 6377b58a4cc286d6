/*
 * Builds a clickable match card from a HomeScoreCardData: missing date, venue, series, status and
 * key values become "NAN", and the card stacks a date/venue header, a teams-and-scores block and a
 * bottom announcements row, separated by dividers. FilteredMatchesCard works out all derived flags
 * (batting sides, odds presence, which message to show, match phase from the status string) and
 * passes them down. AnnouncementsRow uses those phase flags to choose between showing weather, a
 * text message or a countdown. A tap reports the match key and status to the caller's onClick.
 */
package com.calsarel.cricradio.presentation.all_matches_screen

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
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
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
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.onPrimaryDark
import com.calsarel.cricradio.presentation.common.ui.theme.secondary400
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.home_screen.components.home_match_card.MatchLiveDateVenue
import com.calsarel.cricradio.presentation.home_screen.components.home_match_card.MatchTeamsScores
import com.calsarel.cricradio.presentation.home_screen.components.home_match_card.WeatherDisplay

/**
 * Stateless apart from the remembered interaction source, so every value below is recomputed from
 * matchData on each recomposition.
 */
@Composable
fun FilteredMatchesCard(
    matchData: HomeScoreCardData, onClick: (String, String) -> Unit
) {
    val matchDateTime = matchData.matchDataTime ?: "NAN"
    val venue = matchData.matchVenue ?: "NAN"
    val series = matchData.matchRelatedName ?: "NAN"
    val status = matchData.matchStatus ?: "NAN"
    val message = matchData.message
    val toss = matchData.toss
    val isTeamA =
        matchData.isANull.not() // agr data null hai toh false hai, like that team means team nhi hai. so, we make it vice versa.
    val isTeamB =
        matchData.isBNull.not() // agr data null hai toh false hai, like that team means team nhi hai. so, we make it vice versa.
    // The match message wins unless isBlankOrNan rejects it, in which case the toss text is shown
    // instead; AnnouncementsRow only sees this merged value.
    val message_show = if (message.isBlankOrNan()) toss else message
    val screenSize =
        LocalConfiguration.current.screenWidthDp.dp - MaterialTheme.size.medium
    // The three colours are spread evenly, so the top half of the border is invisible and the
    // lower half fades in towards bluishGray.
    val borderBrush = Brush.verticalGradient(
        colors = listOf(
            Color.Transparent,
            Color.Transparent,
            bluishGray
        )
    )
    // The source is remembered so it survives recomposition; together with indication = null
    // below, the card shows no ripple when tapped.
    val clickInteractionSource = remember { MutableInteractionSource() }

    // Both back and lay must be non-null and pass TextUtils.isDigitsOnly. For example, back "45"
    // with lay "47" gives true, while a null back or a lay of "1.5" gives false.
    val isOddsDataPresent =
        matchData.matchOdds?.back?.let { TextUtils.isDigitsOnly(it) } == true &&
                matchData.matchOdds?.lay?.let { TextUtils.isDigitsOnly(it) } == true

    Card(
        modifier = Modifier
            .padding(MaterialTheme.spacing.small)
            .width(screenSize)
            .border(
                width = 1.dp,
                brush = borderBrush,
                shape = RoundedCornerShape(MaterialTheme.size.small)
            )
            .clickable(
                interactionSource = clickInteractionSource,
                onClick = {
                    onClick(matchData.key ?: "NAN", status)
                },
                indication = null,
            ),
        shape = RoundedCornerShape(MaterialTheme.size.small),
        colors = CardDefaults.cardColors(
            containerColor = onPrimaryDark
        ),
    ) {

            // Receives the already defaulted time, venue, series and status as well as the full
            // matchData.
            MatchLiveDateVenue(
                matchTime = matchDateTime,
                venue = venue,
                matchRelatedName = series,
                matchStatus = status,
                matchDetails = matchData
            )

        OverlayDivider()

        MatchTeamsScores(
            matchDetails = matchData,
            isABatting = isTeamA,
            isBBatting = isTeamB,
            isOddsDataPresent = isOddsDataPresent,
            isTestFormat = matchData.isTestFormat
        )

        OverlayDivider()

        Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))

        // The three phase flags are all derived from the same status string. The date string falls
        // back to "NAN" when it is absent and is then handed to the countdown.
        AnnouncementsRow(
            message = message_show,
            weather = matchData.weather,
            matchDateMilliSecondDateString = matchData.matchDateString ?: "NAN",
            isMatchStarted = status.isMatchStarted(),
            isMatchNotStated = status.isMatchNotStated(),
            isMatchCompleted = status.isMatchCompleted()
        )

        Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
    }


}

/**
 * Lays out one row with an optional weather block on the left and a message or countdown on the
 * right; both use weight 1f, so they split the width equally when both are present.
 */
@Composable
private fun AnnouncementsRow(
    message: String?,
    weather: MatchWeather?,
    matchDateMilliSecondDateString: String,
    isMatchStarted: Boolean,
    isMatchNotStated: Boolean,
    isMatchCompleted: Boolean
) {
    val messageStyle = TextStyle(
        color = secondary400,
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontWeight = FontWeight.Normal,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )

    val countDownTimerStyle = TextStyle(
        color = MaterialTheme.colorScheme.primary,
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontWeight = FontWeight.Normal,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )

    // This check runs on the merged message, so a blank match message and a blank toss both have
    // to fail it before the countdown can appear.
    val isMessageNullOrBlank = message.isBlankOrNan()

    // Weather is only drawn before or during a match, so a completed match leaves just the message
    // box, which is centred instead of pushed to one side.
    val spaceBetween = if (isMatchCompleted) Arrangement.Center else Arrangement.SpaceBetween

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {

        Row(
            modifier = Modifier
                .padding(horizontal = MaterialTheme.spacing.medium)
                .fillMaxWidth(),
            horizontalArrangement = spaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // FIRST THING --------------------------------------------------------------------
            if (isMatchStarted || isMatchNotStated) {
                // Weather is shown only when both temperature and weatherName are non-empty;
                // otherwise the message box takes the whole row.
                if (weather != null) {
                    if (!weather.temperature.isNullOrEmpty() && !weather.weatherName.isNullOrEmpty()) {
                        WeatherDisplay(
                            weather = weather,
                            modifier = Modifier.weight(1f),
                            includeMargin = true
                        )
                    }
                }
            }

            // SECOND THING ---------------------------------------------------------------------
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center
            ) {
                // Fixed icon-sized placeholder behind the message or countdown
                Box(modifier = Modifier.size(MaterialTheme.size.smallIconSize))

                // Countdown case: the status is not started and neither the message nor the toss
                // has usable text. For example, an upcoming match with no toss yet shows a timer
                // counting towards matchDateMilliSecondDateString.
                if (isMessageNullOrBlank && isMatchNotStated) {
                    BasicCountdownTimer(
                        matchDateTimeStamp = matchDateMilliSecondDateString,
                        style = messageStyle,
                        modifier = Modifier
                    )
                } else {
                    // A null message draws no text, but the icon-sized placeholder box above still
                    // keeps the row's height.
                    if (message != null) {
                        Text(
                            text = message,
                            modifier = Modifier,
                            maxLines = 1,
                            style = countDownTimerStyle
                        )
                    }
                }
            }

        }
    }
}
