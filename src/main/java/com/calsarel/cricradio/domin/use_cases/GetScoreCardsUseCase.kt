/*
 * Loads the score cards through the API as a Flow of Resource states, emitting Loading before the
 * request so collectors can show progress before the result arrives.
 */
package com.calsarel.cricradio.domin.use_cases

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.domin.model.score_cards.HomeScoreCards
import com.calsarel.cricradio.domin.repository.CricRadioApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetScoreCardsUseCase @Inject constructor(
    private val cricRadioApi: CricRadioApi
)  {

    operator fun invoke(): Flow<Resource<HomeScoreCards>> = flow {

        try {

            emit(Resource.Loading())

             val response = cricRadioApi.getScoreCard()
            emit(Resource.Success(response))

        } catch (e: HttpException) {
            emit(Resource.Error("Unexpected error!"))
        } catch (e: IOException) {
            // Network-level failures such as no connection or timeouts arrive as IOException and
            // map to a fixed message; the Flow completes after this single Error.
            emit(Resource.Error("Can't reach server, check internet connection!"))
        }
    }
}
