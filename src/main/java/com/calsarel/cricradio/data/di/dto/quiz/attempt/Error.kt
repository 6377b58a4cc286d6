/*
 * Serializable error payload; every field defaults to null, so missing keys still decode.
 */
package com.calsarel.cricradio.data.di.dto.quiz.attempt

import kotlinx.serialization.Serializable

@Serializable
data class Error(
    val errorCode: Int? = null,
    val responseMessage: String? = null,
    val errors: String? = null
)
