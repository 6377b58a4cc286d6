/*
 * Serializable request parameter carrying one optional id, null when absent.
 */
package com.calsarel.cricradio.data.di.dto.ranking

import kotlinx.serialization.Serializable

@Serializable
data class RequestParams (
    val id: String? = null
)
