/*
 * Holds one ball's commentary entry as plain strings.
 */
package com.calsarel.cricradio.domin.model.odds_commentary_data

/**
 * Every field has a default, so a call with no arguments yields a filled sample entry.
 */
data class BallByBalls(
    val labelBadgeText:String="W",
    val oversString:String="19.6",
    val comment:String="Bhuvneshwar Kumar to George Garton  : 0 run",
    val runs:String="",
    val time:String="15:17:46",
    val deliveryId:String="0.1",
    val ballId:String="",
    val overDelivery:String=""


)
