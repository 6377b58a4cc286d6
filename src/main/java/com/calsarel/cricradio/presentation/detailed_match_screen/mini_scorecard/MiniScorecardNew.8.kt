package com.calsarel.cricradio.presentation.detailed_match_screen.mini_scorecard

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.calsarel.cricradio.R
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import kotlin.text.isNullOrBlank
import kotlin.text.isNullOrEmpty

// Footer of the mini scorecard: the CRR and RRR values, the announcement and the close icon.
@Composable
fun UpdatedScorecardFooter(
    crr: String?,
    rrr: String?,
    announcement: String,
    isSecondTeamFirstInningStarted: Boolean,
    isLive: Boolean,
    onClick: () -> Unit,
) {
    // Remembered so the same source survives recomposition; it is used only by the close icon,
    // whose click shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Weights 1.5 and 2 split the width 3:4, so the rates take about 43% and the announcement
        // side about 57%.
        Row(
            modifier = Modifier
                .weight(1.5f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AnimatedVisibility(
                visible = crr.isNullOrBlank().not(),
            ) {
                // The "-" fallback shows while the item animates out after crr turns null.
                NewUpdatedBlueDividerNewItem(label = "CRR", value = crr ?: "-")
            }


            AnimatedVisibility(
                visible = crr.isNullOrBlank()
                    .not() && rrr.isNullOrBlank()
                    .not(),
            ) {

            }

            // Only an empty rrr hides this; a blank one still shows.
            AnimatedVisibility(
                visible = rrr.isNullOrEmpty().not(),
            )
            {

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    NewUpdatedBlueDividerNewItem(label = "RRR", value = rrr ?: "-")
                }
            }
        }
        Row(
            modifier = Modifier
                .weight(weight = 2f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically /*the same level align it */
        ) {
            // Takes 90% of this side's width, leaving the rest for the close icon.
            Box(
                modifier = Modifier.fillMaxWidth(0.9f),
                contentAlignment = Alignment.CenterEnd,
            ) {
                ScorecardFooterAnnouncements(
                    isSecondTeamFirstInningStarted = isSecondTeamFirstInningStarted,
                    announcement = announcement
                )
            }

            AnimatedVisibility(visible = isLive) {
                // Layout reserves 16dp, but the 1.75 scale draws about 28dp without enlarging the
                // touch area.
                Icon(
                    modifier = Modifier
                        .weight(weight = 1f)
                        .padding(start = MaterialTheme.spacing.small)
                        .size(16.dp)
                        .scale(1.75f)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null
                        ) { onClick() },
                    painter = painterResource(id = R.drawable.collapse_card_arrow),
                    contentDescription = "Close mini scorecard",
                    tint = Color.White
                )
            }
        }
    }
}
