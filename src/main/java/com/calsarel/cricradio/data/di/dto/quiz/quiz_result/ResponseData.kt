/*
 * Holds a decoded quiz result response; every field is nullable and defaults to null, so JSON
 * lacking a key still decodes.
 */
package com.calsarel.cricradio.data.di.dto.quiz.quiz_result

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys "_id" and "__v" map to id and v, and counts and points are typed as strings.
 */
@Serializable
data class ResponseData(
    @SerialName("_id")
    val id: String? = null,
    val isComplete: Boolean? = null,
    val attempt: List<Attempt?>? = null,
    val userId: String? = null,
    val quizId: String? = null,
    val timestamp: String? = null,
    @SerialName("__v")
    val v: String? = null,
    val pointsWon: String? = null,
    val rightAnswers: String? = null,
    val totalQuestions: String? = null,
    val message: String? = null
)
