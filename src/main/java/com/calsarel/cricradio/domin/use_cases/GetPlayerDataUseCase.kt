/*
 * Turns one player-data request into a cold flow of Resource states: each collection emits
 * Loading, then either Success with the API result or an Error message.
 */
package com.calsarel.cricradio.domin.use_cases

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.domin.model.players_data_response.PlayersResponseData
import com.calsarel.cricradio.domin.repository.CricRadioApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetPlayerDataUseCase @Inject constructor(
    private val cricRadioApi:CricRadioApi
) {

    operator fun invoke(
        gender:String?=null
    ): Flow<Resource<PlayersResponseData>> = flow {

        try {
            emit(Resource.Loading())

            // A null gender is passed straight to getPlayerData; exceptions other than
            // HttpException and IOException are not caught here and reach the flow's collector.
            val playerDataResponse = cricRadioApi.getPlayerData(gender)
            emit(Resource.Success(playerDataResponse))
        }catch (e: HttpException){

            emit(Resource.Error("Unexpected error!"))
        }catch (e: IOException){

            emit(Resource.Error("Can't reach server, check internet connection!"))
        }

    }
}
