package com.calsarel.cricradio.data.remote

import android.util.Log
import com.calsarel.cricradio.data.di.dto.analytics_response_dto.AnalyticsResponseDto
import com.calsarel.cricradio.data.di.dto.dynamic_tab_dto.DynamicTabResponseDto
import com.calsarel.cricradio.data.di.dto.fall_of_wickets_response_dto.FallOfWicketsResponseDto
import com.calsarel.cricradio.data.di.dto.home_score_card.ScoreCardDto
import com.calsarel.cricradio.data.remote.mappers.FallOfWicketsData
import com.calsarel.cricradio.data.remote.mappers.toFallOfWicketsResponse
import com.calsarel.cricradio.data.remote.mappers.toHomeScoreCardData
import com.calsarel.cricradio.domin.model.score_cards.HomeScoreCards
import com.calsarel.cricradio.domin.repository.CricRadioApi
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.prepareRequest
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.printStack
import javax.inject.Inject
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer

// Responses are read as raw byte channels and decoded by decompressAndDecodeToJson.
@OptIn(InternalSerializationApi::class)
class CricRadioApiImpl @Inject constructor(
    private val client: HttpClient
) : CricRadioApi {


    /**
     * A null argument is written into the query as the literal text "null", and each value is
     * inserted exactly as given, with no encoding at this point.
     */
    private fun getFallOfWicketsUrl(
        pageNo: String?,
        limit: String?,
        currentTeam: String?,
        currentInning: String?,
        wicketStr: String?,
        matchKey: String?,
    ) = "https://api.scores-one.example/api/v1/match-meta-data.bin?pageNo=$pageNo&limit=$limit&currentTeam=$currentTeam&currentInning=$currentInning&wicketStr=$wicketStr&matchKey=$matchKey"

    /**
     * Returns null when the request, decoding or mapping throws, or when decoding yields null. The
     * failure is only printed and never rethrown.
     */
    override suspend fun getFallOfWickets(
        pageNo: String?,
        limit: String?,
        currentTeam: String?,
        currentInning: String?,
        wicketStr: String?,
        matchKey: String?,
    ): FallOfWicketsData? {
        // Stays null unless every step below completes.
        var data: FallOfWicketsData? = null
        try {
            val call = client.prepareRequest {
                url {
                    takeFrom(
                        getFallOfWicketsUrl(
                            pageNo,
                            limit,
                            currentTeam,
                            currentInning,
                            wicketStr,
                            matchKey
                        )
                    )
                }
                method = HttpMethod.Get
            }.execute()
            // The body is taken as raw bytes because decompressAndDecodeToJson turns the .bin
            // payload into the DTO.
            val result = call.body<ByteReadChannel>()
            val decodedData = decompressAndDecodeToJson(result, FallOfWicketsResponseDto::class.serializer())
            // A null decode result skips mapping and leaves data null.
            data = decodedData?.toFallOfWicketsResponse()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return data
    }


    private fun getScoreCardUrl() = "https://api.scores-one.example/api/v1/dynamicTab1-data.bin"

    /**
     * Returns null on any thrown exception or a null decode. The message is logged under
     * PAGINATOR_TAG before the stack trace.
     */
    override suspend fun getScoreCard(): HomeScoreCards? {
        var data: HomeScoreCards? = null
        try {
            val call = client.prepareRequest {
                url { takeFrom(getScoreCardUrl()) }
                method = HttpMethod.Get
            }.execute()
            val result = call.body<ByteReadChannel>()
            val decodedData = decompressAndDecodeToJson(result, ScoreCardDto::class.serializer())
            data = decodedData?.toHomeScoreCardData()
        } catch (e: Exception) {
            Log.d("PAGINATOR_TAG", "e: ${e.message}")
            e.printStack()
        }
        return data
    }


    private fun getDynamicTabUrl() = "https://feed.scores-two.example/api/v1/getAllMatches.bin"
    /**
     * Returns the decoded DTO without mapping, or null when the fetch or decode fails.
     */
    override suspend fun getDynamicTabResponse(): DynamicTabResponseDto? {
        var data: DynamicTabResponseDto? = null
        try {
            val call = client.prepareRequest {
                url { takeFrom(getDynamicTabUrl()) }
                method = HttpMethod.Get
            }.execute()
            val result = call.body<ByteReadChannel>()
            data = decompressAndDecodeToJson(result, DynamicTabResponseDto::class.serializer())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return data
    }


    /**
     * A null matchKey is sent as matchKey=null.
     */
    private fun getAnalyticsUrl(matchKey: String?) = "https://stats.scores-three.example/api/v2/get-analytics?matchKey=${matchKey}"

    /**
     * Returns null on failure, like the other fetches. This endpoint has no .bin suffix but still
     * goes through the same decoder.
     */
    override suspend fun getAnalyticsData(matchKey: String?): AnalyticsResponseDto? {
        var data: AnalyticsResponseDto? = null
        try {
            val call = client.prepareRequest {
                url { takeFrom(getAnalyticsUrl(matchKey)) }
                method = HttpMethod.Get
            }.execute()
            val result = call.body<ByteReadChannel>()
            data = decompressAndDecodeToJson(result, AnalyticsResponseDto::class.serializer())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return data
    }
}
