/*
 * Live-page state: the commentary text and the runs of each event, both empty by default.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page

data class LiveMatchState(
    val commentary: String = "",
    val runsEvents: List<RunsEvent> = emptyList()
)

data class RunsEvent(val runs: Int)
