/*
 * Holds one question with its id, index, image, text and indexed answer options.
 */
package com.calsarel.cricradio.presentation.parts_screen

data class QuestionIndexed(
    val id: String,
    val index: Int,
    val questionImage: String,
    val questionText: String,
    val options: List<OptionIndexed>
)
