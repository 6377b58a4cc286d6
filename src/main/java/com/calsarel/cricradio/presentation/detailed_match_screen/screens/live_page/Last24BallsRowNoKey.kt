/*
 * Item function that returns null for every item, whatever it is.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page

object Last24BallsRowNoKey : (Any?) -> Nothing? {

    override fun invoke(item: Any?): Nothing? = null
}
