/*
 * Groups two Batsman records into one value; equality compares first with first and second with
 * second.
 */
package com.calsarel.cricradio.domin.model.odds_commentary_data

data class BatsmanPair(val firstBatsman: Batsman, val secondBatsman: Batsman)
