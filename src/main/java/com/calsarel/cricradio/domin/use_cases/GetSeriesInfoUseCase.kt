/*
 * Turns one series-info request into a cold Flow: each collection emits Loading, then Success with
 * the fetched DTO, or an Error message chosen by the kind of failure.
 */
package com.calsarel.cricradio.domin.use_cases

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.data.di.dto.series_info_data.SeriesInfoDto
import com.calsarel.cricradio.domin.repository.CricRadioApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetSeriesInfoUseCase @Inject constructor(
    private val cricRadioApi: CricRadioApi
) {

    operator fun invoke(type: String, key: String): Flow<Resource<SeriesInfoDto>> = flow {
        try {
            // Loading is emitted first so a collector can show progress before the request runs;
            // its data is null because nothing has been fetched yet.
            emit(Resource.Loading(null))
            val data = cricRadioApi.getSeriesInfoData(type = type, key = key)

            emit(Resource.Success(data))

        } catch (e: HttpException) {
            emit(Resource.Error(message = "Unexpected error!"))
        } catch (e: IOException) {
            emit(Resource.Error(message = "Can't reach server, check internet connection!"))
        }
    }
}
