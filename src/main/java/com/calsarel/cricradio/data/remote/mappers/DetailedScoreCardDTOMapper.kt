/*
 * Copies the id, format, status, completion date and innings batting order from a detailed
 * scorecard response into a DetailedScoreCard. The date and batting-order objects are passed on as
 * they come.
 */
package com.calsarel.cricradio.data.remote.mappers

import com.calsarel.cricradio.data.di.dto.detailed_score_card.DetailedScoreCardDto
import com.calsarel.cricradio.data.di.dto.detailed_score_card.Result

fun DetailedScoreCardDto.toDetailedScoreCardData(): DetailedScoreCard? {
    // A missing response or result becomes a default Result, so the fields come from that default
    // instead of the function returning null.
    val scoreCard = responseData?.result?: Result()
    return try {
        DetailedScoreCard(
            id = scoreCard.id,
            format = scoreCard.format,
            status = scoreCard.status,
            completeDate = scoreCard.completeDate,
            inningsBattingOrder = scoreCard.inningsBattingOrder
        )
    }catch (_: Exception){
        null
    }
}
