/*
 * Each alias copies its camelCase value once, when the file's class initializes, so both names
 * always hold the same colour or font family.
 */
package com.calsarel.cricradio.presentation.common.ui.theme

// PascalCase forms of the colours and fonts that some callers use. They sit in their own file because
// their JVM getters have the same names as those of the camelCase vals (getPrimary400() ...).

val Primary100 = primary100
val Primary200 = primary200
val Primary300 = primary300
val Primary400 = primary400
val Primary600 = primary600
val Primary700 = primary700
val Primary800 = primary800
val Secondary200 = secondary200
val Secondary300 = secondary300
val Secondary500 = secondary500
val Gray500 = gray500
val BluishGray = bluishGray
val LiveRed = liveRed
val FinishGreen = finishGreen
val TeamChartGreen = teamChartGreen
val TeamChartPurple = teamChartPurple
/**
 * Black is what ColorScheme.shadowColor in Color.kt returns.
 */
val Black = black
val TransparentColor = transparentColor
val OverlayCollapsedContainer = overlayCollapsedContainer
val OverlayDividerColor = overlayDividerColor

/**
 * These read font families declared in Type.kt.
 */
val ManropeFontFamily = manropeFontFamily
val WorkSansFontFamily = workSansFontFamily
