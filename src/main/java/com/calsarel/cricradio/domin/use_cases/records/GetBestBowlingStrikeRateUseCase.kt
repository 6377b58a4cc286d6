/*
 * Fetches best bowling strike rate records as a cold flow that emits Loading, then Success with
 * the parsed SeriesRecordsDto or an Error message. A null or blank format queries series records
 * by key alone, and any other format goes to team records with a mapped mode.
 */
package com.calsarel.cricradio.domin.use_cases.records

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.data.di.dto.records_dtos.series.base_response.SeriesRecordsDto
import com.calsarel.cricradio.data.di.dto.records_dtos.series.bowling_records.best_bowling_sr.BestBowlingSRResult
import com.calsarel.cricradio.domin.repository.CricRadioApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetBestBowlingStrikeRateUseCase @Inject constructor(
    private val cricRadioApi: CricRadioApi
) {

    operator fun invoke(
        key: String,
        format: String?
    ): Flow<Resource<SeriesRecordsDto<BestBowlingSRResult>>> = flow {
        try {
            emit(Resource.Loading())
            // Match format names to the mode values the API expects
            val mode = when(format) {
                "ODI" -> "one-day"
                "T20" -> "t20"
                "Test" -> "test"
                else -> ""
            }
            // Both branches share the "bowling" category, the "bestBowlingStrikeRate" type and the
            // same serializer.
            val response = if (format.isNullOrBlank()) {
                cricRadioApi.getSeriesRecords(
                    "bowling",
                    "bestBowlingStrikeRate",
                    key,
                    SeriesRecordsDto.serializer(BestBowlingSRResult.serializer())
                )
            } else {
                cricRadioApi.getTeamRecords(
                    "bowling",
                    "bestBowlingStrikeRate",
                    key,
                    mode,
                    SeriesRecordsDto.serializer(BestBowlingSRResult.serializer())
                )
            }
            emit(Resource.Success(response))
        } catch (e: HttpException) {
            // Other exception types are not caught here and propagate to whoever collects the
            // flow.
            emit(Resource.Error("Unexpected error!"))
        } catch (e: IOException) {
            emit(Resource.Error("Can't reach server, check internet connection!"))
        }
    }
}
