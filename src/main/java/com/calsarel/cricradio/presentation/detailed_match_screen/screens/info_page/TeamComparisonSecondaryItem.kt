/*
 * Renders the detailed comparison block that splits each statistic by innings order. Every row
 * shows, for side a and side b, the batting-first figure as the main value and the batting-second
 * figure as the sub value. Four rows cover average score, average run rate, highest score and
 * lowest score.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

import com.calsarel.cricradio.data.di.dto.match_info.ComparisonOverall

class TeamComparisonSecondaryItem(private val comparison: ComparisonOverall) {
    @Composable
    fun LazyItemScope.Content() {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // A missing side, a missing innings block or a missing field all fall through the
            // safe-call chain to an empty string, so one absent innings does not blank the other.
            ComparisonSecondaryRow(
                firstValue = comparison.a?.battingFirst?.averageScore ?: "",
                firstSub = comparison.a?.battingSecond?.averageScore ?: "",
                label = "Avg Score",
                secondValue = comparison.b?.battingFirst?.averageScore ?: "",
                secondSub = comparison.b?.battingSecond?.averageScore ?: ""
            )
            ComparisonSecondaryRow(
                firstValue = comparison.a?.battingFirst?.averageRunRate ?: "",
                firstSub = comparison.a?.battingSecond?.averageRunRate ?: "",
                label = "Avg Run Rate",
                secondValue = comparison.b?.battingFirst?.averageRunRate ?: "",
                secondSub = comparison.b?.battingSecond?.averageRunRate ?: ""
            )
            ComparisonSecondaryRow(
                firstValue = comparison.a?.battingFirst?.highestScore ?: "",
                firstSub = comparison.a?.battingSecond?.highestScore ?: "",
                label = "Highest Score",
                secondValue = comparison.b?.battingFirst?.highestScore ?: "",
                secondSub = comparison.b?.battingSecond?.highestScore ?: ""
            )
            // All four rows keep first innings in the main slot and second innings in the sub
            // slot, the same slot order TeamComparisonSecondaryHeaderItem uses for bat-first and
            // ball-first counts.
            ComparisonSecondaryRow(
                firstValue = comparison.a?.battingFirst?.lowestScore ?: "",
                firstSub = comparison.a?.battingSecond?.lowestScore ?: "",
                label = "Lowest Score",
                secondValue = comparison.b?.battingFirst?.lowestScore ?: "",
                secondSub = comparison.b?.battingSecond?.lowestScore ?: ""
            )
        }
    }
}
