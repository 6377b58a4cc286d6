/*
 * Plain data holder for one bowler's scorecard figures, where overs is a String while balls, runs
 * and extras are Int.
 */
package com.calsarel.cricradio.domin.model.socketio.socket_scorecard_data

data class Bowling(
    val balls: Int,
    val bye: Int,
    val currentOverRuns: Int,
    val dots: Int,
    val economy: Double,
    val extras: Int,
    val fours: Int,
    val legbye: Int,
    val maiden_overs: Int,
    val noball: Int,
    val overs: String,
    val runs: Int,
    val sixes: Int,
    val wickets: Int,
    val wide: Int
)
