/*
 * Lists the five match format choices for filtering, All among them.
 */
package com.calsarel.cricradio.presentation.all_matches_screen

enum class FormatFilters {
    All,
    T20,
    Test,
    ODI,
    League,
}
