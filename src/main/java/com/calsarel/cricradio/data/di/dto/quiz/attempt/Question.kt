/*
 * Carries one quiz question as decoded by kotlinx.serialization: its image, text and options.
 */
package com.calsarel.cricradio.data.di.dto.quiz.attempt

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id is renamed, from the JSON key "_id"; absent keys decode as null.
 */
@Serializable
data class Question (

    @SerialName("_id"           ) val id            : String?           = null,
                                  val questionImage : String?           = null,
                                  val questionText  : String?           = null,
                                  val options       : List<Option?>?    = null

)
