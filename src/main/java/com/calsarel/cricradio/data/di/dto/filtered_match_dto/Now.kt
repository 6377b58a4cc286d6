/*
 * Holds a lead or trail description and a Req for kotlinx serialization; absent keys fall back to
 * defaults, so the strings become null while req becomes a fresh Req().
 */
package com.calsarel.cricradio.data.di.dto.filtered_match_dto

import com.calsarel.cricradio.data.di.dto.match_list_dto.Req
import kotlinx.serialization.Serializable

@Serializable
data class Now(
    val lead_by_str: String? = null,
    val trail_by_str: String? = null,
    val req: Req? = Req()
)
