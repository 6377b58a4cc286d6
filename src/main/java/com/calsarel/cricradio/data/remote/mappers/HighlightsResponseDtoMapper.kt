/*
 * Converts the highlights DTO into the domain response by copying each highlight's fields one to
 * one, together with the response message. If an exception occurs, null is returned instead.
 */
package com.calsarel.cricradio.data.remote.mappers

import com.calsarel.cricradio.data.di.dto.match_highlights.MatchHighlightsDto
import com.calsarel.cricradio.domin.model.highlights_data_response.Highlight
import com.calsarel.cricradio.domin.model.highlights_data_response.MatchHighlightsResponse

fun MatchHighlightsDto.toHighlightsResponse(): MatchHighlightsResponse? {
    // Prints the whole DTO through its toString to standard output on every call.
    println("MatchHighlightsDto: $this")
    return try {
        // highlights is null when responseData or its list is null, and empty when the list is
        // empty.
        MatchHighlightsResponse(
            highlights = this.responseData?.highlightsList
                ?.map {
                    Highlight(
                        id = it.id,
                        ballType = it.ballType,
                        comment = it.comment,
                        overStr = it.overStr,
                        runs = it.runs,
                        wicket = it.wicket,
                        wicketName = it.wicketName
                    )
                },
            message = this.responseData?.message
        )
    } catch (e: Exception) {
        e.printStackTrace()
        // Callers must handle a null result as well as null highlights.
        null
    }
}
