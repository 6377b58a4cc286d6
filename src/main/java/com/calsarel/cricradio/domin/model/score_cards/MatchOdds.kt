package com.calsarel.cricradio.domin.model.score_cards

import kotlinx.serialization.Serializable

/** The favourite team's match odds. */
@Serializable
data class MatchOdds(
    val name: String? = null,
    val back: String? = null,
    val shortName: String? = null,
    val lay: String? = null
)
