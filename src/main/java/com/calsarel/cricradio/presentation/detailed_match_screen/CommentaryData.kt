/*
 * A plain value of three text strings and a completion flag, compared by value.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen

data class CommentaryData(
    val primaryText: String,
    val secondaryText: String,
    val tertiaryText: String,
    val isDone: Boolean
)
