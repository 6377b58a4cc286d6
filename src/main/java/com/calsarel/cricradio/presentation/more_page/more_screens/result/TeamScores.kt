/*
 * Holds one team's runs, overs and wickets as text, each defaulting to "--".
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.result

data class TeamScores(val runs: String? = "--", val overs: String?="--", val wickets: String?="--")
