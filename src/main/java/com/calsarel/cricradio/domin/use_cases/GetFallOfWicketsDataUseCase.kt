/*
 * Turns a paged fall-of-wickets request into a cold flow of Resource states: Loading, then Success
 * with the data or Error with a fixed message.
 */
package com.calsarel.cricradio.domin.use_cases

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.data.remote.mappers.FallOfWicketsData
import com.calsarel.cricradio.domin.repository.CricRadioApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetFallOfWicketsDataUseCase @Inject constructor(private val cricRadioApi: CricRadioApi) {

    /**
     * All six strings go unchanged and in the same order to getFallOfWickets, so no page, limit or
     * team value is checked here.
     */
    operator fun invoke(pageNo: String
                        , limit : String
                        , currentTeam : String
                        , currentInning : String
                        , wicketStr : String
                        , matchKey: String ) : Flow<Resource<FallOfWicketsData?>> = flow{
        try {
            emit(Resource.Loading(null))
            val response = cricRadioApi.getFallOfWickets(pageNo, limit, currentTeam, currentInning, wicketStr, matchKey)
            emit(Resource.Success(response))
        } catch(e: HttpException){
           emit(Resource.Error(message = "Unexpected error!"))
        } catch(e: IOException){
            emit(Resource.Error(message = "Can't reach server, check internet connection!"))
        }
    }
}
