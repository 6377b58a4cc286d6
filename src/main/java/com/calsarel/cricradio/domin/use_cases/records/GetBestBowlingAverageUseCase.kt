/*
 * Fetches best bowling average records as a cold flow that emits Loading, then either Success with
 * the parsed SeriesRecordsDto or an Error message. A null or blank format queries series records
 * by key alone, while any other format is mapped to a mode for team records.
 */
package com.calsarel.cricradio.domin.use_cases.records

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.data.di.dto.records_dtos.series.base_response.SeriesRecordsDto
import com.calsarel.cricradio.data.di.dto.records_dtos.series.bowling_records.best_bowling_average_result.BestBowlingAverageResult
import com.calsarel.cricradio.domin.repository.CricRadioApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetBestBowlingAverageUseCase @Inject constructor(
    private val cricRadioApi: CricRadioApi
) {

    operator fun invoke(
        key: String,
        format: String?
    ): Flow<Resource<SeriesRecordsDto<BestBowlingAverageResult>>> = flow {
        try {
            // Loading is emitted before the network call, so collectors see it before any result.
            emit(Resource.Loading())
            // Match format names to the mode values the API expects
            val mode = when(format) {
                "ODI" -> "one-day"
                "T20" -> "t20"
                "Test" -> "test"
                else -> ""
            }
            // Example: format "T20" skips this branch and passes mode "t20" to getTeamRecords,
            // while null or " " takes this branch.
            val response = if (format.isNullOrBlank()) {
                cricRadioApi.getSeriesRecords(
                    "bowling",
                    "bestBowlingAverageData",
                    key,
                    SeriesRecordsDto.serializer(BestBowlingAverageResult.serializer())
                )
            } else {
                cricRadioApi.getTeamRecords(
                    "bowling",
                    "bestBowlingAverageData",
                    key,
                    mode,
                    SeriesRecordsDto.serializer(BestBowlingAverageResult.serializer())
                )
            }
            emit(Resource.Success(response))
        } catch (e: HttpException) {
            // Only HTTP and I/O failures become Error; any other exception reaches the collector.
            emit(Resource.Error("Unexpected error!"))
        } catch (e: IOException) {
            emit(Resource.Error("Can't reach server, check internet connection!"))
        }
    }
}
