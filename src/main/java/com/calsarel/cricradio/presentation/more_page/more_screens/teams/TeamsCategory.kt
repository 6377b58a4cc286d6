/*
 * Lists the four team groupings: international, domestic, league and women.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.teams

enum class TeamsCategory() {
    International,
    Domestic,
    League,
    Women;
}
