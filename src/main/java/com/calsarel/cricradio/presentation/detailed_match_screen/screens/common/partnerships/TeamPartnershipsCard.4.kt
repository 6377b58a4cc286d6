package com.calsarel.cricradio.presentation.detailed_match_screen.screens.common.partnerships

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.team_partnership_data.Partnership

@Composable
fun TeamPartnershipsCard(
    innings: String,
    players: PlayingOrderPlayerNames?,
    partnerships: List<Partnership>
) {
    // Sums both players' runs over every partnership, so each bar is a share of the innings total
    // rather than of the biggest stand. Null or non-numeric runs count as 0. Example: stands of
    // 30+20 and 10+40 give 100.
    val largestPartnership = partnerships.sumOf { (it.playerARuns?.toIntOrNull() ?: 0) + (it.playerBRuns?.toIntOrNull() ?: 0) }

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(MaterialTheme.spacing.mediumCard),
        colors =
            CardDefaults.cardColors(
                containerColor = Color.Transparent,
            ),
    ) {
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(
                        brush =
                            Brush.linearGradient(
                        colors = listOf(
                            MaterialTheme.colorScheme.background,
                            MaterialTheme.colorScheme.surfaceVariant,
                            MaterialTheme.colorScheme.background
                        ),
                            ),
                    ),
        ) {
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(MaterialTheme.spacing.medium),
            ) {
                PartnershipsHeader(innings)

                partnerships.forEachIndexed { index, partnership ->
                    PartnershipFieldItem(
                        partnership = partnership,
                        index = (index + 1),
                        maxRuns = largestPartnership.toFloat(),
                        isLast = (index + 1) == partnerships.size,
                    )
                }
            }
        }
    }
}

// One partnership row: a ball badge beside the player run stats and a progress bar,
// followed by a divider unless it is the last item.
@Composable
fun PartnershipFieldItem(
    partnership: Partnership?,
    index: Int,
    maxRuns: Float,
    isLast: Boolean,
) {
    // Null or non-numeric runs count as 1 here, unlike the 0 used in the card total.
    val playerARuns = partnership?.playerARuns?.toFloatOrNull() ?: 1f
    val playerBRuns = partnership?.playerBRuns?.toFloatOrNull() ?: 1f

    // Share is player runs over the card total. Example: 30 of 100 gives 0.3.
    val playerWidthFractionA = playerARuns.div(maxRuns).minus(0f)

    val playerWidthFractionB = playerBRuns.div(maxRuns).minus(0f)

    // A null partnership or a null dismissed flag counts as not dismissed.
    val isDismissed = partnership?.dismissed == true

    Box {
        Column {
            Row(
                horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weights 1 and 9 give the badge a tenth of the row width.
                Box(modifier = Modifier.weight(1f)) {
                    PartnershipBallBadge(index)
                }
                Row(modifier = Modifier.weight(9f)) {
                    Column {
                        PartnershipFieldStatsRow(
                            partnership = partnership,
                            isDismissed = isDismissed,
                        )

                        PartnershipPlayerStateProgressBar(
                            playerAShare = playerWidthFractionA,
                            playerBShare = playerWidthFractionB,
                        )
                    }
                }
            }
            if (!isLast) {
                HorizontalDivider(
                    modifier = Modifier.padding(top = MaterialTheme.spacing.medium),
                    color = Color.DarkGray.copy(alpha = 0.2f),
                )
            }
        }
    }
}
