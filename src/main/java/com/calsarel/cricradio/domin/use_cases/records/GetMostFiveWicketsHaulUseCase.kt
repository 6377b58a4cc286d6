/*
 * Fetches the five-wicket-haul bowling records for a key as a cold flow of Resource states. It
 * emits Loading first, then one Success or Error. A non-blank format sends the request to the team
 * records call with a translated format name. A null or blank format uses the series records call
 * instead. Only HttpException and IOException become Error states; any other exception reaches the
 * collector.
 */
package com.calsarel.cricradio.domin.use_cases.records

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.data.di.dto.records_dtos.series.base_response.SeriesRecordsDto
import com.calsarel.cricradio.data.di.dto.records_dtos.series.bowling_records.most_five_wickets_haul.MostFiveWicketsHaulResult
import com.calsarel.cricradio.domin.repository.CricRadioApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetMostFiveWicketsHaulUseCase @Inject constructor(
    private val cricRadioApi: CricRadioApi
) {
    operator fun invoke(
        key: String,
        format: String?,
    ): Flow<Resource<SeriesRecordsDto<MostFiveWicketsHaulResult>>> = flow {
        try {
            emit(Resource.Loading())
            // The response is nullable and is wrapped in Success as is, with no null check.
            val response: SeriesRecordsDto<MostFiveWicketsHaulResult>? = if (!format.isNullOrBlank()) {
                // Matching is exact and case-sensitive, so "ODI" becomes "one-day", but "odi" or
                // "ODI " falls through to the empty name.
                val formatName = when (format) {
                    "Test" -> "test"
                    "ODI" -> "one-day"
                    "T20" -> "t20"
                    else -> ""
                }
                cricRadioApi.getTeamRecords(
                    "bowling",
                    "mostFiveWicketsHaulData",
                    key,
                    formatName,
                    SeriesRecordsDto.serializer(MostFiveWicketsHaulResult.serializer())
                )
            } else {
                cricRadioApi.getSeriesRecords(
                    "bowling",
                    "mostFiveWicketsHaulData",
                    key,
                    SeriesRecordsDto.serializer(MostFiveWicketsHaulResult.serializer())
                )
            }
            emit(Resource.Success(response))
        } catch (e: HttpException) {
            emit(Resource.Error("Unexpected error!"))
        } catch (e: IOException) {
            emit(Resource.Error("Can't reach server, check internet connection!"))
        }
    }
}
