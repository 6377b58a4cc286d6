/*
 * Lists five search categories, matching the five lists that Result holds.
 */
package com.calsarel.cricradio.data.di.dto.search_dto

enum class SearchType {
    MATCH, SERIES, VENUE, TEAM, PLAYER
}
