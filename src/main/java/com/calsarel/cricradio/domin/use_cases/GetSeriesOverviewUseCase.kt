/*
 * Looks up a series overview by key alone in the same Loading-then-result Flow; collecting the
 * flow starts the request, and an IOException becomes an Error message.
 */
package com.calsarel.cricradio.domin.use_cases

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.domin.model.series_overview.SeriesOverview
import com.calsarel.cricradio.domin.repository.CricRadioApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetSeriesOverviewUseCase @Inject constructor(
    private val cricRadioApi: CricRadioApi
) {

    operator fun invoke(key: String): Flow<Resource<SeriesOverview>> = flow {
        try {
            emit(Resource.Loading(null))
            val data = cricRadioApi.getSeriesOverview(key = key)

            emit(Resource.Success(data))

        } catch (e: IOException) {
            emit(Resource.Error(message = "Can't reach server, check internet connection!"))
        }
    }
}
