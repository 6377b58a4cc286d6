/*
 * Serializable holder for one optional id string, null when absent.
 */
package com.calsarel.cricradio.data.di.dto.match_list_dto

import kotlinx.serialization.Serializable

@Serializable
data class RequestParams(
    val id: String? = null
)
