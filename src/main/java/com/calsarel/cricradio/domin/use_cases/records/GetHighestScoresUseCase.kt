/*
 * Fetches one batting records list, highest scores, as a cold Flow that emits Loading first and
 * then exactly one Success or Error. A non-blank format sends the request to the team-records call
 * with a format segment. A null or blank format uses the series-records call instead. Both calls
 * decode into SeriesRecordsDto<HighestScoreResult> through the serializer passed in.
 */
package com.calsarel.cricradio.domin.use_cases.records

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.data.di.dto.records_dtos.series.base_response.SeriesRecordsDto
import com.calsarel.cricradio.data.di.dto.records_dtos.series.batting_records.highest_score.HighestScoreResult
import com.calsarel.cricradio.domin.repository.CricRadioApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetHighestScoresUseCase@Inject constructor(
    private val cricRadioApi: CricRadioApi
) {

    /**
     * Nothing runs until the flow is collected, and each collection repeats the request.
     */
    operator fun invoke(key: String, format: String?): Flow<Resource<SeriesRecordsDto<HighestScoreResult>>> = flow {

        try {
            // Loading is emitted before the request starts, so collectors can show progress while
            // the call is suspended.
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
                    cricRadioApi.getTeamRecords(
                        "batting",
                        "highestScoresData",
                        key,
                        str,
                        SeriesRecordsDto.serializer(HighestScoreResult.serializer())
                    )
                }else{
                    cricRadioApi.getSeriesRecords(
                        "batting",
                        "highestScoresData",
                        key,
                        SeriesRecordsDto.serializer(HighestScoreResult.serializer())
                    )
                }
            // A null result is reported as an Error rather than being wrapped in Success.
            if (response == null){
                emit(Resource.Error("Error fetching data"))
            }else{
                emit(Resource.Success(response))
            }
        } catch (e: HttpException){
            // HttpException is caught here and turned into an Error emission instead of being
            // thrown to the collector.
            emit(Resource.Error("Unexpected error!"))
        } catch (e: IOException){
            emit(Resource.Error("Can't reach server, check internet connection!"))
        }
    }
}
