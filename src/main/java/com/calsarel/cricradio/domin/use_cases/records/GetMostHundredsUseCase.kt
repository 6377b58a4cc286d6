/*
 * Fetches the most-hundreds batting records for a key as a flow that emits Loading, then a single
 * Success or Error. A non-blank format picks the team records call with a translated format name.
 * A null or blank format picks the series records call. A null response is reported as an Error,
 * so Success always carries data.
 */
package com.calsarel.cricradio.domin.use_cases.records

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.data.di.dto.records_dtos.series.base_response.SeriesRecordsDto
import com.calsarel.cricradio.data.di.dto.records_dtos.series.batting_records.most_hundred.MostHundredsResult
import com.calsarel.cricradio.domin.repository.CricRadioApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetMostHundredsUseCase @Inject constructor(
    private val cricRadioApi: CricRadioApi
) {
    operator fun invoke(
        key: String,
        format: String?,
    ): Flow<Resource<SeriesRecordsDto<MostHundredsResult>>> = flow {
        try {
            emit(Resource.Loading())
            val response: SeriesRecordsDto<MostHundredsResult>? = if (!format.isNullOrBlank()) {
                // Matching is case-sensitive, so any value other than "Test", "ODI" or "T20" (for
                // example "t20") is sent as an empty format name.
                val formatName = when (format) {
                    "Test" -> "test"
                    "ODI" -> "one-day"
                    "T20" -> "t20"
                    else -> ""
                }
                cricRadioApi.getTeamRecords(
                    "batting",
                    "mostHundredsData",
                    key,
                    formatName,
                    SeriesRecordsDto.serializer(MostHundredsResult.serializer())
                )
            } else {
                cricRadioApi.getSeriesRecords(
                    "batting",
                    "mostHundredsData",
                    key,
                    SeriesRecordsDto.serializer(MostHundredsResult.serializer())
                )
            }

            // A null response emits "Error fetching data" instead of a Success with no payload.
            if (response != null) {
                emit(Resource.Success(response))
            } else {
                emit(Resource.Error("Error fetching data"))
            }
        } catch (e: HttpException) {
            // Every HTTP error status maps to this one generic message, and the status code is not
            // passed on.
            emit(Resource.Error("Unexpected error!"))
        } catch (e: IOException) {
            emit(Resource.Error("Can't reach server, check internet connection!"))
        }
    }
}
