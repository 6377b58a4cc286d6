/*
 * Holds the optional match id sent as request parameters; defaults to null.
 */
package com.calsarel.cricradio.data.di.dto.filtered_match_dto

import kotlinx.serialization.Serializable

@Serializable
data class RequestParams(val id: String? = null)
