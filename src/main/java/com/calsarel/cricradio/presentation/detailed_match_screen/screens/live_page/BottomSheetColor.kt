/*
 * One sheet colour, exposed as a capitalised value, a lowercase value and a getter function.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page

import androidx.compose.ui.graphics.Color

// Moved here from LiveMatchPage.kt, beside the lowercase and getter forms that the bottom sheets import.
val BottomSheetColor = Color(0xFF232323)
/**
 * All three would otherwise compile to a JVM method named getBottomSheetColor; the JvmName
 * annotations keep them apart.
 */
@get:JvmName("bottomSheetColorLower")
val bottomSheetColor = BottomSheetColor
@JvmName("bottomSheetColorOf")
fun getBottomSheetColor(): Color = BottomSheetColor
