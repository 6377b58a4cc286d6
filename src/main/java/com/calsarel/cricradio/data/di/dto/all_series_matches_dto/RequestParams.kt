/*
 * Carries one optional id, which defaults to null when the key is missing.
 */
package com.calsarel.cricradio.data.di.dto.all_series_matches_dto

import kotlinx.serialization.Serializable

@Serializable
data class RequestParams(val id: String? = null)
