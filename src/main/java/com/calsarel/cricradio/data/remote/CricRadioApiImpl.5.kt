package com.calsarel.cricradio.data.remote

import com.calsarel.cricradio.data.di.dto.browse_teams.BrowseTeamsDto
import com.calsarel.cricradio.data.di.dto.detailed_player.DetailedPlayerDto
import com.calsarel.cricradio.data.di.dto.dynamic_pages_response_dto.DynamicPageResponseDto
import com.calsarel.cricradio.data.di.dto.match_info.MatchInfoDto
import com.calsarel.cricradio.data.di.dto.venue_info.VenueInfoDto
import com.calsarel.cricradio.data.remote.mappers.toDynamicPagesResponse
import com.calsarel.cricradio.domin.model.dynamic_pages_response.DynamicPageResponse
import com.calsarel.cricradio.domin.repository.CricRadioApi
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.printStack
import kotlinx.serialization.serializer

// Remote calls that fetch match, venue, player, dynamic page and browse teams data.
// Each response body is read as a gzip-compressed channel and decoded from JSON;
// any failure is printed and yields null.
class CricRadioApiImpl(
    private val client: HttpClient

): CricRadioApi {
    override suspend fun getMatchInfo(key: String): MatchInfoDto? {
        return try {
            val response = client.get {
                url { matchInfoKey(key) }
            }
            // The body is taken as a raw channel rather than a typed body, so decompression and
            // parsing are left entirely to decompressAndDecodeToJson.
            decompressAndDecodeToJson(response.body<ByteReadChannel>(), serializer<MatchInfoDto>())
        } catch (e: Exception) {
            // CancellationException is an Exception, so a cancelled call also ends here and
            // returns null instead of propagating.
            e.printStackTrace()
            null
        }
    }

    override suspend fun getVenueInfo(key: String): VenueInfoDto? {
        return try {
            val response = client.get {
                url { venueInfoKey(key) }
            }
            decompressAndDecodeToJson(response.body<ByteReadChannel>(), serializer<VenueInfoDto>())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override suspend fun getPlayerByName(name: String): DetailedPlayerDto? {
        return try {
            val response = client.get {
                url { playerByName(name) }
            }
            decompressAndDecodeToJson(response.body<ByteReadChannel>(), serializer<DetailedPlayerDto>())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override suspend fun getDynamicPageData(pageName: String): DynamicPageResponse? {
        return try {
            val response = client.get {
                url { dynamicPage(pageName) }
            }
            // The mapping runs only when decoding yields a value, so this call returns the domain
            // model rather than the DTO. An exception thrown while mapping is caught below and
            // also gives null.
            decompressAndDecodeToJson(response.body<ByteReadChannel>(), serializer<DynamicPageResponseDto>())?.toDynamicPagesResponse()

        } catch (e: Exception) {
            e.printStackTrace()
           null
        }
    }

    override suspend fun getBrowseTeamsData(
        limit: String,
        category: String,
        pageNo: String
    ): BrowseTeamsDto? {
        return try {
            val response = client.get {
                // Arguments go in as pageNo, limit, category, which is not the order this method
                // takes them in.
                url { browseTeams(pageNo, limit, category) }
            }
            decompressAndDecodeToJson(response.body<ByteReadChannel>(), serializer<BrowseTeamsDto>())
        } catch (e: Exception) {
            e.printStack()
            null
        }
    }

}
