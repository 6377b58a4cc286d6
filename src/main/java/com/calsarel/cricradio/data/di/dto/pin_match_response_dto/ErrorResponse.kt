/*
 * Serializable error body: "eC" becomes an integer code and "rM" a message, and either field stays
 * null when its key is absent.
 */
package com.calsarel.cricradio.data.di.dto.pin_match_response_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponse(
   @SerialName("eC")
   val errorCode: Int? = null,
   @SerialName("rM")
   val responseMessage: String? = null
)
