/*
 * Holds one answer option with its id, position index and display text.
 */
package com.calsarel.cricradio.presentation.parts_screen

data class OptionIndexed(
    val id: String,
    val index: Int,
    val option: String
)
