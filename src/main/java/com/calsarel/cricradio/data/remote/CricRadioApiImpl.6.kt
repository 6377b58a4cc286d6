package com.calsarel.cricradio.data.remote

import com.calsarel.cricradio.data.di.dto.all_series_dto.AllSeriesDto
import com.calsarel.cricradio.data.di.dto.players4or6s.Players4or6sResponseDto
import com.calsarel.cricradio.data.di.dto.ranking.RankingInfoDto
import com.calsarel.cricradio.data.di.dto.series_info_data.SeriesInfoDto
import com.calsarel.cricradio.data.di.dto.user_profile_response_dto.UserProfileResponseDto
import com.calsarel.cricradio.data.remote.mappers.toUserProfileResponseData
import com.calsarel.cricradio.domin.model.user_profile_data.UserProfileResponse
import com.calsarel.cricradio.domin.repository.CricRadioApi
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.printStack
import kotlinx.serialization.serializer

// Each call reads the raw response channel and decompresses and decodes it; any failure yields null.
class CricRadioApiImpl(
    private val client: HttpClient
) : CricRadioApi {

    override suspend fun getSeriesInfoData(type: String, key: String): SeriesInfoDto? {
        return try {
            // The body is taken as a raw channel so the bytes reach decompressAndDecodeToJson as
            // sent, instead of being parsed by the client.
            val channel = client.get { url { seriesInfoUrlBlock(type, key) } }.body<ByteReadChannel>()
            decompressAndDecodeToJson(channel, SeriesInfoDto::class.serializer())
        } catch (e: Exception) {
            // Network, decompression and decoding errors all end here, so callers get null and
            // cannot tell a failed request from absent data.
            e.printStack()
            null
        }
    }

    override suspend fun getRankingsData(
        gender: String,
        category: String,
        filter: String
    ): RankingInfoDto? {
        return try {
            // Arguments go to rankingsUrlBlock as category, gender, filter, not in this method's
            // parameter order, so reordering either side changes which value lands where.
            val channel = client.get { url { rankingsUrlBlock(category, gender, filter) } }.body<ByteReadChannel>()
            decompressAndDecodeToJson(channel, RankingInfoDto::class.serializer())
        } catch (e: Exception) {
            e.printStack()
            null
        }
    }

    override suspend fun getAllSeriesData(
        limit: String,
        pageNo: String
    ): AllSeriesDto? {
        return try {
            val channel = client.get { url { allSeriesUrlBlock(limit, pageNo) } }.body<ByteReadChannel>()
            decompressAndDecodeToJson(channel, AllSeriesDto::class.serializer())
        } catch (e: Exception) {
            e.printStack()
            null
        }
    }

    override suspend fun getMatchPlayers4or6sData(
        playerName: String,
        playerType: Int,
        searchKey: String,
        matchKey: String
    ): Players4or6sResponseDto? {
        return try {
            val channel = client.get {
                url {
                    matchPlayers4or6sUrlBlock(
                        playerName,
                        playerType,
                        searchKey,
                        matchKey
                    )
                }
            }
                .body<ByteReadChannel>()
            decompressAndDecodeToJson(channel, Players4or6sResponseDto::class.serializer())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The access token is passed only to the URL builder; no header is set here.
     */
    override suspend fun getUserProfileDetail(accessToken: String): UserProfileResponse? {
        return try {
            val channel = client.get { url { userProfileUrlBlock(accessToken) } }.body<ByteReadChannel>()
            // Decoding can yield null without throwing, so the mapping runs only on a decoded
            // value; otherwise null is returned just as on failure.
            val data = decompressAndDecodeToJson(channel, UserProfileResponseDto::class.serializer())
            data?.toUserProfileResponseData()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
