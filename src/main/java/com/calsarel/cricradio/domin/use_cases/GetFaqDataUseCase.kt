/*
 * Wraps one paged FAQ request to the CricRadioApi in a cold Flow that, on each collection, emits
 * Loading, then either Success with the response or an Error message.
 */
package com.calsarel.cricradio.domin.use_cases

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.data.di.dto.faq_data_dto.FaqResponseDto
import com.calsarel.cricradio.domin.repository.CricRadioApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetFaqDataUseCase @Inject constructor(
    private val cricRadioApi: CricRadioApi
) {
    operator fun invoke(pageNo: String, limit: String): Flow<Resource<FaqResponseDto>> = flow {
        try {
            emit(Resource.Loading(null))
            val userDto = cricRadioApi.getFAQData(pageNo, limit)
            emit(Resource.Success(userDto))
        } catch (e: HttpException) {
            // A non-2xx HTTP response lands here, and any exception other than these two is not
            // caught and reaches the collector.
            emit(Resource.Error("Unexpected error!"))
        } catch (e: IOException) {
            emit(Resource.Error("Can't reach server, check internet connection!"))
        }
    }
}
