/*
 * Wraps one call to getMatchPlayers4or6sData in a cold Flow that emits Loading, then either
 * Success with the possibly null response or an Error message. Nothing runs until the flow is
 * collected, and each collection sends the request again.
 */
package com.calsarel.cricradio.domin.use_cases

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.data.di.dto.players4or6s.Players4or6sResponseDto
import com.calsarel.cricradio.domin.repository.CricRadioApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetPlayersFourOrSixesUseCase @Inject constructor(
    private val cricRadioApi: CricRadioApi
) {
    operator fun invoke(
        playerName: String,
        playerType: Int,
        searchKey: String,
        matchKey: String
    ) : Flow<Resource<Players4or6sResponseDto?>> = flow{
        // Loading is emitted inside the try, so a collector always sees it before any outcome;
        // only HttpException and IOException become Error, and any other exception reaches the
        // collector.
        try {
            emit(Resource.Loading(null))
            val response = cricRadioApi.getMatchPlayers4or6sData(playerName, playerType, searchKey, matchKey)
            emit(Resource.Success(response))
        }catch (e : HttpException){
            emit(Resource.Error("Unexpected error!"))
        }catch (e : IOException){
            emit(Resource.Error("Can't reach server, check internet connection!"))
        }
    }
}
