/*
 * Fetches the batting most-fifties records list as a cold Flow of Resource states, and follows the
 * same path as GetHighestScoresUseCase. It emits Loading first, then one Success holding the
 * decoded SeriesRecordsDto<MostFiftiesResult>, or an Error. A non-blank format selects the
 * team-records call with a mapped format segment. A null or blank format selects the
 * series-records call. HTTP and IO exceptions become Error emissions with fixed messages.
 */
package com.calsarel.cricradio.domin.use_cases.records

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.data.di.dto.records_dtos.series.base_response.SeriesRecordsDto
import com.calsarel.cricradio.data.di.dto.records_dtos.series.batting_records.most_fifties.MostFiftiesResult
import com.calsarel.cricradio.domin.repository.CricRadioApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetMostFiftiesUseCase@Inject constructor(
    private val cricRadioApi: CricRadioApi
) {

    operator fun invoke(key: String, format: String?): Flow<Resource<SeriesRecordsDto<MostFiftiesResult>>> = flow {
        try {
            emit(Resource.Loading())

            val response =
                if (!format.isNullOrBlank()){
                    // Map the display format to the API's format path segment
                    val str =
                        when(format){
                            "ODI" -> "one-day"
                            "T20" -> "t20"
                            "Test" -> "test"
                            else -> ""
                        }
                    // The data key "mostFiftiesData" chooses which records list the endpoint
                    // returns, and the serializer must match that list's element type.
                    cricRadioApi.getTeamRecords(
                        "batting",
                        "mostFiftiesData",
                        key,
                        str,
                        SeriesRecordsDto.serializer(MostFiftiesResult.serializer())
                    )
                }else{
                    cricRadioApi.getSeriesRecords(
                        "batting",
                        "mostFiftiesData",
                        key,
                        SeriesRecordsDto.serializer(MostFiftiesResult.serializer())
                    )
                }
            // A null response yields an Error, so Success always carries a non-null DTO.
            if (response == null){
                emit(Resource.Error("Error fetching data"))
            }else{
                emit(Resource.Success(response))
            }
        }catch (e: HttpException){
            emit(Resource.Error("Unexpected error!"))
        }catch (e: IOException){
            // IOException covers network failures such as no connectivity, which is why this
            // message mentions the internet connection.
            emit(Resource.Error("Can't reach server, check internet connection!"))
        }
    }
}
