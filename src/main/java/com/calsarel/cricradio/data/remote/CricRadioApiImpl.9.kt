package com.calsarel.cricradio.data.remote

import android.util.Log
import com.calsarel.cricradio.data.di.dto.get_user_notification_response_dto.ActiveUserNotificationsDto
import com.calsarel.cricradio.data.di.dto.live_score_card_response_dto.MiniScorecardResponseDto
import com.calsarel.cricradio.data.di.dto.odds_timestamp_dto_response.OddsTimestampDtoResponse
import com.calsarel.cricradio.data.di.dto.records_dtos.series.base_response.SeriesRecordsDto
import com.calsarel.cricradio.data.di.dto.team_partnership_dto.TeamPartnershipDtoResponse
import com.calsarel.cricradio.data.remote.mappers.toActiveUserNotifications
import com.calsarel.cricradio.data.remote.mappers.toMiniScorecardData
import com.calsarel.cricradio.data.remote.mappers.toOddsTimestampResponse
import com.calsarel.cricradio.data.remote.mappers.toTeamPartnershipData
import com.calsarel.cricradio.domin.model.get_user_notification.ActiveUserNotifications
import com.calsarel.cricradio.domin.model.live_score_card_data.MiniScorecardData
import com.calsarel.cricradio.domin.model.odds_timestamp_response.OddsTimestampResponse
import com.calsarel.cricradio.domin.repository.CricRadioApi
import com.calsarel.cricradio.presentation.team_partnership_data.TeamPartnershipData
import com.calsarel.cricradio.presentation.team_partnership_data.TeamPartnershipRequestBody
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.path
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.printStack
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer

/**
 * Implements CricRadioApi on top of a Ktor HttpClient. Every method calls HTTPS on
 * CricRadioApi.HOST and returns null if any Exception is thrown, so callers see the same null for
 * a failed request and for an empty body.
 */
class CricRadioApiImpl (
    private val client: HttpClient
) : CricRadioApi {

    override suspend fun getMiniScorecard(
        matchKey: String
    ): MiniScorecardData? {
        // Null here means either an exception or a body that decoded to null. The mapper runs only
        // on a non-null DTO.
        return try {
            val response = client.get {
                url {
                    protocol = URLProtocol.HTTPS
                    host = CricRadioApi.HOST
                    path(GET_MINI_SCORECARD_DATA)
                    // The match key is sent as a query parameter, not as a path segment.
                    parameter(MATCH_KEY, matchKey)

                }
            }.body<MiniScorecardResponseDto?>()?.toMiniScorecardData()

            response
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override suspend fun getActiveNotifications(
        token: String,
        guestUserId: String
    ): ActiveUserNotifications? {
        return try {
            val response =  client.get {
                url {
                    protocol = URLProtocol.HTTPS
                    host = CricRadioApi.HOST
                    path(GET_ACTIVE_NOTIFICATIONS)
                    parameter(TOKEN, token)
                    parameter(GUEST_USER_ID,guestUserId)
                    Log.d("NOTIFICATION_RESPONSE_URL", "${this.url}")
                }
            }.body<ActiveUserNotificationsDto?>()?.toActiveUserNotifications()
            Log.d("NOTIFICATION_RESPONSE", "GET token: ***")
            Log.d("NOTIFICATION_RESPONSE", "guestUserId: $guestUserId")
            Log.d("NOTIFICATION_RESPONSE", "GET response: $response")
            response
        } catch (e: Exception) {
            e.printStackTrace()
            e.printStackTrace()
            null
        }
    }

    /**
     * The opt-in is needed because serializer() is called on a KClass, which kotlinx.serialization
     * marks as internal API.
     */
    @OptIn(InternalSerializationApi::class)
    override suspend fun getOddsTimeStampData(
        matchKey: String,
        timestamp: String
    ): OddsTimestampResponse? {
        return try {
            // The body is read as a raw ByteReadChannel and passed through
            // decompressAndDecodeToJson instead of being decoded with body<Dto>(). The payload has
            // to go through that decompression step before it can be decoded.
            val response = client.get {
                url {
                    protocol = URLProtocol.HTTPS
                    host = CricRadioApi.HOST
                    path(GET_ODDS_TIMESTAMP_DATA)
                    parameter(MATCH_KEY, matchKey)
                    parameter(TIMESTAMP, timestamp)
                }
            }.body<ByteReadChannel>()
                .decompressAndDecodeToJson(OddsTimestampDtoResponse::class.serializer())
                ?.toOddsTimestampResponse()
            response
        } catch (e: Exception) {
            Log.d("PAGINATOR_TAG", "getOddsTimeStampData e: ${e.stackTraceToString()}")
            null
        }
    }

    override suspend fun getTeamPartnershipData(partnershipBody: TeamPartnershipRequestBody): TeamPartnershipData? {
        return try {
            Log.d("PAGINATOR_TAG", "partnershipBody: $partnershipBody")
            val response = client.post {
                url {
                    protocol = URLProtocol.HTTPS
                    host = CricRadioApi.HOST
                    path(GET_TEAM_PARTNERSHIP_DATA)
                    contentType(ContentType.Application.Json)
                    setBody(partnershipBody)
                }
            }.body<TeamPartnershipDtoResponse?>()?.toTeamPartnershipData()

            response
        } catch (e: Exception) {
            e.printStack()
            null
        }
    }

    /**
     * T is erased at runtime, so the caller must supply the serializer for SeriesRecordsDto<T>.
     * The response takes the same decompress-then-decode path as the odds call.
     */
    override suspend fun <T: Any> getSeriesRecords(
        playerType: String,
        statType: String,
        key: String,
        resultSerializer: KSerializer<SeriesRecordsDto<T>>
    ): SeriesRecordsDto<T>? {
        return try {
            val response = client.get {
                url {
                    protocol = URLProtocol.HTTPS
                    host = CricRadioApi.HOST
                    path(GET_SERIES_RECORDS)
                    parameter(SERIES_KEY, key)
                    parameter(STAT_TYPE, statType)
                    parameter(PLAYER_TYPE, playerType)
                }
            }.body<ByteReadChannel>()
                .decompressAndDecodeToJson(resultSerializer)
            Log.d("PAGINATOR_TAGRECORDS", "getSeriesStats res: $response")
            response
        } catch (e: Exception) {
            Log.d("PAGINATOR_TAGRECORDS", "getSeriesStats e: ${e.stackTraceToString()}")
            null
        }
    }
}
