package com.calsarel.cricradio.data.remote

import com.calsarel.cricradio.data.di.dto.pin_match_response_dto.PinMatchResponseDto
import com.calsarel.cricradio.data.di.dto.player_data_response_dto.PlayerDataDto
import com.calsarel.cricradio.data.di.dto.player_stats_response_dto.batsman_response_dto.BatsmanStatsResponseDto
import com.calsarel.cricradio.data.di.dto.player_stats_response_dto.bowler_response_dto.BowlerStatsResponseDto
import com.calsarel.cricradio.data.di.dto.result_data_dto.ResultDataDto
import com.calsarel.cricradio.data.remote.mappers.toBatsmanStatsResponse
import com.calsarel.cricradio.data.remote.mappers.toBowlerStatsResponse
import com.calsarel.cricradio.data.remote.mappers.toPinnedMatchDataResponse
import com.calsarel.cricradio.data.remote.mappers.toPlayerDataResponseDto
import com.calsarel.cricradio.domin.model.batsman_stats_response.PlayerStatsBatsmanResponse
import com.calsarel.cricradio.domin.model.bowler_stats_response.PlayerStatsBowlerResponse
import com.calsarel.cricradio.domin.model.overlay.PinnedMatchData
import com.calsarel.cricradio.domin.model.players_data_response.PlayersResponseData
import com.calsarel.cricradio.domin.repository.CricRadioApi
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.request
import io.ktor.http.HttpMethod
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.printStack
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer

/*
 * Remote implementation of the cricket radio API. The suspend calls build and run the HTTP
 * requests for results, player data, batsman and bowler statistics and pinned match data,
 * and map each response to its domain model.
 */
class CricRadioApiImpl constructor(private val client: HttpClient): CricRadioApi {

    /**
     * KClass.serializer() is marked InternalSerializationApi, so the opt-in is required for it to
     * compile. getPlayerData needs the same opt-in.
     */
    @OptIn(InternalSerializationApi::class)
    override suspend fun getResultData(
        category: String,
        startDate: String,
        endDate: String,
        pageNo: String,
        limit: String
    ): ResultDataDto? {
        // Any failure returns null after printing the stack trace, so callers cannot tell a
        // network error from a decoding error. This covers building the URL, the request and
        // decoding.
        return try {
            // The body is read as a raw ByteReadChannel and passed to decompressAndDecodeToJson
            // with the DTO serializer. body<T>() does not decode this response here, unlike the
            // stats and pin calls.
            client.request(
                HttpRequestBuilder().apply {
                    url(
                        getResultDataUrl(
                            requestBuilder = this,
                            category = category,
                            startDate = startDate,
                            pageNo = pageNo,
                            limit = limit,
                            endDate = endDate
                        )
                    )
                    method = HttpMethod.Get
                }
            ).body<ByteReadChannel>().decompressAndDecodeToJson(
                ResultDataDto::class.serializer()
            )
        }catch (e: Exception){
            e.printStackTrace()
            null
        }
    }

    @OptIn(InternalSerializationApi::class)
    override suspend fun getPlayerData(gender: String): PlayersResponseData? {
        // This stays null if any step throws or the decoder yields null, so null is the only
        // failure signal returned.
        var playerDataResponse: PlayersResponseData? = null
        try {
            val response: PlayerDataDto? = client.request(
                HttpRequestBuilder().apply {
                    url(
                        getPlayerDataUrl(
                            requestBuilder = this,
                            gender = gender
                        )
                    )
                    method = HttpMethod.Get
                }
            ).body<ByteReadChannel>().decompressAndDecodeToJson(
                PlayerDataDto::class.serializer()
            )
            // The decoded DTO is nullable, so mapping to the domain model runs only when decoding
            // produced a value.
            response?.let {
                val data = it.toPlayerDataResponseDto()
                playerDataResponse = data
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
        return playerDataResponse
    }

    override suspend fun getBatsmanStatsData(
        key: String,
        inning: String,
        playerName: String,
        playerType: String
    ): PlayerStatsBatsmanResponse? {
        // Unlike the result and player calls, body<BatsmanStatsResponseDto>() decodes directly
        // with the client's configured conversion and skips decompressAndDecodeToJson. Any
        // exception, including one from the mapper, returns null.
        return try {
            client.request(
               HttpRequestBuilder().apply {
                   url(
                       getBatsmanStatsDataUrl(
                           requestBuilder = this,
                           key = key,
                           inning = inning,
                           playerName = playerName,
                           playerType = playerType
                       )
                   )
                   method = HttpMethod.Get
               }
            ).body<BatsmanStatsResponseDto>().toBatsmanStatsResponse()
        }catch (e: Exception){
            e.printStack()
            null
        }
    }

    override suspend fun getBowlerStatsData(
        key: String,
        inning: String,
        playerName: String,
        playerType: String
    ): PlayerStatsBowlerResponse? {
        // This mirrors getBatsmanStatsData. It decodes with body<T>() and returns null on any
        // exception.
        return try {
            client.request(
                HttpRequestBuilder().apply {
                    url(
                        getBowlerStatsDataUrl(
                            requestBuilder = this,
                            key = key,
                            inning = inning,
                            playerName = playerName,
                            playerType = playerType
                        )
                    )
                    method = HttpMethod.Get
                }
            ).body<BowlerStatsResponseDto>().toBowlerStatsResponse()
        }catch (e: Exception){
            e.printStack()
            null
        }
    }

    override suspend fun getPinMatchData(
        matchKey: String,
        odds: Boolean
    ): PinnedMatchData? {
        // This stays null when the request or decoding throws, or when the body decodes to null.
        var pinnedMatchData: PinnedMatchData? = null
        try {
            // The body is requested as the nullable PinMatchResponseDto?, which is why the null
            // check below is needed before mapping.
            val response: PinMatchResponseDto? = client.request(
                HttpRequestBuilder().apply {
                    url(
                        getPinMatchDataUrl(
                            requestBuilder = this,
                            matchKey = matchKey,
                            odds = odds
                        )
                    )
                    method = HttpMethod.Get
                }
            ).body<PinMatchResponseDto?>()
            response?.let {
                pinnedMatchData = response.toPinnedMatchDataResponse()
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
        return pinnedMatchData
    }
}
