/*
 * Merges an odds update into the detailed match screen state by building copies, so the passed-in
 * state is never mutated. The update is applied only when the match key equals the favourite-team
 * key in the `data.data` payload. The payload's target then chooses which part of the market data
 * gets the new favourite-team odds; the win and fallback paths also replace the draw and both team
 * odds. Any exception returns the original state unchanged.
 */
package com.calsarel.cricradio.data.remote.socket_mappers

import android.util.Log
import com.calsarel.cricradio.data.di.dto.detailed_match_data.MarketData
import com.calsarel.cricradio.data.di.dto.home_score_card.FavouriteTeamOdds
import com.calsarel.cricradio.domin.model.MatchOddsSocketState
import com.calsarel.cricradio.presentation.detailed_match_screen.DetailedMatchDataState

/**
 * Log tag shared by every debug line in this mapper.
 */
const val FAV_TEAM_ODDS = "FAV_TEAM_ODDS"

/**
 * Returns `api` itself whenever the keys differ or mapping throws, so callers can always use the
 * result as the next state.
 */
fun MatchOddsSocketState.toMatchOddsSocketState(api: DetailedMatchDataState): DetailedMatchDataState {
    return try {
        with(api) {
            // Kotlin `==` is true when both sides are null, so a missing match key and a missing
            // payload key still count as a match.
            if (fullMatchDetails?.key == data?.data?.favouriteTeamOdds?.key) {
                // A missing target becomes the empty string, which falls to the else branch below.
                val target = data?.data?.target ?: ""
                // Built once and reused by every target branch, so each branch stores the same
                // favourite-team odds.
                val favouriteTeamOdds = FavouriteTeamOdds(
                    back = data?.data?.favouriteTeamOdds?.back,
                    lay = data?.data?.favouriteTeamOdds?.lay,
                    name = data?.data?.favouriteTeamOdds?.name,
                    shortName = data?.data?.favouriteTeamOdds?.shortName
                )
                var updatedData: MarketData? = null
                // Missing draw fields become "--", while the team fields below keep nulls. If the
                // existing draw is null, `?.copy` yields null and the draw stays null.
                val draw = fullMatchDetails?.marketData?.odds?.draw?.copy(
                    back = data?.data?.draw?.back ?: "--",
                    lay = data?.data?.draw?.lay ?: "--",
                    shortName = data?.data?.draw?.shortName ?: "--",
                    name = data?.data?.draw?.name ?: "--"
                )
                val teamA = fullMatchDetails?.marketData?.odds?.teamA?.copy(
                    back = data?.data?.teamA?.back,
                    lay = data?.data?.teamA?.lay,
                    shortName = data?.data?.teamA?.shortName,
                    name = data?.data?.teamA?.name
                )
                val teamB = fullMatchDetails?.marketData?.odds?.teamB?.copy(
                    back = data?.data?.teamB?.back,
                    lay = data?.data?.teamB?.lay,
                    shortName = data?.data?.teamB?.shortName,
                    name = data?.data?.teamB?.name
                )
                Log.d(FAV_TEAM_ODDS, "toMatchOddsSocketState socketData teamA: ${data?.data?.teamA}")
                Log.d(FAV_TEAM_ODDS, "toMatchOddsSocketState socketData draw: ${data?.data?.draw}")
                Log.d(FAV_TEAM_ODDS, "toMatchOddsSocketState socketData teamB: ${data?.data?.teamB}")
                // The checks are case-sensitive against lowercase text: "win" matches the first
                // branch, while "WIN" falls to else, which writes the same fields anyway.
                updatedData = when {
                    target == "WIN".lowercase() -> {
                        fullMatchDetails?.marketData?.copy(
                            odds = fullMatchDetails?.marketData?.odds?.copy(
                                draw = draw,
                                teamA = teamA,
                                teamB = teamB,
                                favouriteTeamOdds = favouriteTeamOdds,
                            )
                        )
                    }

                    // For "complete" only `complete.favouriteTeamOdds` changes; odds, draw and
                    // teams keep their old values, and the draw and team copies built above go
                    // unused.
                    target == "COMPLETE".lowercase() -> {
                        fullMatchDetails?.marketData?.copy(
                            complete = fullMatchDetails?.marketData?.complete?.copy(
                                favouriteTeamOdds = favouriteTeamOdds
                            )
                        )
                    }

                    target == "TIE".lowercase() -> {
                        fullMatchDetails?.marketData?.copy(
                            tie = fullMatchDetails?.marketData?.tie?.copy(
                                favouriteTeamOdds = favouriteTeamOdds
                            )
                        )
                    }

                    else -> {
                        fullMatchDetails?.marketData?.copy(
                            odds = fullMatchDetails?.marketData?.odds?.copy(
                                draw = draw,
                                teamA = teamA,
                                teamB = teamB,
                                favouriteTeamOdds = favouriteTeamOdds,
                            )
                        )
                    }
                }
                // If `marketData` was null, `updatedData` is null too, and the copied details keep
                // a null market.
                api.copy(
                    fullMatchDetails = fullMatchDetails?.copy(
                        marketData = updatedData
                    )
                )
                    .apply {
                        // Inside `apply`, `fullMatchDetails` is the new copy's field, so these
                        // lines log the merged values.
                        Log.d(
                            FAV_TEAM_ODDS,
                            "toMatchOddsSocketState updatedData teamA: ${fullMatchDetails?.marketData?.odds?.teamA}"
                        )
                        Log.d(
                            FAV_TEAM_ODDS,
                            "toMatchOddsSocketState updatedData draw: ${fullMatchDetails?.marketData?.odds?.draw}"
                        )
                        Log.d(
                            FAV_TEAM_ODDS,
                            "toMatchOddsSocketState updatedData teamB: ${fullMatchDetails?.marketData?.odds?.teamB}"
                        )
                    }
            } else {
                api

            }
        }
    } catch (e: Exception) {
        // Any failure is only logged at debug level and the old state is kept, so one bad message
        // does not disrupt the screen.
        Log.d(FAV_TEAM_ODDS, "toMatchOddsSocketState e: ${e.stackTraceToString()}")
        api
    }

}
