/*
 * Declares the app's fixed colour palette as top-level Color values written as 0xAARRGGBB
 * literals. PascalForms re-exports some of them under PascalCase names. The extension properties
 * at the end let callers read a few colours off a ColorScheme, but they ignore the receiver, so
 * every scheme gives the same colour.
 */
package com.calsarel.cricradio.presentation.common.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

// Primary: a blue scale, 100 lightest to 800 darkest
val primary100 = Color(0xFFD6E8FF)
val primary200 = Color(0xFFB3D4FF)
val primary300 = Color(0xFF8CC0FF)
val primary400 = Color(0xFF6EAEFA)
val primary500 = Color(0xFF3F8FE8)
val primary600 = Color(0xFF2A73C9)
val primary700 = Color(0xFF1D5AA3)
val primary800 = Color(0xFF123F75)

// Secondary: an amber scale
val secondary200 = Color(0xFFFFE7A3)
val secondary300 = Color(0xFFFFD770)
val secondary400 = Color(0xFFFFC53D)
val secondary500 = Color(0xFFF2A900)
val secondary600 = Color(0xFFC98A00)

val gray300 = Color(0xFFBDBDBD)
val gray400 = Color(0xFF9E9E9E)
val gray500 = Color(0xFF757575)
val gray900 = Color(0xFF212121)
val bluishGray = Color(0xFF8A9BB0)

val liveRed = Color(0xFFE53935)
val backRed = Color(0xFFB3475A)
val wicketRed = Color(0xFFD32F2F)
val errorColor = Color(0xFFFF5449)
val finishGreen = Color(0xFF43A047)
val finishPurple = Color(0xFF8E44AD)
val teamChartGreen = Color(0xFF2ECC71)
val teamChartPurple = Color(0xFF9B59B6)

val white = Color.White
val black = Color.Black
val materialWhite = Color(0xFFF5F5F5)
val materialBlack = Color(0xFF121212)
val transparentColor = Color.Transparent

// Surfaces and "on" colours of the (always used) dark scheme, and the light scheme's backgrounds
val onPrimaryFixed = Color(0xFF001C38)
val onPrimaryFixedVariant = Color(0xFF00468B)
val onPrimaryDark = Color(0xFF1E3A5F)
val onPrimaryContainer = Color(0xFFD1E4FF)
/**
 * The first byte is alpha, so these two are partly transparent white that mixes with whatever lies
 * beneath.
 */
val onSurfaceHighEmphasis = Color(0xDEFFFFFF)
val onSurfaceDarkEmphasis = Color(0x99FFFFFF)
val darkBackground = Color(0xFF121212)
val lightBackground = Color(0xFFF7F9FC)
val inverseSurface = Color(0xFFE2E2E6)
val tertiaryGray = Color(0xFF2B2F34)
val purpleGrey80 = Color(0xFFCCC2DC)
val purpleGrey40 = Color(0xFF625B71)
val pink80 = Color(0xFFEFB8C8)
val pink40 = Color(0xFF7D5260)
val DarkBottomNavBackground = Color(0xFF1A1C1E)
val overlayCollapsedContainer = Color(0xFF1F2429)
val overlayDividerColor = Color(0xFF3A3F45)


// Read as MaterialTheme.colorScheme.x
val ColorScheme.primary300: Color get() = Primary300
val ColorScheme.primary400: Color get() = Primary400
val ColorScheme.shadowColor: Color get() = Black

// Getter-call forms used by the callers
@JvmName("primary400Color") fun getPrimary400(): Color = primary400
@JvmName("secondary400Color") fun getSecondary400(): Color = secondary400
@JvmName("gray500Color") fun getGray500(): Color = gray500
