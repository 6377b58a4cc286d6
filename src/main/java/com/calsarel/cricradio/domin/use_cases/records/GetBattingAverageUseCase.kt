/*
 * Builds a cold flow that fetches batting-average series records for a key and reports progress as
 * Resource states. Each run emits Loading first, then one Success or Error. A non-blank format
 * goes through getTeamRecords with a mapped filter; otherwise getSeriesRecords is called without
 * one.
 */
package com.calsarel.cricradio.domin.use_cases.records

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.data.di.dto.records_dtos.series.base_response.SeriesRecordsDto
import com.calsarel.cricradio.data.di.dto.records_dtos.series.batting_records.batting_average.BattingAverageResult
import com.calsarel.cricradio.domin.repository.CricRadioApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetBattingAverageUseCase @Inject constructor(
    private val cricRadioApi: CricRadioApi
) {
    /**
     * Nothing runs until the flow is collected, and each new collector sends a new request.
     */
    operator fun invoke(key: String, format: String?): Flow<Resource<SeriesRecordsDto<BattingAverageResult>>> = flow {
        try {
            emit(Resource.Loading())

            // Null, empty or whitespace-only formats, such as " ", take the series branch below.
            val response = if (!format.isNullOrBlank()){
                // Map the display format to the API's format filter
                val formatData = when (format) {
                    "ODI" -> "one-day"
                    "T20" -> "t20"
                    "Test" -> "test"
                    else -> ""
                }
                // Any other non-blank value, for example "T10", falls to the else case and is sent
                // as an empty filter string.
                cricRadioApi.getTeamRecords(
                    "batting",
                    "battingAverageData",
                    key,
                    formatData,
                    SeriesRecordsDto.serializer(BattingAverageResult.serializer())
                )
            }
            else {
                cricRadioApi.getSeriesRecords(
                    "batting",
                    "battingAverageData",
                    key,
                    SeriesRecordsDto.serializer(BattingAverageResult.serializer())
                )
            }

            // A null response becomes a generic Error instead of a Success.
            if (response != null) {
                emit(Resource.Success(response))
            } else {
                emit(Resource.Error("Error fetching data"))
            }
        }
        catch (e: HttpException) {
            // Only HttpException and IOException are caught here; any other exception reaches the
            // collector.
            emit(Resource.Error("Unexpected error!"))
        }
        catch (e: IOException) {
            emit(Resource.Error("Can't reach server, check internet connection!"))
        }
    }
}
