/*
 * Composable item content that draws RanksField for the RankData at the given index of rankList.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.ranking

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class RanksFieldsItemContent(private val rankList : List<RankData>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        RanksField(rankList[index])
    }
}
