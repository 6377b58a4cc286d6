/*
 * Holds one answered quiz question; every field defaults to null, so JSON missing any key still
 * decodes.
 */
package com.calsarel.cricradio.data.di.dto.quiz.quiz_result

import kotlinx.serialization.Serializable

@Serializable
data class Attempt(
    val questionId: String ?= null,
    val optionId: String ?= null,
    val isCorrect: Boolean ?= null,
    val rightAnswer: String ?= null,
    val questionText: String ?= null,
    val optionText: String ?= null
)
