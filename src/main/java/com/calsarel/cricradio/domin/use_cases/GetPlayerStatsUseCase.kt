/*
 * Exposes batsman and bowler stats requests as cold flows: each collection emits Loading, then
 * Success with the API response or an Error. The two methods differ only in which CricRadioApi
 * call they make and which response type they return.
 */
package com.calsarel.cricradio.domin.use_cases

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.domin.model.batsman_stats_response.PlayerStatsBatsmanResponse
import com.calsarel.cricradio.domin.model.bowler_stats_response.PlayerStatsBowlerResponse
import com.calsarel.cricradio.domin.repository.CricRadioApi
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetPlayerStatsUseCase @Inject constructor(
    private val cricRadioApi:CricRadioApi
) {
    fun getBatsmanData(
        key:String,
        inning:String,
        playerName:String,
        playerType:String
    ): Flow<Resource<PlayerStatsBatsmanResponse>> = flow {

        // Loading is emitted outside the try, so an exception thrown while emitting it is not
        // turned into an Error.
        emit(Resource.Loading())

        try {
            val response = cricRadioApi.getBatsmanStatsData(
                key,inning,playerName,playerType
            )

            emit(Resource.Success(response))

        } catch (exception:Exception){
            // Any exception from the call becomes an Error carrying its localized message; a null
            // message falls back to the fixed retry text.
            emit(Resource.Error(exception.localizedMessage?:"Something went wrong, try again later"))
        }
    }

    fun getBowlerData(
        key:String,
        inning:String,
        playerName:String,
        playerType:String
    ): Flow<Resource<PlayerStatsBowlerResponse>> = flow {

        emit(Resource.Loading())

        try {
            val response = cricRadioApi.getBowlerStatsData(
                key,inning,playerName,playerType
            )

            emit(Resource.Success(response))

        } catch (exception:Exception){
            emit(Resource.Error(exception.localizedMessage?:"Something went wrong, try again later"))
        }
    }
}
