/*
 * Renders the probability page's ball-by-ball odds as a vertical list of rows. ProbabilitiesCard
 * walks the list and emits one ProbabilityItem per entry, with spacers between rows and extra top
 * and bottom space added only when the list is non-empty. Each ProbabilityItem works out the badge
 * colour, text colour and text size from the ball label and run count. It also splits the session
 * "lay|back" string into two values. It then lays out up to three equally weighted sections: the
 * badge with over and time, an optional session odds column, and the favourite team with its
 * lay/back boxes.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.commentary_pages.probability_page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.calsarel.cricradio.domin.model.odds_commentary_data.BallByBallsOdds
import com.calsarel.cricradio.domin.utils.extension_functions.badgeColor
import com.calsarel.cricradio.domin.utils.extension_functions.isWicket
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.primary400
import com.calsarel.cricradio.presentation.common.ui.theme.secondary200
import com.calsarel.cricradio.presentation.common.ui.theme.sizes
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page.LiveLayBackBoxes

@Composable
fun ProbabilitiesCard(ballByBallOdds: List<BallByBallsOdds>) {

    Column(
        modifier = Modifier
            .padding(
                horizontal = MaterialTheme.spacing.medium,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The outer spacers are gated on non-emptiness, so an empty list yields a column that has
        // only horizontal padding and no height.
        if (ballByBallOdds.isNotEmpty()) Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))

        ballByBallOdds.forEach {
            ProbabilityItem(it)
            // A medSmall spacer follows every item, including the last, so the bottom gap is this
            // spacer plus the small one added below.
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.medSmall))
        }
        if (ballByBallOdds.isNotEmpty()) Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
    }

}

@Composable
fun ProbabilityItem(
    ballByBallOdds : BallByBallsOdds
) {

    val labelBadgeText = ballByBallOdds.labelBadgeText
    val isWicket = ballByBallOdds.labelBadgeText.isWicket()
    // A non-numeric or blank runs value falls back to 0, so badgeColor() is still called with a
    // valid Int.
    val runs = ballByBallOdds.runs.toIntOrNull() ?: 0
    val sessionOver = ballByBallOdds.sessionOver
    var badgeColor = runs.badgeColor()

    // A wicket overrides the run-based colour regardless of how many runs were recorded.
    if (isWicket){
        badgeColor = MaterialTheme.colorScheme.error
    }

    // Text uses the background colour on a wicket or when runs are 4 or more, for example "6", and
    // onSurface otherwise, for example "1".
    val badgeTextC =
        if (isWicket) MaterialTheme.colorScheme.background else{
            if (runs >= 4) MaterialTheme.colorScheme.background else MaterialTheme.colorScheme.onSurface
        }

    // The circle has a fixed size and the badge text is limited to one line, so labels longer than
    // two characters, for example three characters, drop to bodySmall to fit.
    val badgeTextSize =
        if (labelBadgeText.length > 2) MaterialTheme.typography.bodySmall.fontSize else MaterialTheme.typography.bodyMedium.fontSize

    val badgeTextStyle =
        TextStyle(
            color = badgeTextC,
            fontSize = badgeTextSize,
        )

    val overTextStyle =
        TextStyle(
            color = MaterialTheme.colorScheme.onBackground.copy(0.7f),
            fontSize = MaterialTheme.typography.labelSmall.fontSize,
            fontWeight = FontWeight.Light,
            fontFamily = manropeFontFamily,
        )

    val runsTextStyle =
        TextStyle(
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = MaterialTheme.typography.labelMedium.fontSize,
            fontWeight = FontWeight.Normal,
            fontFamily = manropeFontFamily,
        )

    val layTextStyle =
        TextStyle(
            color = primary400,
            fontSize = MaterialTheme.typography.bodySmall.fontSize,
            fontWeight = FontWeight.Medium,
            fontFamily = manropeFontFamily,
            textAlign = TextAlign.End
        )

    val backTextStyle =
        TextStyle(
            color = secondary200,
            fontSize = MaterialTheme.typography.bodySmall.fontSize,
            fontWeight = FontWeight.Medium,
            fontFamily = manropeFontFamily,
            textAlign = TextAlign.Start
        )

    // sessionLayBack holds "lay|back"; missing values come through as "null"
    val lay =
        ballByBallOdds.sessionLayBack.trim().toString().replace("null","0").substringBefore("|").trim().toString()

    // substringAfter takes the text after the first "|", so "45|47" gives lay "45" and back "47",
    // and "null|47" gives "0" and "47". If the string has no "|", both substring calls return the
    // whole string, so lay and back show the same text.
    val back =
        ballByBallOdds.sessionLayBack.trim().toString().replace("null","0").substringAfter("|").trim().toString()

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Each of the three sections has weight 2f. When the session column is absent, the left
        // and right sections split the row evenly.
        Row(
            modifier = Modifier.weight(2f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Box(
                modifier = Modifier
                    .padding(end = MaterialTheme.spacing.medium)
                    .size(MaterialTheme.sizes.medLarge)
                    .clip(CircleShape)
                    .background(
                        color = badgeColor,
                        shape = CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = labelBadgeText, modifier = Modifier, style = badgeTextStyle,
                    maxLines = 1
                )
            }

            Column {
                Text(text = ballByBallOdds.oversString, style = runsTextStyle)
                // take(8) keeps at most the first eight characters of the time string. Shorter
                // strings are shown unchanged.
                Text(text = ballByBallOdds.time.take(8), style = overTextStyle)
            }



        }

        // The session odds column and its "overs" caption appear only when sessionOver is
        // non-null. The lay and back strings are computed either way.
        if (sessionOver != null) {

            Column(
                modifier = Modifier.weight(2f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Row (
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ){

                    // Lay and back each take weight 1f around the 1dp divider. Lay is end-aligned
                    // and back is start-aligned, so both values sit close to the divider.
                    Text(
                        text = lay, modifier = Modifier
                            .padding(end = MaterialTheme.spacing.small)
                            .weight(1f),
                        style = layTextStyle
                    )

                    VerticalDivider(modifier = Modifier
                        .width(1.dp)
                        .height(16.dp))

                    Text(
                        text = back, modifier = Modifier
                            .padding(start = MaterialTheme.spacing.small)
                            .weight(1f),
                        style = backTextStyle
                    )


                }

                Text(text = "$sessionOver overs", style = overTextStyle)

            }

        }

        Row(
            modifier = Modifier
                .weight(2f),

            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Text(text = ballByBallOdds.favTeam, style = runsTextStyle, maxLines = 1)
            Spacer(modifier = Modifier.width(MaterialTheme.spacing.small))
            // LiveLayBackBoxes gets the entry's own lay and back fields, which are separate from
            // the session pair parsed from sessionLayBack.
            LiveLayBackBoxes(ballByBallOdds.lay, ballByBallOdds.back)

        }

    }

}
