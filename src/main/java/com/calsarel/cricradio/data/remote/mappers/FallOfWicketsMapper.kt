/*
 * Builds a FallOfWicketsData from the response DTO by copying its message and turning each item of
 * its data list into a FallenWicketsData, field by field.
 */
package com.calsarel.cricradio.data.remote.mappers

import com.calsarel.cricradio.data.di.dto.fall_of_wickets_response_dto.FallOfWicketsResponseDto

fun FallOfWicketsResponseDto.toFallOfWicketsResponse(): FallOfWicketsData? {
    return try {

        // If responseData or its data list is null, wicketsList is null rather than the empty-list
        // default.
        FallOfWicketsData(
            responseData?.message,
            responseData?.data?.map {
                // A null item still yields an entry, with every field null.
                FallenWicketsData(
                    ballType = it?.ballType,
                    bye = it?.bye,
                    comment = it?.comment,
                    legBye = it?.legBye,
                    noBall = it?.noBall,
                    overStr = it?.overStr,
                    runs = it?.runs,
                    wicket = it?.wicket,
                    wide = it?.wide
                )
            })
    } catch (e: Exception) {
        // Any exception is printed and the caller gets null instead of a partial result.
        e.printStackTrace()
        null
    }
}
