/*
 * Defines the three gender choices a match filter can take.
 */
package com.calsarel.cricradio.presentation.all_matches_screen

enum class GenderFilters {
    All,
    Men,
    Women,
}
