/*
 * Holds one batting partnership as flat, nullable values: its total balls, runs, fours, sixes and
 * run rate, its span of overs and balls, and a mirrored group of name, id, runs, balls, fours and
 * sixes for each of player A and player B. All values except dismissed are strings, so callers
 * must parse them before doing any arithmetic.
 */
package com.calsarel.cricradio.presentation.team_partnership_data

/**
 * Every property has a default, so Partnership() gives all nulls except dismissed, which is false;
 * the generated equality compares all 26 properties.
 */
data class Partnership(
    val balls: String? = null,
    val dismissed: Boolean? = false,
    val endOver: String? = null,
    val firstBall: String? = null,
    val four: String? = null,
    val innings: String? = null,
    val lastBall: String? = null,
    val match: String? = null,
    val oversBalls: String? = null,
    val playerA: String? = null,
    val playerABalls: String? = null,
    val playerAFour: String? = null,
    val playerAId: String? = null,
    val playerARuns: String? = null,
    val playerASix: String? = null,
    val playerB: String? = null,
    val playerBBalls: String? = null,
    val playerBFour: String? = null,
    val playerBId: String? = null,
    val playerBRuns: String? = null,
    val playerBSix: String? = null,
    val runRate: String? = null,
    val runs: String? = null,
    val six: String? = null,
    val startOver: String? = null,
    val team: String? = null
)
