/*
 * Holds the chosen theme name and two notification flags, defaulting to dark theme with both off.
 */
package com.calsarel.cricradio.presentation.dynamic_pages

import com.calsarel.cricradio.presentation.settings.ThemeModes

data class AppSettings(
    val theme: String = ThemeModes.DARK_MODE.displayName,
    val isNotificationAllowed: Boolean = false,
    val isDefaultNotificationAllowed: Boolean = false
)
