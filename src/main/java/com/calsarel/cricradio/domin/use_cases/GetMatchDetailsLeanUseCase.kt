/*
 * Wraps one lean match details request in a cold flow of Resource states: Loading first, then
 * Success with the response or Error with a fixed message.
 */
package com.calsarel.cricradio.domin.use_cases

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.domin.model.MatchDetailsLeanResponse
import com.calsarel.cricradio.domin.repository.CricRadioApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetMatchDetailsLeanUseCase @Inject constructor(
    private val cricRadioApi: CricRadioApi
) {
  operator fun invoke(
        key: String
    ): Flow<Resource<MatchDetailsLeanResponse>> = flow{
        emit(Resource.Loading())
        try{
            val response = cricRadioApi.getMatchDetailsLeanData(key)
            emit(Resource.Success(response))
        }catch (e:HttpException){
            // A non-2xx HTTP response and a network I/O failure get different messages; other
            // exceptions escape to the collector.
            emit(Resource.Error("Unexpected error!"))
        }catch (e:IOException){
            emit(Resource.Error("Can't reach server, check internet connection!"))
        }
    }
}
