/*
 * Builds the app's Material 3 theme from two palette-based color schemes, always selecting the
 * dark one. It paints the status bar to match the chosen background and supplies spacing, size and
 * font-size values through composition locals. It then wraps the content in MaterialTheme.
 */
package com.calsarel.cricradio.presentation.common.ui.theme

import android.app.Activity
import android.view.View
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * Colors not set here keep darkColorScheme's defaults; the pure black background sits behind
 * darkBackground surfaces.
 */
private val DarkColorScheme = darkColorScheme(
    primary = primary500,
    onPrimary = onPrimaryFixed,
    primaryContainer = onPrimaryDark,
    onPrimaryContainer = onPrimaryContainer,
    secondary = purpleGrey80,
    onSecondary = primary400,
    tertiary = pink80,
    tertiaryContainer = tertiaryGray,
    background = Color.Black,
    onBackground = white,
    surface = darkBackground,
    onSurface = onSurfaceHighEmphasis,
    inverseSurface = inverseSurface,
    error = errorColor,
)
/**
 * The light scheme uses lightBackground for background, surface and inverseSurface alike.
 */
private val LightColorScheme = lightColorScheme(
    primary = onPrimaryFixed,
    onPrimary = primary300,
    primaryContainer = primary400,
    onPrimaryContainer = gray400,
    secondary = purpleGrey40,
    onSecondary = primary800,
    tertiary = pink40,
    tertiaryContainer = gray300,
    background = lightBackground,
    onBackground = materialBlack,
    surface = lightBackground,
    onSurface = materialBlack,
    inverseSurface = lightBackground,
    error = liveRed,
)

@Composable
fun CricRadioTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // The dark scheme is used regardless of darkTheme
    val colorScheme =
            when {
                else -> DarkColorScheme
            }
    val view = LocalView.current
    // Edit-mode previews have no real window, so status bar changes are skipped there.
    if (!view.isInEditMode) {
        // SideEffect runs after every successful composition, reapplying the status bar settings
        // each time.
        SideEffect {
            // The view's context must itself be an Activity for this cast to succeed.
            val window = (view.context as Activity).window
            // With the dark scheme this makes the status bar Color.Black.
            window.statusBarColor = colorScheme.background.toArgb()
            // Keep light status bar icons on the dark background
            WindowCompat.getInsetsController(window, view)
                .isAppearanceLightStatusBars = false
        }
    }

    // Fresh Spacing, Sizes and FontSizes objects are created on each recomposition of the theme.
    CompositionLocalProvider(
        LocalSpacing provides Spacing(),
        LocalSize provides Sizes(),
        LocalFontSize provides FontSizes(),
    ) {
        MaterialTheme(
            colorScheme = colorScheme,
            typography = typography,
            content = content
        )

    }
}
