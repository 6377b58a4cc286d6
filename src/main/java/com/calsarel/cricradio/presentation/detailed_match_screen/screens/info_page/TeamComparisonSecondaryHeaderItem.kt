/*
 * Renders the header row of the innings-order comparison, showing each side's bat-first match
 * count as the main value and its ball-first count beneath, with "--" when either is missing.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.calsarel.cricradio.data.di.dto.match_info.ComparisonOverall

class TeamComparisonSecondaryHeaderItem(private val comparison: ComparisonOverall) {
    @Composable
    fun LazyItemScope.Content() {
        ComparisonSecondaryRowHeader(
            firstValue = comparison.a?.batFirstMatches ?: "--",
            firstSub = comparison.a?.ballFirstMatches ?: "--",
            secondValue = comparison.b?.batFirstMatches ?: "--",
            secondSub = comparison.b?.ballFirstMatches ?: "--",
        )
    }
}
