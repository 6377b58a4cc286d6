/*
 * Fetches match info for a key as a cold flow of Resource states, emitting Loading and then
 * Success with the MatchInfoDto or an Error message.
 */
package com.calsarel.cricradio.domin.use_cases

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.data.di.dto.match_info.MatchInfoDto
import com.calsarel.cricradio.domin.repository.CricRadioApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetMatchInfoUseCase @Inject constructor(
    private val cricRadioApi: CricRadioApi
) {

    operator fun invoke(
        key: String
    ): Flow<Resource<MatchInfoDto>> = flow{
        emit(Resource.Loading(null))
        try {
            val response = cricRadioApi.getMatchInfo(key)
            emit(Resource.Success(response))
        }catch(e: HttpException){
            // An HTTP error response gets a generic message while an I/O failure points at
            // connectivity; any other exception reaches the collector uncaught.
            emit(Resource.Error(
                message = "Unexpected error!"
            ))
        }catch (e: IOException){
            emit(Resource.Error(
                message = "Can't reach server, check internet connection!"
            ))
        }
    }
}
