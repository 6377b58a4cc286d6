package com.calsarel.cricradio.presentation.detailed_match_screen.mini_scorecard

import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import coil.compose.AsyncImage
import com.calsarel.cricradio.R
import com.calsarel.cricradio.presentation.common.ui.theme.fontSize
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.materialWhite
import com.calsarel.cricradio.presentation.common.ui.theme.primary700
import com.calsarel.cricradio.presentation.common.ui.theme.secondary400
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

/**
 * Draws one team's Test-match card: a badge row, then the first-innings line, then a
 * second-innings line when this team bats again, plus "Yet to Bat" labels. When isFlip is true the
 * short name comes before the logo, otherwise after it.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TestMatchMiniTeamDisplay(
    isFirstInningNow: Boolean,
    isSecondInningNow: Boolean,
    teamShortName: String,
    teamLogoUrl: String,
    teamFirstInningScore: String,
    teamSecondInningScore: String,
    teamSecondInningOver: String,
    currentBattingOrder: String,
    teamFirstInningOver: String,
    isShowYetToBatFirstInning:Boolean,
    isShowYetToBatSecondInning:Boolean,
    isFlip: Boolean = false,
) {

    // These logs run on every recomposition, so they repeat each time any input changes.
    Log.d("MINI_SCORECARD_TAG", "---------------------------------------------------------")
    Log.d("MINI_SCORECARD_TAG", "teamShortName: $teamShortName")
    Log.d("MINI_SCORECARD_TAG", "isFirstInningNow: $isFirstInningNow")
    Log.d("MINI_SCORECARD_TAG", "isSecondInningNow: $isSecondInningNow")
    Log.d("MINI_SCORECARD_TAG", "teamFirstInningScore: $teamFirstInningScore")
    Log.d("MINI_SCORECARD_TAG", "teamSecondInningScore: $teamSecondInningScore")
    Log.d("MINI_SCORECARD_TAG", "teamFirstInningOver: $teamFirstInningOver")
    Log.d("MINI_SCORECARD_TAG", "teamSecondInningOver: $teamSecondInningOver")
    Log.d("MINI_SCORECARD_TAG", "currentBattingOrder: $currentBattingOrder")
    Log.d("MINI_SCORECARD_TAG", "isShowYetToBatFirstInning: $isShowYetToBatFirstInning")
    Log.d("MINI_SCORECARD_TAG", "isShowYetToBatSecondInning: $isShowYetToBatSecondInning")
    Log.d("MINI_SCORECARD_TAG", "---------------------------------------------------------")


    // White at 60% alpha is used for overs and for scores of innings not in progress.
    val mutedTextColor = materialWhite.copy(alpha = 0.6f)
    val materialWhiteTextColor = materialWhite
    val manRoopFont = manropeFontFamily
    val mediSmall = MaterialTheme.fontSize.medSmall

    val materialWhiteStyle =
        TextStyle(
            color = materialWhiteTextColor,
            fontSize = mediSmall,
            fontWeight = FontWeight.W700,
            fontFamily = manRoopFont,
            textAlign = TextAlign.Center
        )
    // The innings in progress is drawn in secondary400 at bodyMedium size. Any other innings is
    // muted white at bodySmall size, so the live score stands out.
    val goldenTextColorAndStyleFirstInning =
        TextStyle(
            color = if (isFirstInningNow) secondary400 else mutedTextColor,
            fontSize = if (isFirstInningNow) MaterialTheme.typography.bodyMedium.fontSize else MaterialTheme.typography.bodySmall.fontSize,
            fontWeight = FontWeight.W700,
            fontFamily = manRoopFont,
            textAlign = TextAlign.Center
        )
    // Same rule as the first innings, keyed on isSecondInningNow.
    val goldenTextColorAndStyleSecondInning =
        TextStyle(
            color = if (isSecondInningNow) secondary400 else mutedTextColor,
            fontSize = if (isSecondInningNow) MaterialTheme.typography.bodyMedium.fontSize else MaterialTheme.typography.bodySmall.fontSize,
            fontWeight = FontWeight.W700,
            fontFamily = manRoopFont,
            textAlign = TextAlign.Center
        )

    val fullTeamTextColor =
        TextStyle(
            color = mutedTextColor,
            fontSize = MaterialTheme.typography.bodySmall.fontSize,
            fontWeight = FontWeight.W200,
            fontFamily = manRoopFont
        )

    // Innings 3 and 4 mean this team bats a second time
    val showSecondInning = currentBattingOrder == "3" || currentBattingOrder == "4"
    Log.d("MINI_SCORECARD_TAG", "showSecond: $showSecondInning")
    // Main Column
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    )
    {

        //BadgesSection
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When flipped, the name is placed left of the logo; the non-flipped branch below puts
            // it on the right.
            if (isFlip){
                AnimatedVisibility(
                    visible = isFirstInningNow
                ) {
                    Text(
                        text = "",
                        modifier = Modifier
                            .padding(
                                end = MaterialTheme.spacing.extraSmall
                            )
                            .basicMarquee()
                    )
                }
                Text(
                    text = teamShortName,
                    modifier = Modifier
                        .padding(end = MaterialTheme.spacing.extraSmall)
                        .basicMarquee(),
                    maxLines = 1,
                    style = materialWhiteStyle
                )
            }


            // Placeholder and error use the same drawable, so a loading or failed logo still fills
            // the defaultIconSize circle and the row keeps its layout.
            AsyncImage(
                model = teamLogoUrl,
                contentDescription = "",
                modifier = Modifier
                    .size(size = MaterialTheme.size.defaultIconSize)
                    .clip(CircleShape),
                placeholder = painterResource(R.drawable.ic_launcher_background),
                error = painterResource(R.drawable.ic_launcher_background),
                contentScale = ContentScale.Fit
            )

            if (!isFlip){
                //Teams and Result Section
                Text(
                    text = teamShortName,
                    modifier = Modifier
                        .padding(start = MaterialTheme.spacing.extraSmall)
                        .basicMarquee(),
                    maxLines = 1,
                    style = materialWhiteStyle
                )
                AnimatedVisibility(
                    visible = isFlip
                ) {
                    Text(
                        text = "",
                        modifier = Modifier
                            .padding(
                                start = MaterialTheme.spacing.extraSmall
                            )
                            .basicMarquee()
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(MaterialTheme.spacing.extraSmall))


        // The first-innings row appears while that innings is live or once overs differ from
        // "0.0". This is a plain string comparison, so only the exact text "0.0" counts as not
        // started; "0" or "" would still show the row.
        AnimatedVisibility(
            visible = isFirstInningNow || teamFirstInningOver != "0.0",
        ) {
            Row(
                modifier = Modifier.padding(
                    horizontal = MaterialTheme.spacing.extraSmall
                ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                //Current Score
                if (!showSecondInning) {
                    // With a single innings, the score sits above the overs in a column.
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.SpaceBetween,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = teamFirstInningScore,
                            modifier = Modifier.basicMarquee(),
                            maxLines = 1,
                            style = goldenTextColorAndStyleFirstInning
                        )
                        Text(
                            text = teamFirstInningOver,
                            modifier = Modifier.basicMarquee(),
                            maxLines = 1,
                            style = fullTeamTextColor
                        )
                    }
                } else {
                    // When a second innings follows, score and overs share one line so both
                    // innings stack as two short rows.
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = teamFirstInningScore,
                            modifier = Modifier
                                .basicMarquee()
                                .padding(end = MaterialTheme.spacing.extraSmall),
                            maxLines = 1,
                            style = goldenTextColorAndStyleFirstInning
                        )
                        Text(
                            text = teamFirstInningOver,
                            modifier = Modifier.basicMarquee(),
                            maxLines = 1,
                            style = fullTeamTextColor
                        )
                    }
                }
            }
        }

        // This label is checked apart from the score row and outside showSecondInning. It can show
        // together with a first-innings score, and also when the batting order is "3" or "4".
        if (isShowYetToBatFirstInning) {
            //If Yet To Bat
            Text(
                text = "Yet to Bat",
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = MaterialTheme.typography.labelMedium.fontSize,
                    fontWeight = FontWeight.Light,
                    fontFamily = manRoopFont
                )
            )
        }


        // The second-innings block is composed only when currentBattingOrder is "3" or "4". For
        // any other value, teamSecondInningScore, teamSecondInningOver and
        // isShowYetToBatSecondInning are ignored.
        if (showSecondInning){
            AnimatedVisibility(
                visible = isSecondInningNow || teamSecondInningOver != "0.0",
            ) {
                Row(
                    modifier = Modifier.padding(
                        horizontal = MaterialTheme.spacing.extraSmall
                    ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    //Current Score
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = teamSecondInningScore,
                            modifier = Modifier
                                .basicMarquee()
                                .padding(end = MaterialTheme.spacing.extraSmall),
                            maxLines = 1,
                            style = goldenTextColorAndStyleSecondInning
                        )

                        Text(
                            text = teamSecondInningOver,
                            modifier = Modifier.basicMarquee(),
                            maxLines = 1,
                            style = fullTeamTextColor
                        )
                    }
                }
            }

            // The second-innings label is hidden while that innings is live, even if
            // isShowYetToBatSecondInning is true.
            if (isShowYetToBatSecondInning && !isSecondInningNow) {
                //If Yet To Bat Second Inning
                Text(
                    text = "Yet to Bat",
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = MaterialTheme.typography.labelMedium.fontSize,
                        fontWeight = FontWeight.Light,
                        fontFamily = manRoopFont
                    )
                )
            }
        }

    }

}

/**
 * Plain divider in primary700, used between cards.
 */
@Composable
fun BlueDividerNew() {
    HorizontalDivider(
        color = primary700,
    )
}
