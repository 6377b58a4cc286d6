package com.calsarel.cricradio.presentation.detailed_match_screen.screens.common.partnerships

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page.DarkGray2
import com.calsarel.cricradio.presentation.team_partnership_data.Partnership

/**
 * Draws one row per partnership, each scaled against the same maxRuns. An empty list gives maxRuns
 * of 1f from the fallbacks, while missing or non-numeric runs count as 0f, so runs "45" and "x"
 * give 45f.
 */
@Composable
fun TeamPartnershipFields(
    partnerships: List<Partnership>,
    isCollapsed: Boolean
) {
    // Clip, background and border share this one shape so their rounded corners line up.
    val shape = RoundedCornerShape(MaterialTheme.size.small)
    // Largest runs value of either batter, used to scale every row
    val maxRuns = maxOf(
        partnerships.maxOfOrNull { it?.playerARuns?.toFloatOrNull() ?: 0f } ?: 1f,
        partnerships.maxOfOrNull { it?.playerBRuns?.toFloatOrNull() ?: 0f } ?: 1f
    )
    // The card stays hidden when there are no partnerships or when collapsed, and expands or
    // shrinks vertically on change.
    AnimatedVisibility(
        visible = partnerships.isNotEmpty() && !isCollapsed,
        enter = expandVertically(),
        exit = shrinkVertically()
    ) {
        Column(
            modifier = Modifier
                .padding(top = MaterialTheme.spacing.small)
                .fillMaxWidth()
                .clip(shape)
                .background(DarkGray2, shape)
                .border(1.dp, MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f), shape)
                .padding(horizontal = MaterialTheme.spacing.small, vertical = MaterialTheme.spacing.medium)
                .animateContentSize(),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only the final row gets true as its last-item flag, e.g. index 3 when there are 4
            // rows.
            partnerships.forEachIndexed { i, partnership ->
                PartnershipFieldItem(
                    partnership,
                    i,
                    maxRuns,
                    i == partnerships.size - 1
                )
            }
        }
    }
}
