/*
 * One ball's fall-of-wickets details, with every field an optional string that defaults to null.
 */
package com.calsarel.cricradio.data.remote.mappers

data class FallenWicketsData(
    val ballType: String? = null,
    val bye: String? = null,
    val comment: String? = null,
    val legBye: String? = null,
    val noBall: String? = null,
    val overStr: String? = null,
    val runs: String? = null,
    val wicket: String? = null,
    val wide: String? = null
)
