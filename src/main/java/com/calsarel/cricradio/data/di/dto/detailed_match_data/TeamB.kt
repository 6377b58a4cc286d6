/*
 * Holds a team name plus back and lay values as nullable strings, each defaulting to null.
 */
package com.calsarel.cricradio.data.di.dto.detailed_match_data

data class TeamB(
    val name: String?=null,
    val back: String?=null,
    val lay: String?=null
)
