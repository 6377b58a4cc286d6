/*
 * Fetches ball-by-ball odds as GraphData for one match and innings, exposed as a cold Flow that
 * emits Loading before the network call and then Success or Error; collecting it again repeats the
 * call.
 */
package com.calsarel.cricradio.domin.use_cases

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.domin.model.graph.GraphData
import com.calsarel.cricradio.domin.repository.CricRadioApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetBallByBallOddsUseCase @Inject constructor(
    private val cricRadioApi: CricRadioApi
) {
    operator fun invoke(
        matchKey: String,
        innings: String,
        teamName: String,
        both: Boolean
    ): Flow<Resource<GraphData>> = flow {
        try {
            emit(Resource.Loading())
            // Named arguments let the signature order differ from the API order without swapping
            // values, and both is passed through unchanged.
            val ballByBallOdds = cricRadioApi.getBallByBallOdds(
                matchKey = matchKey,
                teamName = teamName,
                innings = innings,
                both = both
            )
            emit(Resource.Success(ballByBallOdds))
        } catch (e: HttpException) {
            emit(Resource.Error("UNEXPECTED ERROR."))
        } catch (e: IOException) {
            emit(Resource.Error("Can't reach server, check internet connection!"))
        }

    }
}
