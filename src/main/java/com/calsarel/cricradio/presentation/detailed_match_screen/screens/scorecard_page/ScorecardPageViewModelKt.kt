/*
 * Declares two log tag strings for scorecard logging, each equal to its own name.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.scorecard_page

const val MAIN_TAG_SCORECARD         = "MAIN_TAG_SCORECARD"
const val MAIN_TAG_SCORECARD_DATA    = "MAIN_TAG_SCORECARD_DATA"
