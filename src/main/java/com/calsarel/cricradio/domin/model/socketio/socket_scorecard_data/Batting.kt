/*
 * Plain data holder for one batter's scorecard figures, with no serialization annotations, unlike
 * B1.
 */
package com.calsarel.cricradio.domin.model.socketio.socket_scorecard_data

/**
 * tillNow is typed Any, so callers must cast it before use.
 */
data class Batting(
    val balls: Int,
    val bye: Int,
    val dismissed: Boolean,
    val dots: Int,
    val fours: Int,
    val legbye: Int,
    val out_str: String,
    val retired_hurt: Boolean,
    val runs: Int,
    val sixes: Int,
    val start: String,
    val strike_rate: Double,
    val tillFirstBreak: Int,
    val tillNow: Any
)
