package com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page

import androidx.compose.runtime.MutableState

// Reads the current text held in a team comparison state.
private fun teamComparisonValue(state: MutableState<String>): String = state.value
