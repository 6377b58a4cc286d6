/*
 * Maps a list index to the caller's key for the RankData at that position.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.ranking

class RanksFieldsKey(private val key : (RankData) -> Any?, private val rankList : List<RankData>) : Function1<Int, Any?>{
    override fun invoke(p1: Int): Any? = key(rankList[p1])
}
