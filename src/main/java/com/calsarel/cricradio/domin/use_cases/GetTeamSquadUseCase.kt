/*
 * Loads a team's squad as a cold Flow, so each collection re-sends the request: Loading first,
 * then Success with the players response or Error describing the failure.
 */
package com.calsarel.cricradio.domin.use_cases

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.domin.model.players_data_response.PlayersResponseData
import com.calsarel.cricradio.domin.repository.CricRadioApi
import java.io.IOException
import retrofit2.HttpException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetTeamSquadUseCase @Inject constructor(
    private val cricRadioApi: CricRadioApi
) {

    operator fun invoke(teamName: String): Flow<Resource<PlayersResponseData>> = flow {
        try {
            emit(Resource.Loading(null))

            // teamName is sent as given, with no trimming or checks.
            val teamSquadData = cricRadioApi.getTeamSquad(teamName)

            emit(Resource.Success(teamSquadData))

        } catch (e: HttpException) {
            // HTTP error statuses surface the exception's localized message, with the fixed text
            // used only when that message is null.
            emit(Resource.Error(e.localizedMessage ?: "An unexpected error occurred"))
        } catch (e: IOException) {
            // I/O failures and HTTP error statuses become Error; other exceptions
            // propagate to the collector.
            emit(Resource.Error("Can't reach server, check internet connection!"))
        }
    }
}
