/*
 * Error payload with an optional code, message and nested Errors, each null when absent.
 */
package com.calsarel.cricradio.data.di.dto.quiz.attempt

import kotlinx.serialization.Serializable

@Serializable
data class AttemptError (
    val errorCode: String? = null,
    val responseMessage: String? = null,
    val errors: Errors? = null
)
