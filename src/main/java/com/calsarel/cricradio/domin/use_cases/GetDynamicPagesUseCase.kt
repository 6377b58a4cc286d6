/*
 * Wraps one API call for page data in a cold flow of Resource states: Loading first, then either
 * Success with the response or Error with a fixed message.
 */
package com.calsarel.cricradio.domin.use_cases

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.domin.model.dynamic_pages_response.DynamicPageResponse
import com.calsarel.cricradio.domin.repository.CricRadioApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetDynamicPagesUseCase @Inject constructor(private val cricRadioApi: CricRadioApi) {

    /**
     * Each collection repeats the request, and exception types other than the two caught below
     * propagate to the collector.
     */
    operator fun invoke(param: String): Flow<Resource<DynamicPageResponse?>> =
        flow {
            try {
                emit(value = Resource.Loading(null))
                val data = cricRadioApi.getDynamicPageData(param)
                emit(Resource.Success(data))
            } catch (e: HttpException) {
                emit(Resource.Error(message = "UNEXPECTED ERROR."))
            } catch (e: IOException) {
                emit(Resource.Error("Can't reach server, check internet connection!"))
            }
        }
}
