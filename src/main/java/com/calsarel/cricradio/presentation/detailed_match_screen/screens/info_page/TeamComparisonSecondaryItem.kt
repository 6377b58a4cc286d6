package com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

import com.calsarel.cricradio.data.di.dto.match_info.ComparisonOverall

/**
 * Each row carries four values: for each team, the batting-first figure and then the ball-first
 * figure.
 */
class TeamComparisonSecondaryItem(private val comparison: ComparisonOverall) {
    @Composable
    fun LazyItemScope.Content() {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The ball-first slots read battingSecond, because the side that bowls first bats
            // second. A missing team, innings or stat leaves that slot as an empty string.
            ComparisonSecondaryRow(
                teamOneBatFirstData = comparison.a?.battingFirst?.averageScore ?: "",
                teamOneBallFirstData = comparison.a?.battingSecond?.averageScore ?: "",
                label = "Avg Score",
                teamTwoBatFirstData = comparison.b?.battingFirst?.averageScore ?: "",
                teamTwoBallFirstData = comparison.b?.battingSecond?.averageScore ?: ""
            )
            ComparisonSecondaryRow(
                teamOneBatFirstData = comparison.a?.battingFirst?.averageRunRate ?: "",
                teamOneBallFirstData = comparison.a?.battingSecond?.averageRunRate ?: "",
                label = "Avg Run Rate",
                teamTwoBatFirstData = comparison.b?.battingFirst?.averageRunRate ?: "",
                teamTwoBallFirstData = comparison.b?.battingSecond?.averageRunRate ?: ""
            )
            ComparisonSecondaryRow(
                teamOneBatFirstData = comparison.a?.battingFirst?.highestScore ?: "",
                teamOneBallFirstData = comparison.a?.battingSecond?.highestScore ?: "",
                label = "Highest Score",
                teamTwoBatFirstData = comparison.b?.battingFirst?.highestScore ?: "",
                teamTwoBallFirstData = comparison.b?.battingSecond?.highestScore ?: ""
            )
            ComparisonSecondaryRow(
                teamOneBatFirstData = comparison.a?.battingFirst?.lowestScore ?: "",
                teamOneBallFirstData = comparison.a?.battingSecond?.lowestScore ?: "",
                label = "Lowest Score",
                teamTwoBatFirstData = comparison.b?.battingFirst?.lowestScore ?: "",
                teamTwoBallFirstData = comparison.b?.battingSecond?.lowestScore ?: ""
            )
        }
    }
}
