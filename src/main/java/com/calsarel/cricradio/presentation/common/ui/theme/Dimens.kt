/*
 * Defines the spacing, size, font-size and icon-size scales as data classes with defaults and
 * provides them to the UI through static CompositionLocals. Composables read them as
 * MaterialTheme.spacing and the like, or through the getter-call functions at the end. With no
 * provider above, each read gives the defaults declared here.
 */
package com.calsarel.cricradio.presentation.common.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Many names share a value, such as default and none, or extraSmall, verySmall and smaller at
 * 4.dp; they stay separate fields, so a different Spacing can change one without the others.
 */
data class Spacing(
    val default: Dp = 0.dp,
    val none: Dp = 0.dp,
    val nano: Dp = 1.dp,
    val tiny: Dp = 2.dp,
    val smallest: Dp = 2.dp,
    val mini: Dp = 3.dp,
    val little: Dp = 3.dp,
    val extraSmall: Dp = 4.dp,
    val verySmall: Dp = 4.dp,
    val smaller: Dp = 4.dp,
    val lessSmall: Dp = 6.dp,
    val avgLessSmall: Dp = 6.dp,
    val small: Dp = 8.dp,
    val btwAvgSmall: Dp = 9.dp,
    val avgSmall: Dp = 10.dp,
    val smallMedium: Dp = 10.dp,
    val medSmall: Dp = 12.dp,
    val mediumCard: Dp = 12.dp,
    val medSmallAvg: Dp = 14.dp,
    val medium: Dp = 16.dp,
    val avgMedium: Dp = 18.dp,
    val medLarge: Dp = 20.dp,
    val large: Dp = 24.dp,
    val unsizeableLess: Dp = 24.dp,
    val extraLarge: Dp = 32.dp,
    val gifSize: Dp = 48.dp,
)

data class Sizes(
    val default: Dp = 0.dp,
    val extraTiny: Dp = 1.dp,
    val lightDivider: Dp = 1.dp,
    val borderStrokeWidth: Dp = 1.dp,
    val smallest: Dp = 2.dp,
    val extraSmall: Dp = 4.dp,
    val small: Dp = 8.dp,
    val corner: Dp = 8.dp,
    val smallMed: Dp = 10.dp,
    val medSmall: Dp = 12.dp,
    val smallMedAvg: Dp = 12.dp,
    val smallestIconSize: Dp = 12.dp,
    val avgSmall: Dp = 14.dp,
    val extraSmallIconSize: Dp = 14.dp,
    val medium: Dp = 16.dp,
    val defaultSmallIconSize: Dp = 16.dp,
    val avgMedium: Dp = 18.dp,
    val smallIconSize: Dp = 18.dp,
    val medLarge: Dp = 20.dp,
    val defaultIconSizeOdd: Dp = 22.dp,
    val defaultIconSize: Dp = 24.dp,
    val mediumIconSize: Dp = 28.dp,
    val mediumIconSize1: Dp = 30.dp,
    val mediumIconSize2: Dp = 32.dp,
    val medLarge2: Dp = 36.dp,
    val large: Dp = 40.dp,
    val large1: Dp = 44.dp,
    val large2: Dp = 48.dp,
    val large3: Dp = 56.dp,
    val extraLarge: Dp = 64.dp,
    val doubleExtraLarge: Dp = 80.dp,
    val largeImage: Dp = 96.dp,
    val largestImage: Dp = 120.dp,
)

/**
 * minLetterSpacing is also a TextUnit, but it is meant for letterSpacing rather than fontSize.
 */
data class FontSizes(
    val xxsmall: TextUnit = 8.sp,
    val smallest: TextUnit = 10.sp,
    val small: TextUnit = 12.sp,
    val medSmall: TextUnit = 13.sp,
    val medSmall2: TextUnit = 14.sp,
    val medium: TextUnit = 16.sp,
    val medLarge: TextUnit = 18.sp,
    val large: TextUnit = 22.sp,
    val minLetterSpacing: TextUnit = 0.5.sp,
)

data class IconSizes(
    val heroMedium: Dp = 48.dp,
)

/**
 * A staticCompositionLocalOf is not tracked per reader, so providing a new value recomposes the
 * whole subtree below the provider, which suits values that rarely change.
 */
val LocalSpacing = staticCompositionLocalOf { Spacing() }
val LocalSize = staticCompositionLocalOf { Sizes() }
val LocalFontSize = staticCompositionLocalOf { FontSizes() }
val LocalIconSizes = staticCompositionLocalOf { IconSizes() }

/**
 * Declared as extensions on the MaterialTheme object so callers write
 * MaterialTheme.spacing.medium; they are ReadOnlyComposable because they only read a
 * CompositionLocal.
 */
val MaterialTheme.spacing: Spacing
    @Composable @ReadOnlyComposable get() = LocalSpacing.current
val MaterialTheme.size: Sizes
    @Composable @ReadOnlyComposable get() = LocalSize.current
/**
 * size and sizes are two names for the same Sizes.
 */
val MaterialTheme.sizes: Sizes
    @Composable @ReadOnlyComposable get() = LocalSize.current
val MaterialTheme.fontSize: FontSizes
    @Composable @ReadOnlyComposable get() = LocalFontSize.current
val MaterialTheme.iconSizes: IconSizes
    @Composable @ReadOnlyComposable get() = LocalIconSizes.current

// Getter-call forms used by the callers: getSpacing(MaterialTheme) and MaterialTheme.getSpacing()
@Composable @ReadOnlyComposable @JvmName("spacingOf")
fun getSpacing(theme: MaterialTheme): Spacing = theme.spacing
/**
 * The spacing property's getter already compiles to getSpacing(MaterialTheme), which is the JVM
 * signature of both getSpacing functions, so each needs its own JvmName; the same holds for size
 * and fontSize.
 */
@Composable @ReadOnlyComposable @JvmName("spacingOfTheme")
fun MaterialTheme.getSpacing(): Spacing = spacing
@Composable @ReadOnlyComposable @JvmName("sizeOf")
fun getSize(theme: MaterialTheme): Sizes = theme.size
@Composable @ReadOnlyComposable @JvmName("sizeOfTheme")
fun MaterialTheme.getSize(): Sizes = size
@Composable @ReadOnlyComposable @JvmName("fontSizeOf")
fun getFontSize(theme: MaterialTheme): FontSizes = theme.fontSize
