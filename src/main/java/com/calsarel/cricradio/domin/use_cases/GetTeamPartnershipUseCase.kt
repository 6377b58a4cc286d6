/*
 * Turns one team-partnership request into a cold Flow: every collection emits Loading, calls the
 * API once, then ends with Success holding the response or Error holding a fixed message.
 */
package com.calsarel.cricradio.domin.use_cases

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.domin.repository.CricRadioApi
import com.calsarel.cricradio.presentation.team_partnership_data.TeamPartnershipData
import com.calsarel.cricradio.presentation.team_partnership_data.TeamPartnershipRequestBody
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetTeamPartnershipUseCase @Inject constructor(
    private val cricRadioApi: CricRadioApi
) {

    operator fun invoke(partnershipBody: TeamPartnershipRequestBody): Flow<Resource<TeamPartnershipData>> = flow {
        // Any other exception escapes the flow to the collector.
        try {
            emit(Resource.Loading(null))

            val teamPartnershipData = cricRadioApi.getTeamPartnershipData(partnershipBody)

            emit(Resource.Success(teamPartnershipData))
            
        } catch (e: HttpException) {
            // The server's status and message are dropped; every HTTP error status yields this
            // same text.
            emit(Resource.Error("Unexpected error!"))

        } catch (e: IOException) {
            emit(Resource.Error("Can't reach server, check internet connection!"))
        }
    }
}
