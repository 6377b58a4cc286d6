/*
 * Serializable request holder whose single optional id defaults to null.
 */
package com.calsarel.cricradio.data.di.dto.dynamic_tab_dto

import kotlinx.serialization.Serializable

@Serializable
data class RequestParams(
    val id: String? = null
)
