/*
 * Wraps one quiz-attempt response with a status code, error, response data and time.
 */
package com.calsarel.cricradio.data.di.dto.quiz.attempt

import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so absent keys still decode.
 */
@Serializable
data class QuizAttemptDto (
    val statusCode   : Int?          = null,
    val error        : Error?        = null,
    val responseData : ResponseData? = null,
    val time         : String?       = null
)
