/*
 * Ranking screen state, holding either the ranking DTO or an error; loading defaults to false.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.ranking

import com.calsarel.cricradio.data.di.dto.ranking.RankingInfoDto

data class RankingInfoState(
    val isLoading:Boolean  =false,
    val error:String?=null,
    val rankingInfo:RankingInfoDto? = null
)
