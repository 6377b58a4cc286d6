/*
 * Fetches runs-chart data for one innings of a match and exposes the call as a Flow of Resource
 * states: Loading, then Success or an Error.
 */
package com.calsarel.cricradio.domin.use_cases

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.domin.model.graph.RunsChartData
import com.calsarel.cricradio.domin.repository.CricRadioApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetRunsChartUseCase @Inject constructor(
    private val cricRadioApi: CricRadioApi
) {

    operator fun invoke(

        matchKey : String, inning : String
    ): Flow<Resource<RunsChartData>> = flow {

        try {

            emit(Resource.Loading())

            val response = cricRadioApi.getRunsChartData(matchKey, inning = inning)
            emit(Resource.Success(response))

        } catch (e: HttpException) {
            // HTTP failures such as non-2xx responses land here; exceptions other than
            // HttpException or IOException are not caught and reach the collector.
            emit(Resource.Error("UNEXPECTED ERROR."))
        } catch (e: IOException) {
            emit(Resource.Error("Can't reach server, check internet connection!"))
        }
    }
}
