package com.calsarel.cricradio.data.remote

import android.util.Log
import com.calsarel.cricradio.data.di.dto.ball_by_ball_odds_data.BallByBallsOddsDto
import com.calsarel.cricradio.data.di.dto.run_chart.RunsChartDto
import com.calsarel.cricradio.data.di.dto.session_highlight.SessionHighlightsDto
import com.calsarel.cricradio.data.di.dto.weather_data_for_match.WeatherDataDto
import com.calsarel.cricradio.data.remote.mappers.toGraphData
import com.calsarel.cricradio.data.remote.mappers.toRunsChartData
import com.calsarel.cricradio.data.remote.mappers.toDetailedWeatherData
import com.calsarel.cricradio.domin.model.graph.GraphData
import com.calsarel.cricradio.domin.model.graph.RunsChartData
import com.calsarel.cricradio.domin.model.weather_data.DetailedWeatherData
import com.calsarel.cricradio.domin.repository.CricRadioApi
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.http.takeFrom
import io.ktor.utils.io.ByteReadChannel
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer

/**
 * Needed because KClass.serializer(), used to pick each DTO's serializer, is marked as internal
 * serialization API.
 */
@OptIn(InternalSerializationApi::class)
class CricRadioApiImpl(private val client: HttpClient) : CricRadioApi {

    /**
     * Fetches ball-by-ball odds for one innings and maps them to graph data; any failure in the
     * request, decoding or mapping returns null.
     */
    override suspend fun getBallByBallOdds(
        matchKey: String,
        teamName: String,
        innings: String,
        both: Boolean
    ): GraphData? {
        Log.d("PAGINATOR_TAG", "API /api/v1/ballbyballodds/getBallByBallOddsWithBreak " +
                "\nmatchKey:$matchKey " +
                "\nteamName:$teamName " +
                "\ninnings:$innings " +
                "\nboth:$both" +
                "\n--------------------------------------\n\n")
        return try {
            val response =
                client.get {
                    url {
                        // takeFrom must run before encodedPath, or it would overwrite the path
                        // with the one in BASE_URL.
                        takeFrom(BASE_URL)
                        encodedPath = USABLE_ENDPOINT_GET_BALL_BY_BALL_ODDS3
                        parameter("matchKey", matchKey)
                        parameter("teamName", teamName)
                        // The server expects the key "inning", although the argument is named
                        // innings.
                        parameter("inning", innings)
                        // The Boolean is sent as the text "true" or "false".
                        parameter("both", both)

                    }
                }
            // The body is taken as raw bytes instead of letting Ktor deserialize it;
            // decompressAndDecodeToJson turns it into the DTO.
            val responseContent = response.body<ByteReadChannel>()
            val decodedResponse =
                decompressAndDecodeToJson(responseContent, BallByBallsOddsDto::class.serializer())
            val data = decodedResponse.toGraphData()
            Log.d("PAGINATOR_TAG_GRAPH", "API /api/v1/ballbyballodds/getBallByBallOddsWithBreak res:${data.displayData.size}")
            Log.d("PAGINATOR_TAG_GRAPH", "--------------------------------------------------------------------------------------------------------")
            // Splitting the toString output on ", " puts each field on its own log line.
            Log.d("PAGINATOR_TAG_GRAPH", "API /api/v1/ballbyballodds/getBallByBallOddsWithBreak res first:${data.displayData.firstOrNull().toString().replace(", ","\n")}")
            Log.d("PAGINATOR_TAG_GRAPH", "--------------------------------------------------------------------------------------------------------")
            // Logs the second-to-last entry; on an empty list the index is -2 and getOrNull logs
            // "null" instead of throwing.
            Log.d(
                "PAGINATOR_TAG_GRAPH", "API /api/v1/ballbyballodds/getBallByBallOddsWithBreak res last:${
                    data.displayData.getOrNull(
                        data.displayData.lastIndex - 1
                    ).toString().replace(", ", "\n")
                }"
            )
            Log.d("PAGINATOR_TAG_GRAPH", "--------------------------------------------------------------------------------------------------------")
            Log.d("PAGINATOR_TAG_GRAPH", "API /api/v1/ballbyballodds/getBallByBallOddsWithBreak res last:${data.displayData.lastOrNull().toString().replace(", ","\n")}")
            Log.d("PAGINATOR_TAG_GRAPH", "--------------------------------------------------------------------------------------------------------")
            data
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("PAGINATOR_TAG", "API /api/v1/ballbyballodds/getBallByBallOddsWithBreak e:${e.stackTraceToString()}")
            return null
        }
    }

    /**
     * Unlike the other calls, a failure here returns an empty RunsChartData instead of null, so
     * callers always get a value.
     */
    override suspend fun getRunsChartData(
        matchKey: String,
        team: String,
        inning: String,
        type: String,
        ): RunsChartData {
        return try {
            val response = client.get {
                url {
                    takeFrom(BASE_URL)
                    encodedPath = USABLE_ENDPOINT_GET_RUNS_DATA
                    parameter("matchKey", matchKey)
                    parameter("teamName", team)
                    parameter("inning", inning)
                    parameter("type", type)
                }
            }
            val responseContent = response.body<ByteReadChannel>()
            val decodedResponse =
                decompressAndDecodeToJson(responseContent, RunsChartDto::class.serializer())
            val data = decodedResponse.toRunsChartData()
            Log.d(
                "PAGINATOR_TAG",
                "API /api/v1/match/matchOverData response size for $inning:${data.oversRuns.size}"
            )
            data
        } catch (e: Exception) {
            Log.d("PAGINATOR_TAG", "API /api/v1/match/matchOverData e:${e.stackTraceToString()}")
            return RunsChartData()
        }

    }

    override suspend fun getDetailedWeatherData(
        matchKey: String,
        location: String,
        format: String
    ): DetailedWeatherData? {
        return try {
                val response = client.get {
                    url {
                        takeFrom(BASE_URL)
                        encodedPath = USABLE_ENDPOINT_GET_DETAILED_WEATHER_DATA
                        parameter("location", location)
                        parameter("format",format)
                        parameter("matchKey", matchKey)

                    }
                }
                val responseContent = response.body<ByteReadChannel>()
            val decodedResponse =
                decompressAndDecodeToJson(responseContent, WeatherDataDto::class.serializer())
                // The safe call means a null decode result gives null instead of an exception.
                decodedResponse?.toDetailedWeatherData()
            } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    }

    /**
     * Returns the decoded DTO unmapped, or null if the request or decoding throws.
     */
    override suspend fun getMatchSessionHighlights(
        matchKey: String,
        inning: String
    ): SessionHighlightsDto? {
        return try {
            Log.d("PAGINATOR_TAG", "getMatchSessionHighlights: inning: $inning")
            val result = client.get {
                url {
                    takeFrom(BASE_URL)
                    encodedPath = USABLE_ENDPOINT_GET_MATCH_SESSION_HIGHLIGHTS
                    parameter("matchKey",matchKey)
                    parameter("inning", inning)

                }
            }
            val responseContent = result.body<ByteReadChannel>()
            val decodedResponse =
                decompressAndDecodeToJson(responseContent, SessionHighlightsDto::class.serializer())
            decodedResponse
        } catch (e: Exception) {
            Log.d("PAGINATOR_TAG", "getMatchSessionHighlights: ${e.stackTraceToString()}")
            null
        }
    }

}
