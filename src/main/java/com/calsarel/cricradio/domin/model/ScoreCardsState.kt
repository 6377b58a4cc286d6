/*
 * Holds a loading flag, optional home score cards and an optional error message string.
 */
package com.calsarel.cricradio.domin.model

import com.calsarel.cricradio.domin.model.score_cards.HomeScoreCards

data class ScoreCardsState(
    val isLoading: Boolean = false,
    val cards: HomeScoreCards? = null,
    val error: String? = null,
)
