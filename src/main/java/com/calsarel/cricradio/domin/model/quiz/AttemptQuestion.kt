/*
 * Serializable record of a chosen option for a question; both ids must be supplied, while the
 * texts may be omitted.
 */
package com.calsarel.cricradio.domin.model.quiz

import kotlinx.serialization.Serializable

@Serializable
data class AttemptQuestion(
    val questionId: String,

    val optionId: String,

    val optionText: String = "",

    val questionText: String = ""
)
