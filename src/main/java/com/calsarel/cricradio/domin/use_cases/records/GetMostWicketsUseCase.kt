/*
 * Fetches a series' most-wickets bowling records as a flow that emits Loading, then Success with
 * the parsed response or Error. A non-blank format sends the request through the team-records
 * endpoint with a series type derived from that format. Otherwise the series-records endpoint is
 * called with the key alone. Both calls supply a serializer for SeriesRecordsDto of
 * MostWicketsResult so the body is decoded into that type.
 */
package com.calsarel.cricradio.domin.use_cases.records

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.data.di.dto.records_dtos.series.base_response.SeriesRecordsDto
import com.calsarel.cricradio.data.di.dto.records_dtos.series.bowling_records.most_wickets.MostWicketsResult
import com.calsarel.cricradio.domin.repository.CricRadioApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import java.io.IOException
import javax.inject.Inject

class GetMostWicketsUseCase @Inject constructor(
    private val cricRadioApi: CricRadioApi
) {
    operator fun invoke(
        key: String,
        format: String?
    ): Flow<Resource<SeriesRecordsDto<MostWicketsResult>>> = flow {

        try {
            emit(Resource.Loading())
            // A null, empty or whitespace-only format takes the series branch.
            if (!format.isNullOrBlank()) {
                // Matching is case-sensitive, so "t20" or "Odi" map to an empty series type and
                // still go through the team endpoint.
                val seriesType = when (format) {
                    "Test" -> "test"
                    "ODI" -> "one-day"
                    "T20" -> "t20"
                    else -> ""
                }
                val oneDaySeriesRecordsResponse =
                    cricRadioApi.getTeamRecords(
                        "bowling",
                        "mostWicketsData",
                        key,
                        seriesType,
                        SeriesRecordsDto.serializer(MostWicketsResult.serializer())
                    )
                emit(Resource.Success(oneDaySeriesRecordsResponse))
            } else {
                val oneDaySeriesRecordsResponse =
                    cricRadioApi.getSeriesRecords(
                        "bowling",
                        "mostWicketsData",
                        key,
                        SeriesRecordsDto.serializer(MostWicketsResult.serializer())
                    )
                emit(Resource.Success(oneDaySeriesRecordsResponse))
            }
        } catch (e: HttpException) {
            // HTTP error statuses get a generic message and IO failures a connectivity message,
            // while any other exception is not caught and reaches the collector.
            emit(Resource.Error("Unexpected error!"))
        } catch (e: IOException) {
            emit(Resource.Error("Can't reach server, check internet connection!"))
        }
    }
}
