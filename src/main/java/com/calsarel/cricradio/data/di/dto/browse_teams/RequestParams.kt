/*
 * Serializable request holding one optional id that defaults to null when absent.
 */
package com.calsarel.cricradio.data.di.dto.browse_teams

import kotlinx.serialization.Serializable

@Serializable
data class RequestParams(
    val id: String? = null
)
