/*
 * Immutable snapshot of one commentary update: done and wicket flags plus four text fields.
 */
package com.calsarel.cricradio.presentation.overlay_screen

data class OverlayCommentaryStateNew(
    val isDone : Boolean = false,
    val isWicket : Boolean = false,
    val commentary : String = "",
    val primaryText : String = "",
    val secondaryText : String = "",
    val tertiaryText : String = "",
)
