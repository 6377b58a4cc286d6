package com.calsarel.cricradio.presentation.detailed_match_screen.mini_scorecard

/**
 * Top-level tag constant, so any file in this package can use the same string.
 */
const val MINI_TAG = "MINI_TAG"
