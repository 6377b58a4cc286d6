/*
 * Serializable record of nullable string fields; each defaults to null, so JSON missing any of
 * these keys still decodes.
 */
package com.calsarel.cricradio.data.di.dto.odds_commentay_data

import kotlinx.serialization.Serializable

@Serializable
data class Bowler(
    val ball_count: String? = null,
    val extras: String? = null,
    val key: String? = null,
    val runs: String? = null,
    val wicket: String? = null
)
