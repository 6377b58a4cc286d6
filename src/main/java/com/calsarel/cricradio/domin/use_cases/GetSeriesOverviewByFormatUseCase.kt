/*
 * Fetches a series overview for one key and format as a cold Flow: each collection emits Loading,
 * then Success with the result, or an Error when an IOException is thrown.
 */
package com.calsarel.cricradio.domin.use_cases

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.domin.model.series_overview.SeriesOverview
import com.calsarel.cricradio.domin.repository.CricRadioApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetSeriesOverviewByFormatUseCase @Inject constructor(
    private val cricRadioApi: CricRadioApi
) {

    operator fun invoke(key: String, format: String): Flow<Resource<SeriesOverview>> = flow {
        try {
            emit(Resource.Loading(null))
            val data = cricRadioApi.getSeriesOverviewForFormat(key = key, format = format)

            emit(Resource.Success(data))

        } catch (e: IOException) {
            emit(Resource.Error(message = "Can't reach server, check internet connection!"))
        }
    }
}
