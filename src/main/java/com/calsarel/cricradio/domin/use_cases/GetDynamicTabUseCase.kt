/*
 * Exposes the tab-data API call as a cold flow of Resource states, starting with Loading and
 * ending in one Success or Error.
 */
package com.calsarel.cricradio.domin.use_cases

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.data.di.dto.dynamic_tab_dto.DynamicTabResponseDto
import com.calsarel.cricradio.domin.repository.CricRadioApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetDynamicTabUseCase @Inject constructor(private val cricRadioApi: CricRadioApi) {

    /**
     * Takes no arguments, so every collection fetches the same endpoint anew.
     */
    operator fun invoke() : Flow<Resource<DynamicTabResponseDto?>> = flow {
        try {
            emit(Resource.Loading(null))
            val response = cricRadioApi.getDynamicTabResponse()
            emit(Resource.Success(response))
        } catch(e: HttpException){
            emit(Resource.Error(message = "Unexpected error!"))
        } catch(e: IOException){
            emit(Resource.Error(message = "Can't reach server, check internet connection!"))
        }
    }
}
