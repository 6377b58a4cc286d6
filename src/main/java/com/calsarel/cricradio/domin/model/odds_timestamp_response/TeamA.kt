/*
 * Holds team A's back, lay, name and short name, all nullable strings defaulting to null.
 */
package com.calsarel.cricradio.domin.model.odds_timestamp_response

data class TeamA(
    val back: String? = null,
    val lay: String? = null,
    val name: String? = null,
    val shortName: String? = null
)
