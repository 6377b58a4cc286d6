/*
 * Serializable wrapper whose only field is a list of HomeScoreCardData entries.
 */
package com.calsarel.cricradio.domin.model.score_cards

import kotlinx.serialization.Serializable

@Serializable
data class HomeScoreCards(
    val scoreCards: List<HomeScoreCardData>
)
