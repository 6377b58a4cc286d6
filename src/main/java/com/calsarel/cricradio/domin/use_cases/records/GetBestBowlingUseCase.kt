/*
 * Wraps one records request in a cold flow that reports progress through Resource: it emits
 * Loading, then requests best-bowling data and emits Success with the parsed SeriesRecordsDto, or
 * emits Error. A non-blank format selects getTeamRecords, otherwise getSeriesRecords; both get the
 * same category and data names and a BestBowlingResult serializer.
 */
package com.calsarel.cricradio.domin.use_cases.records

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.data.di.dto.records_dtos.series.base_response.SeriesRecordsDto
import com.calsarel.cricradio.data.di.dto.records_dtos.series.bowling_records.best_bowling.BestBowlingResult
import com.calsarel.cricradio.domin.repository.CricRadioApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetBestBowlingUseCase @Inject constructor(
    private val cricRadioApi: CricRadioApi
) {
    operator fun invoke(key: String, format: String?): Flow<Resource<SeriesRecordsDto<BestBowlingResult>>> =
        flow {
            try {
                emit(Resource.Loading())

                // Example: format "ODI" sends "one-day"; an unmatched non-blank value such as
                // "T10" sends an empty string, while null or "" skips the format and calls
                // getSeriesRecords instead.
                val response = if (!format.isNullOrBlank()) cricRadioApi.getTeamRecords(
                    "bowling", "bestBowlingData", key, when (format) {
                        "T20" -> "t20"
                        "ODI" -> "one-day"
                        "Test" -> "test"
                        else -> ""
                    }, SeriesRecordsDto.serializer(
                        BestBowlingResult.serializer()
                    )
                ) else cricRadioApi.getSeriesRecords(
                    "bowling", "bestBowlingData", key,
                    SeriesRecordsDto.serializer(
                        BestBowlingResult.serializer()
                    )
                )

                emit(Resource.Success(response))


            } catch (e: HttpException) {
                // Only HttpException and IOException become Error here; any other exception
                // propagates to the collector.
                emit(Resource.Error("Unexpected error!"))

            } catch (e: IOException) {
                emit(Resource.Error("Can't reach server, check internet connection!"))
            }
        }
}
