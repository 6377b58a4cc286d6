package com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page

import androidx.compose.ui.graphics.Color

/**
 * Leading ff is the alpha channel, so fully opaque.
 */
private val InfoGreen = Color(0xff53AB29)
private val InfoRed = Color(0xffDE3730)
const val OVERALL = "Overall"
const val TEAMS = "Teams"
const val VENUE = "Venue"

const val TEST = "Test"
const val ODI = "ODI"
const val T20_I = "T20 I"
const val IPL = "IPL"

const val ALL = "All"
/**
 * Unlike T20_I, no space; the two strings never match.
 */
const val T20I = "T20I"
