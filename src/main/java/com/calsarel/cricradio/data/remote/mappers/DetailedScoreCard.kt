/*
 * Holds the flattened summary of a detailed scorecard that the scorecard mapper produces.
 */
package com.calsarel.cricradio.data.remote.mappers

import com.calsarel.cricradio.data.di.dto.detailed_score_card.CompleteDate
import com.calsarel.cricradio.data.di.dto.detailed_score_card.InningsBattingOrder

/**
 * Every field is nullable and defaults to null, so an empty scorecard can be built with no
 * arguments.
 */
data class DetailedScoreCard(
    val id: String? = null,
    val format: String? = null,
    val status: String? = null,
    val completeDate: CompleteDate? = null,
    val inningsBattingOrder: List<InningsBattingOrder>? = null
)
