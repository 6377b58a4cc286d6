/*
 * Draws one series match as a clickable card: a date, venue and status header, the team scores
 * between two dividers, and a bottom announcement row. SeriesMatchCard reads a HomeScoreCardData,
 * swaps missing strings for "NAN", derives display flags and passes them to shared home-card
 * components and to the private AnnouncementsRow. AnnouncementsRow uses three flags built from
 * matchStatus to choose between weather, a countdown timer and the announcement text. A click on
 * the card hands the match key and status to the caller.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.series.pages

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
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.onPrimaryDark
import com.calsarel.cricradio.presentation.common.ui.theme.secondary400
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.home_screen.components.home_match_card.MatchLiveDateVenue
import com.calsarel.cricradio.presentation.home_screen.components.home_match_card.MatchTeamsScores
import com.calsarel.cricradio.presentation.home_screen.components.home_match_card.WeatherDisplay

@Composable
fun SeriesMatchCard(
    matchData: HomeScoreCardData,
    onClick: (String, String) -> Unit,
) {


    // Missing fields become the literal "NAN", so the header components and the status checks
    // further down always receive non-null strings.
    val time = matchData.matchDataTime ?: "NAN"
    val venue = matchData.matchVenue ?: "NAN"
    val relatedName = matchData.matchRelatedName ?: "NAN"
    // A null status turns into "NAN", which is then both tested by isMatchStarted,
    // isMatchNotStated and isMatchCompleted and sent through onClick.
    val matchStatus = matchData.matchStatus ?: "NAN"

    val message = matchData.message
    val toss = matchData.toss
    // Both flags invert the model's isANull and isBNull, so true here means that side's data can
    // be drawn.
    val isADataPresent = !matchData.isANull
    val isBDataPresent = !matchData.isBNull
    // The toss takes the message's place when message.isBlankOrNan() is true. The countdown below
    // therefore needs both message and toss to be blank or "NAN".
    val announcementText = if (message.isBlankOrNan()) toss else message
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp

    // Derives the card width from the current screen width in dp, less MaterialTheme.size.medium,
    // so the card follows rotation and screen size.
    val cardWidth = screenWidth - MaterialTheme.size.medium

    // With three evenly spaced stops, the border stays transparent down to the middle and then
    // fades into bluishGray at the bottom edge.
    val bottomGradient = Brush.verticalGradient(listOf(Color.Transparent, Color.Transparent, bluishGray))

    // Remembered so the same interaction source survives recomposition; it is paired with
    // indication = null below, which turns off the press ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // Odds count as present only when back and lay are both non-null and made only of digits: "45"
    // and "47" pass, while "4.5" fails on the '.'.
    val isMatchScorePresent = matchData.matchOdds != null &&
            matchData.matchOdds.back != null && TextUtils.isDigitsOnly(matchData.matchOdds.back) &&
            matchData.matchOdds.lay != null && TextUtils.isDigitsOnly(matchData.matchOdds.lay)

    // On a click, the caller gets matchData.key, or an empty string when the key is null, together
    // with the status, which may be "NAN".
    Card(
        modifier = Modifier
            .padding(
                start = MaterialTheme.spacing.small,
                end = MaterialTheme.spacing.small,
                bottom = MaterialTheme.spacing.medium
            )
            .width(cardWidth)
            .border(
                width = 1.dp,
                brush = bottomGradient,
                shape = RoundedCornerShape(MaterialTheme.size.small)
            )
            .clickable(interactionSource, indication = null, onClick = {
                onClick.invoke(matchData.key.orEmpty(), matchStatus)
            }),
        shape = RoundedCornerShape(MaterialTheme.size.small),
        colors = CardDefaults.cardColors(
            containerColor = onPrimaryDark
        )
    ) {
        MatchLiveDateVenue(
            time,
            venue,
            relatedName,
            matchStatus,
            matchData,
            false
        )
        OverlayDivider()

        MatchTeamsScores(
            matchData,
            isADataPresent,
            isBDataPresent,
            isMatchScorePresent,
            matchData.isTestFormat
        )

        OverlayDivider()

        Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
        // All three booleans come from the same matchStatus string; the match date falls back to
        // "NAN" when the timer's target is missing.
        AnnouncementsRow(announcementText, matchData.weather, matchData.matchDateString ?: "NAN", matchStatus.isMatchStarted(), matchStatus.isMatchNotStated(), matchStatus.isMatchCompleted())
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))

    }
}

@Composable
private fun AnnouncementsRow(
    message: String?,
    weather: MatchWeather?,
    targetTime: String,
    isMatchStarted: Boolean,
    isMatchNotStarted: Boolean,
    isMatchCompleted: Boolean,
) {
    // Used for the countdown text in secondary400, while style2 gives the announcement text the
    // theme's primary color.
    val style = TextStyle(
        color = secondary400,
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontWeight = FontWeight.Normal,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center,
    )
    val style2 = TextStyle(
        color = MaterialTheme.colorScheme.primary,
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontWeight = FontWeight.Normal,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )
    val isMatchMessageNullOrNan = message.isBlankOrNan()
    // A completed match never shows weather, so the lone right-hand box is centered; otherwise
    // SpaceBetween keeps weather on the left and the timer or message on the right.
    val arrangement = if (isMatchCompleted) Arrangement.Center else Arrangement.SpaceBetween

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .padding(
                    horizontal = MaterialTheme.spacing.medium,
                    vertical = 0.dp
                )
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = arrangement
        ) {
            // Weather on the left, only before or during the match
            if (isMatchStarted || isMatchNotStarted) {
                // Weather appears only when the object exists and both temperature and weatherName
                // are non-empty, so partial weather data hides the whole block.
                if (weather != null && !weather.temperature.isNullOrEmpty() && !weather.weatherName.isNullOrEmpty()) {
                    WeatherDisplay(
                        weather = weather,
                        modifier = Modifier.weight(1f),
                        useFixedWidth = true
                    )
                }
            }

            // Right side with timer/message
            Box(
                modifier = Modifier
                    .weight(1f),
                contentAlignment = Alignment.Center
            ) {
                // This empty box gives the container at least smallIconSize, which keeps the row
                // from collapsing when the text beside it is short.
                Box(modifier = Modifier.size(MaterialTheme.size.smallIconSize))

                // The countdown shows only for a match that has not started and has no usable
                // announcement; it counts toward targetTime, which may be "NAN".
                if (isMatchMessageNullOrNan && isMatchNotStarted) {
                    BasicCountdownTimer(
                        matchDateTimeStamp = targetTime,
                        style = style,
                        modifier = Modifier,
                    )
                } else {
                    // Otherwise the announcement is drawn on a single line, and nothing is drawn
                    // when message is null.
                    message?.let { Text(it, modifier = Modifier, maxLines = 1, style = style2) }
                }
            }
        }
    }
}
