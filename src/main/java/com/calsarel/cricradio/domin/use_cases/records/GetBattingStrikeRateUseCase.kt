/*
 * Produces a cold flow of Resource states for batting strike-rate series records. It follows the
 * same Loading, then Success or Error, sequence as the batting-average use case. A non-blank
 * format picks getTeamRecords with a translated filter, and a missing format picks
 * getSeriesRecords.
 */
package com.calsarel.cricradio.domin.use_cases.records

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.data.di.dto.records_dtos.series.base_response.SeriesRecordsDto
import com.calsarel.cricradio.data.di.dto.records_dtos.series.batting_records.batting_sr.BattingSRResult
import com.calsarel.cricradio.domin.repository.CricRadioApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetBattingStrikeRateUseCase @Inject constructor(
    private val cricRadioApi: CricRadioApi
) {
    /**
     * Collecting the flow starts the request, and collecting it again repeats it.
     */
    operator fun invoke(key: String, format: String?): Flow<Resource<SeriesRecordsDto<BattingSRResult>>> = flow {
        try {
            emit(Resource.Loading())

            // isNullOrBlank sends null, "" and whitespace-only formats to the getSeriesRecords
            // branch.
            val response = if (!format.isNullOrBlank()){
                // Map the display format to the API's format filter
                val formatData = when (format) {
                    "ODI" -> "one-day"
                    "T20" -> "t20"
                    "Test" -> "test"
                    else -> ""
                }
                // An unmapped value such as "T10" reaches this call with an empty filter string.
                cricRadioApi.getTeamRecords(
                    "batting",
                    "battingStrikeRateData",
                    key,
                    formatData,
                    SeriesRecordsDto.serializer(BattingSRResult.serializer())
                )
            }
            else {
                cricRadioApi.getSeriesRecords(
                    "batting",
                    "battingStrikeRateData",
                    key,
                    SeriesRecordsDto.serializer(BattingSRResult.serializer())
                )
            }

            // When the call returns null, the flow emits an Error instead of a Success.
            if (response != null) {
                emit(Resource.Success(response))
            } else {
                emit(Resource.Error("Error fetching data"))
            }
        }
        catch (e: HttpException) {
            // Other exception types are not caught here, so they propagate to whoever collects the
            // flow.
            emit(Resource.Error("Unexpected error!"))
        }
        catch (e: IOException) {
            emit(Resource.Error("Can't reach server, check internet connection!"))
        }
    }
}
