/*
 * Fetches the batting most-sixes records for a key and reports progress as a Flow of Resource
 * values. Each collection emits Loading, then exactly one Success or Error. The format argument
 * decides whether the per-format team-records call or the series-wide call is made.
 */
package com.calsarel.cricradio.domin.use_cases.records

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.data.di.dto.records_dtos.series.base_response.SeriesRecordsDto
import com.calsarel.cricradio.data.di.dto.records_dtos.series.batting_records.most_sixes.MostSixesResult
import com.calsarel.cricradio.domin.repository.CricRadioApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import java.io.IOException
import javax.inject.Inject

class GetMostSixesUseCase @Inject constructor(
    private val cricRadioApi: CricRadioApi
) {
    operator fun invoke(
        key: String,
        format: String?
    ): Flow<Resource<SeriesRecordsDto<MostSixesResult>>> = flow {
        try {
            emit(Resource.Loading())

            // A blank format such as "  " counts as absent and falls through to getSeriesRecords.
            val data = if (!format.isNullOrBlank()){
                // An unmatched non-blank format, for example "t20" in lower case, yields "" and
                // still uses the team-records call.
                val match = when(format){
                    "ODI" -> "one-day"
                    "T20" -> "t20"
                    "Test" -> "test"
                    else -> ""
                }
                cricRadioApi.getTeamRecords(
                    "batting",
                    "mostSixesData",
                    key,
                    match,
                    SeriesRecordsDto.serializer(MostSixesResult.serializer())
                )
            } else {
                cricRadioApi.getSeriesRecords(
                    "batting",
                    "mostSixesData",
                    key,
                    SeriesRecordsDto.serializer(MostSixesResult.serializer())
                )
            }

            // Success is emitted only for a non-null response, and a null response gives the
            // "Error fetching data" message.
            data?.let {
                emit(Resource.Success(data = it))
            } ?: emit(Resource.Error(message = "Error fetching data"))
        } catch (e: HttpException) {
            // The exception details are dropped and only the fixed message reaches the collector.
            // Exceptions of other types propagate out of the flow.
            emit(Resource.Error(message = "Unexpected error!"))
        } catch (e: IOException) {
            emit(Resource.Error(message = "Can't reach server, check internet connection!"))
        }
    }
}
