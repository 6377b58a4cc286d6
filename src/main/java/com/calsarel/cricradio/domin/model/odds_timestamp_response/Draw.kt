/*
 * Wraps one nullable id string, which stays null unless a value is given.
 */
package com.calsarel.cricradio.domin.model.odds_timestamp_response

data class Draw(
    val id: String? = null
)
