/*
 * Fetches a scorecard for a match key and inning through the API and reports it as a Flow of
 * Resource states: Loading first, then Success or Error.
 */
package com.calsarel.cricradio.domin.use_cases

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.data.remote.mappers.DetailedScoreCard
import com.calsarel.cricradio.domin.repository.CricRadioApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetDetailedScoreCardsUseCase @Inject constructor(
    private val cricRadioApi: CricRadioApi
) {

    operator fun invoke(key: String,inning:String): Flow<Resource<DetailedScoreCard>>  = flow {
        try {
            emit(Resource.Loading())
            val scoreCard = cricRadioApi.getDetailedScoreCard(key,inning)
            emit(Resource.Success(scoreCard))
        } catch (e: HttpException){
            emit(Resource.Error("Unexpected error!"))
        } catch (e: IOException){
            emit(Resource.Error("Can't reach server, check internet connection!"))
        }
    }
}
