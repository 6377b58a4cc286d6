/*
 * The three match formats a ranking can be requested for.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.ranking

enum class RankingCategory {
    TEST,
    T20,
    ODI
}
