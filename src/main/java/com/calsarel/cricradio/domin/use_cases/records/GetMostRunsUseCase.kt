/*
 * Fetches the batting most-runs records for a key as a cold Flow of Resource states. Each
 * collection emits Loading first, then one Success or Error. A non-blank format picks the
 * per-format team-records call, and otherwise the series-records call is used.
 */
package com.calsarel.cricradio.domin.use_cases.records

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.data.di.dto.records_dtos.series.base_response.SeriesRecordsDto
import com.calsarel.cricradio.data.di.dto.records_dtos.series.batting_records.most_runs.MostRunsResult
import com.calsarel.cricradio.domin.repository.CricRadioApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import java.io.IOException
import javax.inject.Inject

class GetMostRunsUseCase @Inject constructor(
    private val cricRadioApi: CricRadioApi
) {
    operator fun invoke(
        key: String,
        format: String?
    ): Flow<Resource<SeriesRecordsDto<MostRunsResult>>> = flow {
        try {
            emit(Resource.Loading())

            // A null, empty or whitespace-only format takes the series branch, while a value such
            // as "ODI" takes the team branch.
            val data = if (!format.isNullOrBlank()){
               // Matching is exact and case-sensitive, so "odi" or "T20I" maps to "" but still
               // goes to getTeamRecords.
               val match = when(format){
                    "ODI" -> "one-day"
                    "T20" -> "t20"
                    "Test" -> "test"
                    else -> ""
                }
                cricRadioApi.getTeamRecords(
                    "batting",
                    "mostRunsData",
                    key,
                    match,
                    SeriesRecordsDto.serializer(MostRunsResult.serializer())
                )
            } else {
                cricRadioApi.getSeriesRecords(
                    "batting",
                    "mostRunsData",
                    key,
                    SeriesRecordsDto.serializer(MostRunsResult.serializer())
                )
            }

            // A null result becomes an Error with a generic message instead of a Success.
            data?.let {
                emit(Resource.Success(data = it))
            } ?: emit(Resource.Error(message = "Error fetching data"))
        } catch (e: HttpException) {
            // Only HttpException and IOException are caught here. Any other exception ends the
            // flow after Loading has already been emitted.
            emit(Resource.Error(message = "Unexpected error!"))
        } catch (e: IOException) {
            emit(Resource.Error(message = "Can't reach server, check internet connection!"))
        }
    }
}
