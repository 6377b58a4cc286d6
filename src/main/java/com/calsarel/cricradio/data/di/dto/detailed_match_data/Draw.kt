/*
 * Wraps a single optional id, which is null when not supplied.
 */
package com.calsarel.cricradio.data.di.dto.detailed_match_data

data class Draw(
    val id: String? = null
)
