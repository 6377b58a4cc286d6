/*
 * Lays out one team-versus-team comparison block inside a lazy list, turning a ComparisonOverall
 * into six labelled rows with side a's figure on the left and side b's on the right. Each row
 * reads the same field from both sides, so the a and b arguments must stay paired when rows are
 * edited.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

import com.calsarel.cricradio.data.di.dto.match_info.ComparisonOverall
import com.calsarel.cricradio.domin.utils.extension_functions.formatToDecimalPlaces

/**
 * Keeps no state of its own and reads the held comparison again on every recomposition.
 */
class TeamComparisonRegularItem(private val comparison: ComparisonOverall) {
    @Composable
    fun LazyItemScope.Content() {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // A null side, or a null field on it, shows as an empty string rather than a
            // placeholder.
            ComparisonRegularRow(
                firstValue = comparison.a?.played ?: "",
                label = "Matches Played",
                secondValue = comparison.b?.played ?: ""
            )
            // The percent sign is appended outside the format call, and each side's color comes
            // from percentageColor applied to the raw, unformatted value.
            ComparisonRegularRow(
                firstValue = "${comparison.a?.winPercentage.formatToDecimalPlaces("%.1f")}%",
                label = "Percentage",
                secondValue = "${comparison.b?.winPercentage.formatToDecimalPlaces("%.1f")}%",
                firstColor = percentageColor(comparison.a?.winPercentage),
                secondColor = percentageColor(comparison.b?.winPercentage),
            )
            ComparisonRegularRow(
                firstValue = comparison.a?.lowestDefended ?: "",
                label = "Lowest Defended",
                secondValue = comparison.b?.lowestDefended ?: ""
            )
            ComparisonRegularRow(
                firstValue = comparison.a?.highestChased ?: "",
                label = "Highest Chased",
                secondValue = comparison.b?.highestChased ?: ""
            )
            // The two win rows also pass the matching bat-first or ball-first match count as a sub
            // value, which stays nullable, unlike the main values.
            ComparisonRegularRow(
                firstValue = comparison.a?.batFirstWins ?: "",
                firstSub = comparison.a?.batFirstMatches,
                label = "Win Bat First",
                secondValue = comparison.b?.batFirstWins ?: "",
                secondSub = comparison.b?.batFirstMatches
            )
            // Only this row sets isLast, so any row added below it must take the flag over.
            ComparisonRegularRow(
                firstValue = comparison.a?.ballFirstWins ?: "",
                firstSub = comparison.a?.ballFirstMatches,
                label = "Win Ball First",
                secondValue = comparison.b?.ballFirstWins ?: "",
                secondSub = comparison.b?.ballFirstMatches,
                isLast = true
            )
        }
    }
}
