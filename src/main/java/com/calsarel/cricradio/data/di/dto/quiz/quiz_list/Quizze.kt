package com.calsarel.cricradio.data.di.dto.quiz.quiz_list

import kotlinx.serialization.Serializable

/** One quiz of the quiz list; maxTime is in seconds. */
@Serializable
data class Quizze(
    val _id: String? = null,
    val id: String? = null,
    val title: String? = null,
    val description: String? = null,
    val photo: String? = null,
    val maxTime: String? = null,
    val quizRewardPoints: String? = null,
    val totalQuestions: String? = null
)
