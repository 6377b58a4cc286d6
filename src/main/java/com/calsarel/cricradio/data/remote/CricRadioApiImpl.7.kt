package com.calsarel.cricradio.data.remote

import android.util.Log
import com.calsarel.cricradio.data.di.dto.all_series_matches_dto.AllSeriesMatchesDto
import com.calsarel.cricradio.data.di.dto.faq_data_dto.FaqResponseDto
import com.calsarel.cricradio.data.di.dto.filtered_match_dto.FilteredMatchDto
import com.calsarel.cricradio.data.di.dto.match_list_dto.MatchListDto
import com.calsarel.cricradio.data.di.dto.search_dto.GlobalSearchDto
import com.calsarel.cricradio.data.remote.mappers.toAllSeriesCardData
import com.calsarel.cricradio.data.remote.mappers.toFilteredMatchSeriesCardData
import com.calsarel.cricradio.domin.model.score_cards.HomeScoreCards
import com.calsarel.cricradio.domin.repository.CricRadioApi
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.printStack
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer

// Each call reads the raw response channel, decompresses and decodes it into a DTO,
// and returns null when the request or decoding fails.
@OptIn(InternalSerializationApi::class)
class CricRadioApiImpl( private val client: HttpClient) : CricRadioApi {

    override suspend fun getFAQData(pageNo: String, limit: String): FaqResponseDto? {
        return try {
            // The body is read as a raw byte channel because decompression and JSON decoding
            // happen here, not in the client.
            val body = client.get{
                url { takeFrom(faqRequestUrl(pageNo, limit)) }
                method = HttpMethod.Get
            }.body<ByteReadChannel>()

            // Decoding yields null rather than throwing for some failures, so null here can mean a
            // bad payload as well as a failed request.
            return body.decompressAndDecodeToJson(FaqResponseDto::class.serializer())

        }catch (e:Exception){
            e.printStackTrace()
            null
        }
    }

    override suspend fun getAllSeriesMatchesData(limit:String,pageNo: String,key: String): HomeScoreCards? {

        return try {
            val body = client.get{
                url { takeFrom(allSeriesRequestUrl(limit = limit, pageNo = pageNo, key = key)) }
                method = HttpMethod.Get
            }.body<ByteReadChannel>()

            val allSeries = body.decompressAndDecodeToJson(AllSeriesMatchesDto::class.serializer())
            // A null decode result skips mapping and is returned as null.
            allSeries?.let { it -> it.toAllSeriesCardData() }

        }catch (e:Exception){
            e.printStack()
            null
        }

    }

    /**
     * Search results are returned as the raw DTO, unlike the other calls, which map to
     * HomeScoreCards.
     */
    override suspend fun searchGlobalSearch(limit:String,pageNo: String,search: String, searchType: String): GlobalSearchDto? {
        return try {
            val body = client.get{
                url { takeFrom(globalSearchRequestUrl(limit = limit, pageNo = pageNo, search = search, searchType = searchType)) }
                method = HttpMethod.Get
            }.body<ByteReadChannel>()

            return body.decompressAndDecodeToJson(GlobalSearchDto::class.serializer())

        }catch (e:Exception){
            e.printStack()
            null
        }
    }

    override suspend fun getAllMatchesList(limit: String, pageNo: String): HomeScoreCards? {
        return try {
            val body = client.get {
                url { takeFrom(allMatchesRequestUrl(limit, pageNo)) }
                method = HttpMethod.Get
            }.body<ByteReadChannel>()
            val matchList = body.decompressAndDecodeToJson(MatchListDto::class.serializer())
            // Both the match list and all-series payloads go through toAllSeriesCardData, so the
            // two endpoints return the same HomeScoreCards shape.
            matchList?.let { it -> it.toAllSeriesCardData()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override suspend fun getFilteredMatchesList(
        limit: String,
        pageNo: String,
        matchStatus: String,
        matchFormat: String,
        category: String,
        gender: String,
        startDate: String,
        endDate: String
    ): HomeScoreCards? {
        return try {
            val body = client.get {
                url {
                    takeFrom(
                        filteredMatchesRequestUrl(
                            pageNo, limit, matchStatus, matchFormat, category, gender, startDate, endDate
                        )
                    )
                }
                method = HttpMethod.Get
            }.body<ByteReadChannel>()
            val filteredList = body.decompressAndDecodeToJson(FilteredMatchDto::class.serializer())
            // Filtered matches use their own mapper but still produce HomeScoreCards, so paging
            // callers treat them like the unfiltered lists.
            filteredList?.let { it ->
                it.toFilteredMatchSeriesCardData()
            }
        } catch (e: Exception) {
            // The message is logged under the paging tag before the stack trace, then null is
            // returned.
            Log.d("PAGINATOR_TAG", "matches e: ${e.message}")
            e.printStackTrace()
            null
        }
    }

}
