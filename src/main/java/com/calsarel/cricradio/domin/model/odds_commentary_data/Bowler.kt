/*
 * Holds a bowler's figures, keeping every statistic, numeric ones included, as a String.
 */
package com.calsarel.cricradio.domin.model.odds_commentary_data

data class Bowler(
    val name: String,
    val runs: String,
    val balls: String,
    val maidenOvers: String,
    val wickets: String,
    val extras: String,
    val overs: String,
    val economy: String
)
