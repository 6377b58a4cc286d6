/*
 * Lists the two theme choices, each paired with a label for display.
 */
package com.calsarel.cricradio.presentation.settings

enum class ThemeModes(val displayName: String) {
    DARK_MODE("Dark Mode"),
    LIGHT_MODE("Light Mode");
}
