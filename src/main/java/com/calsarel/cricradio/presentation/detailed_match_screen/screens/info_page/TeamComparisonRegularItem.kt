package com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

import com.calsarel.cricradio.data.di.dto.match_info.ComparisonOverall
import com.calsarel.cricradio.domin.utils.extension_functions.formatToDecimalPlaces

/**
 * Renders the overall comparison rows. a fills team one's column and b fills team two's. A missing
 * side or field shows as an empty string.
 */
class TeamComparisonRegularItem(private val comparison: ComparisonOverall) {
    @Composable
    fun LazyItemScope.Content() {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            ComparisonRegularRow(
                teamOneData = comparison.a?.played ?: "",
                label = "Matches Played",
                teamTwoData = comparison.b?.played ?: ""
            )
            // Formatted with the pattern "%.1f" and a trailing percent sign, so 62.48 shows as
            // "62.5%". Each side's colour is computed from its own value.
            ComparisonRegularRow(
                teamOneData = "${comparison.a?.winPercentage.formatToDecimalPlaces("%.1f")}%",
                label = "Percentage",
                teamTwoData = "${comparison.b?.winPercentage.formatToDecimalPlaces("%.1f")}%",
                teamOneDataColor = comparison.a?.winPercentage.percentageColor(),
                teamTwoDataColor = comparison.b?.winPercentage.percentageColor(),
            )
            ComparisonRegularRow(
                teamOneData = comparison.a?.lowestDefended ?: "",
                label = "Lowest Defended",
                teamTwoData = comparison.b?.lowestDefended ?: ""
            )
            ComparisonRegularRow(
                teamOneData = comparison.a?.highestChased ?: "",
                label = "Highest Chased",
                teamTwoData = comparison.b?.highestChased ?: ""
            )
            // The win count is the main figure and the bat-first match total is its sub-data. A
            // missing total stays null rather than becoming "".
            ComparisonRegularRow(
                teamOneData = comparison.a?.batFirstWins ?: "",
                teamOneSubData = comparison.a?.batFirstMatches,
                label = "Win Bat First",
                teamTwoData = comparison.b?.batFirstWins ?: "",
                teamTwoSubData = comparison.b?.batFirstMatches
            )
            // Only this row sets isLastRow, so any row added below it must take the flag over.
            ComparisonRegularRow(
                teamOneData = comparison.a?.ballFirstWins ?: "",
                teamOneSubData = comparison.a?.ballFirstMatches,
                label = "Win Ball First",
                teamTwoData = comparison.b?.ballFirstWins ?: "",
                teamTwoSubData = comparison.b?.ballFirstMatches,
                isLastRow = true
            )
        }
    }
}
