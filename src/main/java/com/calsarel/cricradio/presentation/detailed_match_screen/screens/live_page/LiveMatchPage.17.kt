package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.calsarel.cricradio.data.di.dto.detailed_match_data.Bowler
import com.calsarel.cricradio.data.di.dto.detailed_match_data.LastBowler
import com.calsarel.cricradio.presentation.common.ui.theme.size

// Bordered card with the bowlers table as body and the fall of wickets as footer.
@Composable
private fun BowlerOvers(
    fallOfWickets: List<String>,
    bowler: Bowler,
    lastBowler: LastBowler,
    matchKey: String,
    currentInnings: String,
    currentFowInnings: String,
    currentTeam: String,
    navController: NavController
) {
    // The header slot is left as an empty lambda, so the card shows no header. The border uses
    // onSurface at 20% alpha, giving a faint outline.
    BaseInformativeFields(
        modifier = Modifier
            .border(
                1.dp,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f),
                RoundedCornerShape(MaterialTheme.size.small)
            ),
        header = {
        },
        body = {
            BowlersBody(bowler, lastBowler, matchKey, currentInnings, navController)
        }) {
        // The footer is keyed by currentFowInnings, not currentInnings, so the fall of wickets can
        // show a different innings from the bowlers body above it.
        BowlerFooter(currentFowInnings, matchKey, currentTeam, fallOfWickets)
    }
}
