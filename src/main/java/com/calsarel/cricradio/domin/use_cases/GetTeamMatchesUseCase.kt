/*
 * Wraps CricRadioApi.getTeamMatches in a cold Flow that emits Loading, then Success with the
 * HomeScoreCards or an Error message; each collection repeats the request.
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

class GetTeamMatchesUseCase
@Inject
constructor(private val cricRadioApi: CricRadioApi) {

    operator fun invoke(
        teamName: String,
        pageNo: String,
        limit: String,
        type: String
    ): Flow<Resource<HomeScoreCards>> = flow {

        try {
            emit(Resource.Loading(null))
            // Arguments are positional Strings, so swapping pageNo, limit or type still compiles
            // yet sends the wrong values.
            val matches = cricRadioApi.getTeamMatches(teamName, pageNo, limit, type)
            emit(Resource.Success(matches))
        } catch (e: HttpException) {
            // Only HttpException and IOException are caught; other exceptions propagate to the
            // collector.
            emit(Resource.Error("Unexpected error!"))
        } catch (e: IOException) {
            emit(Resource.Error("Can't reach server, check internet connection!"))
        }

    }

}
