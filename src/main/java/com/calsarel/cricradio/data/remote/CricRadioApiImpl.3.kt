package com.calsarel.cricradio.data.remote

import android.util.Log
import com.calsarel.cricradio.data.di.dto.match_highlights.MatchHighlightsDto
import com.calsarel.cricradio.data.di.dto.news.NewsDto
import com.calsarel.cricradio.data.di.dto.shorts.ShortsDto
import com.calsarel.cricradio.data.di.dto.stats.StatsDto
import com.calsarel.cricradio.data.remote.mappers.toHighlightsResponse
import com.calsarel.cricradio.data.remote.mappers.toHomeNews
import com.calsarel.cricradio.data.remote.mappers.toShortsData
import com.calsarel.cricradio.data.remote.mappers.toHomeStats
import com.calsarel.cricradio.domin.model.highlights_data_response.MatchHighlightsResponse
import com.calsarel.cricradio.domin.model.home_news.HomeNews
import com.calsarel.cricradio.domin.model.home_stats.HomeStats
import com.calsarel.cricradio.domin.model.shorts.ShortsData
import com.calsarel.cricradio.domin.repository.CricRadioApi
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.http.appendPathSegments
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.printStack
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer

/**
 * KClass.serializer() is marked InternalSerializationApi, so this opt-in is needed for the
 * serializer lookups below.
 */
@OptIn(InternalSerializationApi::class)
class CricRadioApiImpl(
    private val client: HttpClient
): CricRadioApi {

    // APIs
    override suspend fun getHomeNews(
        limit: Int,
        page: Int,
        tag: String?
    ): HomeNews? {
        // Any failure in the request, decompression, decoding or mapping ends up as null, so
        // callers cannot tell an error from an empty result.
        return try {

            println("calling_api_for_stories :1: $tag")

            val response = client.get {
                url {
                    appendPathSegments("news")
                    parameter("limit", limit)
                    parameter("page", page)
                    // Ktor's parameter() skips null values, so a null tag leaves "tag" out of the
                    // query instead of sending it empty.
                    parameter("tag", tag)
                }
            }

            // The body is read as a raw byte channel, so the client's own body conversion is
            // bypassed and decoding is left to decompressAndDecodeToJson.
            val byteChannel: ByteReadChannel = response.body<ByteReadChannel>()
            val dto = decompressAndDecodeToJson(byteChannel, NewsDto::class.serializer())
            // A null from decoding passes straight through as a null result.
            dto?.toHomeNews()

        } catch (e: Exception) {
            e.printStack()
            null
        }
    }

    override suspend fun getHomeStats(
        limit: Int,
        page: Int,
        tag: String?
    ): HomeStats? {
        return try {

            println("calling_api_for_stories :2: $tag")

            val response = client.get {
                url {
                    appendPathSegments("stats")
                    parameter("limit", limit)
                    parameter("page", page)
                    parameter("tag", tag)
                }
            }

            val byteChannel: ByteReadChannel = response.body<ByteReadChannel>()
            val dto = decompressAndDecodeToJson(byteChannel, StatsDto::class.serializer())

            dto?.toHomeStats()

        } catch (e: Exception) {
            e.printStack()
            null
        }
    }

    override suspend fun getHomeShorts(deviceId: String?): ShortsData? {
        return try {
            val response = client.get {
                url {
                    appendPathSegments("shorts")
                    // A null deviceId leaves the parameter out of the request.
                    parameter("deviceId", deviceId)
                }
            }

            val byteChannel: ByteReadChannel = response.body<ByteReadChannel>()
            val dto = decompressAndDecodeToJson(byteChannel, ShortsDto::class.serializer())

            dto?.toShortsData()
        } catch (e: Exception) {
            e.printStack()
            null
        }
    }

    override suspend fun getHighlights(
        matchKey: String?,
        currentInning: String?,
        currentTeam: String?,
        others: Boolean,
        both: Boolean,
        page: String?,
        limit: String?,
        searchKey: String?
    ): MatchHighlightsResponse? {

        try {
            Log.d("PAGINATOR_TAG", "getHighlights API limit: $limit")
            val response = client.get {
                url {
                    appendPathSegments("highlights")
                    parameter("matchKey", matchKey)
                    parameter("currentInning", currentInning)
                    parameter("currentTeam", currentTeam)
                    // Unlike the nullable arguments, these two Booleans are sent on every call, as
                    // "true" or "false".
                    parameter("others", others)
                    parameter("both", both)
                    // page and limit are passed as strings, and each is dropped when null.
                    parameter("page", page)
                    parameter("limit", limit)
                    parameter("searchKey", searchKey)
                }
            }

            val byteChannel: ByteReadChannel = response.body<ByteReadChannel>()
            val dto = decompressAndDecodeToJson(byteChannel, MatchHighlightsDto::class.serializer())

            return dto?.toHighlightsResponse()

        } catch (e: Exception) {
            e.printStack()
        }
        return null
    }
}
