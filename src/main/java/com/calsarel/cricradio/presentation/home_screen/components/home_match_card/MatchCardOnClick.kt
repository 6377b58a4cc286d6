/*
 * Wraps a two-argument click callback as a no-argument handler that sends this match's key and
 * status.
 */
package com.calsarel.cricradio.presentation.home_screen.components.home_match_card

import com.calsarel.cricradio.domin.model.score_cards.HomeScoreCardData

class MatchCardOnClick(private val onButtonClick: (String?, String) -> Unit, private val matchData: HomeScoreCardData, private val matchStatus: String) : () -> Unit {
    override fun invoke() {
        // The key may be null; the status passes through unchanged.
        onButtonClick.invoke(matchData.key, matchStatus)
    }
}
