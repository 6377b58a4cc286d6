/*
 * Holds one ball's odds entry, all as display strings with sample defaults.
 */
package com.calsarel.cricradio.domin.model.odds_commentary_data

/**
 * Only sessionOver is nullable, so it alone may be passed null.
 */
data class BallByBallsOdds (
    val labelBadgeText:String="W",
    val oversString:String="19.6",
    val time:String="15:17:46",
    val sessionLayBack:String="136 / 137",
    val sessionOver: String?="12 overs",
    val lay:String="39" ,
    val back:String="40",
    val runs:String="2",
    val favTeam:String="PS"
)
