/*
 * Decodes a quiz list payload; null defaults let any field be missing.
 */
package com.calsarel.cricradio.data.di.dto.quiz.quiz_list

import kotlinx.serialization.Serializable

@Serializable
data class ResponseData(
    val quizRewardPoints: Int?=null,
    val quizzes: List<Quizze?>?=null,
    val message: String?=null
)
