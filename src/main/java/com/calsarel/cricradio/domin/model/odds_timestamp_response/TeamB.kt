/*
 * Has the same shape as TeamA, holding team B's back, lay, name and short name.
 */
package com.calsarel.cricradio.domin.model.odds_timestamp_response

data class TeamB(
    val back: String? = null,
    val lay: String? = null,
    val name: String? = null,
    val shortName: String? = null
)
