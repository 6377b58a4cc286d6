package com.calsarel.cricradio.presentation.detailed_match_screen.mini_scorecard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calsarel.cricradio.data.di.dto.live_score_card_response_dto.Teams
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

/**
 * The footer label is fixed and never depends on primaryText or teams. teams may be null and is
 * passed unchanged to StaticTeamsDisplay.
 */
@Composable
fun StaticMiniScoreCard(
    primaryText:String,
    teams: Teams?
){
    // Elevation is zero, so the card sits flat. Only the fixed dark container colour sets it apart
    // from the background.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = MaterialTheme.spacing.default),
        shape = RoundedCornerShape(MaterialTheme.size.small),
        colors = CardDefaults.elevatedCardColors(
            containerColor = Color(0xFF281A00)
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp
        )
    ) {
        Box {
            // There is no bottom padding here. The footer Box's vertical padding supplies the
            // space below the label.
            Column(
                modifier = Modifier.padding(
                    start = MaterialTheme.spacing.small,
                    end = MaterialTheme.spacing.small,
                    top = MaterialTheme.spacing.small
                ),
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.default),
                horizontalAlignment = Alignment.Start
            ) {

                StaticTeamsDisplay(primaryText,teams)
                // Column's spacedBy already puts spacing.default between children. The gap above
                // the divider is therefore default + small + default.
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = MaterialTheme.spacing.extraSmall),
                    color = Color.DarkGray
                )
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = MaterialTheme.spacing.extraSmall),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "MATCH TIED",
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 11.sp
                    )
                }
            }

        }
    }
}
