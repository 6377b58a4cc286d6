package com.calsarel.cricradio.presentation.overlay_screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import com.calsarel.cricradio.domin.model.overlay.PinnedMatchData
import com.calsarel.cricradio.presentation.common.ui.theme.fontSize
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.Primary400
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

/**
 * Shows the two team short names around "vs". A team counts as used when its short name equals the
 * match's own shortName.
 */
@Composable
fun TeamNamesComposableTestNew(
    initialMatchData: PinnedMatchData
) {
    val teamShortNameOne = initialMatchData.teams?.a?.shortName
    val teamShortNameTwo = initialMatchData.teams?.b?.shortName

    // The null and empty checks matter: if both names are null, `==` is true, so without them a
    // match with no short names would mark team one as used.
    val isFirstTeamUsed = (teamShortNameOne == initialMatchData.shortName &&
            teamShortNameOne != null && teamShortNameOne.isNotEmpty())

    val isSecondTeamUsed = (teamShortNameTwo == initialMatchData.shortName &&
            teamShortNameTwo != null && teamShortNameTwo.isNotEmpty())


    val textColor = MaterialTheme.colorScheme.surface


    val firstTeamTextStyle = TextStyle(
        fontWeight = if (isFirstTeamUsed) {
            FontWeight.W700
        } else {
            FontWeight.Normal
        },
        color = if (isFirstTeamUsed) {
            textColor
        } else {
            // At 0.7 alpha, a team that is not used is drawn dimmer than the used one.
            textColor.copy(alpha = 0.7f)
        },
        fontFamily = manropeFontFamily,
        fontSize = MaterialTheme.fontSize.small,
        textDecoration = TextDecoration.None,
    )


    val secondTeamTextStyle = TextStyle(
        fontWeight = if (!isFirstTeamUsed) {
            FontWeight.W700
        } else {
            FontWeight.Normal
        },
        color = if (!isFirstTeamUsed) {
            textColor
        } else {
            textColor.copy(alpha = 0.7f)
        },
        fontFamily = manropeFontFamily,
        fontSize = MaterialTheme.fontSize.small,
        textDecoration = TextDecoration.None,
    )


    val vsStyle = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = MaterialTheme.fontSize.small,
        color = Primary400,
        fontFamily = manropeFontFamily
    )





    // With SpaceBetween, team one sits at the start, team two at the end, and "vs" in the space
    // between.
    Row(
        modifier = Modifier
            .padding(
                start = MaterialTheme.spacing.avgLessSmall,
                end = MaterialTheme.spacing.avgLessSmall,
                top = MaterialTheme.spacing.lessSmall
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // basicMarquee only scrolls when the single line (maxLines = 1) is wider than its
            // space. Int.MAX_VALUE keeps it scrolling for as long as it is shown.
            Text(
                modifier = Modifier
                    .padding(start = MaterialTheme.spacing.smallest)
                    .basicMarquee(
                        iterations = Int.MAX_VALUE
                    ),
                text = teamShortNameOne ?: "",
                style = firstTeamTextStyle,
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
            // The Box has no content; it only reserves a small space next to the used team.
            // AnimatedVisibility animates that space in or out when the match shortName changes.
            AnimatedVisibility(visible = isFirstTeamUsed, content = {
                Box(
                    modifier = Modifier
                        .padding(start = MaterialTheme.spacing.little)
                        .sizeIn(
                            minWidth = MaterialTheme.spacing.unsizeableLess,
                            minHeight = MaterialTheme.spacing.unsizeableLess
                        )
                )

            })
        }
        Text(
            modifier = Modifier
                .padding(horizontal = MaterialTheme.spacing.avgSmall)
                .basicMarquee(
                    iterations = Int.MAX_VALUE
                ),
            text = "vs",
            style = vsStyle,
            maxLines = 1,
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                modifier = Modifier
                    .padding()
                    .basicMarquee(
                        iterations = Int.MAX_VALUE
                    ),
                text = teamShortNameTwo ?: "",
                style = secondTeamTextStyle,
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
            AnimatedVisibility(visible = isSecondTeamUsed, content = {
                Box(
                    modifier = Modifier
                        .padding(start = MaterialTheme.spacing.little)
                        .sizeIn(
                            minWidth = MaterialTheme.spacing.unsizeableLess,
                            minHeight = MaterialTheme.spacing.unsizeableLess
                        )
                )

            })

        }
    }
}
