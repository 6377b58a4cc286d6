package com.calsarel.cricradio.data.remote

import android.util.Log
import com.calsarel.cricradio.data.di.dto.records_dtos.series.base_response.SeriesRecordsDto
import com.calsarel.cricradio.data.di.dto.reward_points.RewardPointsDto
import com.calsarel.cricradio.data.di.dto.team_matches.TeamMatchesResponseDto
import com.calsarel.cricradio.data.di.dto.team_squad.TeamSquadResponseDto
import com.calsarel.cricradio.data.remote.mappers.toPlayerDataResponseDto
import com.calsarel.cricradio.data.remote.mappers.toTeamMatchesResponse
import com.calsarel.cricradio.domin.model.players_data_response.PlayersResponseData
import com.calsarel.cricradio.domin.model.score_cards.HomeScoreCards
import com.calsarel.cricradio.domin.repository.CricRadioApi
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.http.HttpMethod
import io.ktor.utils.io.ByteReadChannel
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer

class CricRadioApiImpl(private val client: HttpClient) : CricRadioApi {

    /**
     * The caller passes the serializer because T is erased at runtime and cannot be looked up
     * here.
     */
    override suspend fun <T> getTeamRecords(
        playerType: String,
        statType: String,
        key: String,
        format: String,
        resultSerializer: KSerializer<SeriesRecordsDto<T>>
    ): SeriesRecordsDto<T>? {
        // Any failure in the request, the body read, decoding or the cast is caught and returned
        // as null, so callers cannot tell a failed call from an empty result.
        return try {
            Log.d(
                "PAGINATOR_TAG",
                "getTeamRecords: $playerType, $statType, $key, $format"
            )
            // Only query parameters are set, so the host and path must come from the client's
            // default request settings.
            val response = client.request {
                url {
                    parameter("playerType", playerType)
                    parameter("statType", statType)
                    parameter("format", format)
                    parameter("key", key)
                }
                method = HttpMethod.Get
            }

            // The body is read as a raw channel so that decoding happens here rather than in the
            // client's content negotiation.
            val payloadBytes = response.body<ByteReadChannel>()

            // Only SeriesRecordsDto is checked at runtime, not T. A null result passes the cast,
            // and a non-null value of another type throws, which the catch below turns into null.
            val res = decompressAndDecodeToJson(payloadBytes, resultSerializer) as SeriesRecordsDto<T>?

            Log.d("PAGINATOR_TAGRECORDS", "getTeamRecords res: $res")
            res
        } catch (e: Exception) {
            Log.d("PAGINATOR_TAGRECORDS", "getTeamRecords e: ${e.stackTraceToString()}")
            null
        }
    }

    /**
     * Looking up a serializer from a KClass is marked as an internal serialization API, so it
     * needs this opt-in.
     */
    @OptIn(InternalSerializationApi::class)
    override suspend fun getTeamMatches(
        teamName: String,
        pageNo: String,
        limit: String,
        type: String
    ): HomeScoreCards? {
        return try {
            Log.d("PAGINATOR_TAG", "TEAM_MATCHES: $teamName, $pageNo, $limit, $type")
            val response = client.request {
                url {
                    parameter("teamName", teamName)
                    parameter("pageNo", pageNo)
                    parameter("limit", limit)
                    parameter("type", type)
                }
                method = HttpMethod.Get
            }
            val payloadBytes = response.body<ByteReadChannel>()
            val res = decompressAndDecodeToJson(
                payloadBytes,
                TeamMatchesResponseDto::class.serializer()
            ) as TeamMatchesResponseDto?
            res?.let {
                // Runs only when decoding gave a non-null DTO, so a null decode result reaches the
                // caller as null.
                res.toTeamMatchesResponse()
            }.also {
                Log.d("PAGINATOR_TAG", "getTeamMatches res: $it")
            }
        } catch (e: Exception) {
            Log.d("PAGINATOR_TAG", "TEAM_MATCHES e: ${e.stackTraceToString()}")
            null
        }
    }

    @OptIn(InternalSerializationApi::class)
    override suspend fun getTeamSquad(teamName: String): PlayersResponseData? {
        return try {
            val response = client.request {
                url {
                    parameter("teamName", teamName)
                }
                method = HttpMethod.Get
            }
            val payloadBytes = response.body<ByteReadChannel>()
            val teamSquadResponseDto = decompressAndDecodeToJson(
                payloadBytes,
                TeamSquadResponseDto::class.serializer()
            ) as TeamSquadResponseDto?

            val res: PlayersResponseData? = teamSquadResponseDto?.let {
                toPlayerDataResponseDto(it)
            }
            res
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @OptIn(InternalSerializationApi::class)
    override suspend fun getUserRewardPoints(accessToken: String): RewardPointsDto? {
        return try {
            val response = client.request {
                url {
                    parameter("accessToken", accessToken)
                }
                method = HttpMethod.Get
            }
            val payloadBytes = response.body<ByteReadChannel>()
            val rewardPointsResponseDto = decompressAndDecodeToJson(
                payloadBytes,
                RewardPointsDto::class.serializer()
            )
            rewardPointsResponseDto as RewardPointsDto?
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
