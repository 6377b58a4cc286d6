/*
 * Maps a pin-match response into the overlay model PinnedMatchData. Only the result block is
 * needed. When it is present, its flat fields are copied and each nested section (market rate,
 * last commentary, market data, season, team short names) is rebuilt as a domain object, with the
 * top-level error message attached as errorFound.
 */
package com.calsarel.cricradio.data.remote.mappers

import com.calsarel.cricradio.data.di.dto.pin_match_response_dto.PinMatchResponseDto
import com.calsarel.cricradio.domin.model.overlay.A
import com.calsarel.cricradio.domin.model.overlay.B
import com.calsarel.cricradio.domin.model.overlay.DetailMarketRate
import com.calsarel.cricradio.domin.model.overlay.LastCommentary
import com.calsarel.cricradio.domin.model.overlay.MarketData
import com.calsarel.cricradio.domin.model.overlay.PinnedMatchData
import com.calsarel.cricradio.domin.model.overlay.Season
import com.calsarel.cricradio.domin.model.overlay.Teams

fun PinMatchResponseDto.toPinnedMatchDataResponse(): PinnedMatchData? {

    try {
        val result = responseData?.result

        // A null result means no pinned data at all, and the function falls through to return null
        // even if the error block carries a message.
        if (result != null) {
            // Nested domain objects are built unconditionally, so a missing section yields an
            // object with null fields, never a null section.
            return PinnedMatchData(
                announcement = result.announcement,
                shortName = result.shortName,
                detailMarketRate = DetailMarketRate(
                    onlyOversSession = result.detailMarketRate?.onlyOversSession
                ),
                format = result.format,
                key = result.key,
                lastCommentary = LastCommentary(
                    isDone = result.lastCommentary?.isDone,
                    primaryText = result.lastCommentary?.primaryText,
                    secondaryText = result.lastCommentary?.secondaryText,
                    tertiaryText = result.lastCommentary?.tertiaryText
                ),
                marketData = MarketData(
                    back = result.marketData?.back,
                    lay = result.marketData?.lay,
                    name = result.marketData?.name,
                    shortName = result.marketData?.shortName
                ),
                overs = result.overs,
                relatedName = result.relatedName,
                runs = result.runs,
                season = Season(
                    key = result.season?.key,
                    name = result.season?.name
                ),
                status = result.status,
                teams = Teams(
                    a = A(
                        shortName = result.teams?.a?.shortName
                    ),
                    b = B(
                        shortName = result.teams?.b?.shortName
                    )
                ),
                wickets = result.wickets,
                errorFound = this.error?.responseMessage
            )
        }

    } catch (e: Exception) {
    }
    // Reached both when result is null and when mapping throws, since the catch above swallows the
    // exception without logging.
    return null
}
