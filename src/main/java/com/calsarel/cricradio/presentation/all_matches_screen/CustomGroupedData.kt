/*
 * Pairs one calendar date with the list of home score cards grouped under it.
 */
package com.calsarel.cricradio.presentation.all_matches_screen

import com.calsarel.cricradio.domin.model.score_cards.HomeScoreCardData
import java.time.LocalDate

data class CustomGroupedData(
    val day: LocalDate,
    val mainMatchList: List<HomeScoreCardData>,
)
