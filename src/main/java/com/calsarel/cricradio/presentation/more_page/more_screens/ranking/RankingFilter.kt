/*
 * The four ranking kinds: batsman, all-rounder, bowler and team.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.ranking

enum class RankingFilter {
    batsmanRank,
    all_rounder_Rank,
    bowlerRank,
    teamRank
}
