/*
 * Adapts a per-item content-type lambda into a lookup by index in rankList; an out-of-range index
 * throws.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.ranking

class RanksFieldsContentType(private val contentType : (RankData) -> Any?, private val rankList : List<RankData>) : Function1<Int, Any?>{
    override fun invoke(p1: Int): Any?  = contentType(rankList[p1])
}
