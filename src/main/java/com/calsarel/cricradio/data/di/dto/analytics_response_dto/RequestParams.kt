/*
 * Serializable holder for a single optional id, defaulting to null.
 */
package com.calsarel.cricradio.data.di.dto.analytics_response_dto

import kotlinx.serialization.Serializable

@Serializable
data class RequestParams(val id:String? = null)
