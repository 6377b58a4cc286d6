/*
 * Holds one batsman's scorecard figures, all kept as text, with no defaults.
 */
package com.calsarel.cricradio.domin.model.odds_commentary_data

data class Batsman(val name: String, val balls: String, val dots: String,val fours: String, val runs: String, val sixes: String,val strikeRate: String)
