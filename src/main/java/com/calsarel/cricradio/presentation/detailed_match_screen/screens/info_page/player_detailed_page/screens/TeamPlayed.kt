/*
 * Pairs a team name with a logo link that defaults to a fixed image, while an explicit null stays
 * null.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page.player_detailed_page.screens

data class TeamPlayed(
    val teamName: String,
    val teamLogo: String? = "https://s3.us-east-1.amazonaws.com/cdn.designcrowd.com/blog/70-purple-logos-for-a-powerful-brand/eagle-logo-by-alex-marlow-dribbble.png"

)
