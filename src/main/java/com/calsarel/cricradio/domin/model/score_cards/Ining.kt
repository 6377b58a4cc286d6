package com.calsarel.cricradio.domin.model.score_cards

import kotlinx.serialization.Serializable

/** A team's score in one innings. */
@Serializable
data class Ining(
    val runs: String? = null,
    val overs: String? = null,
    val wickets: String? = null
)
