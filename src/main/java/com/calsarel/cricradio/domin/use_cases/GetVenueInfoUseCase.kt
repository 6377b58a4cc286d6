/*
 * Fetches venue details for a key as a cold Flow of Resource: Loading first, then Success with the
 * API result, or Error when the server rejects the call or cannot be reached.
 */
package com.calsarel.cricradio.domin.use_cases

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.data.di.dto.venue_info.VenueInfoDto
import com.calsarel.cricradio.domin.repository.CricRadioApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetVenueInfoUseCase @Inject constructor(
    private val cricRadioApi: CricRadioApi
) {

    /**
     * Nothing runs until the flow is collected, and each collector triggers its own request.
     */
    operator fun invoke(key : String) : Flow<Resource<VenueInfoDto>> = flow {
        try {
            emit(Resource.Loading())
            val venueInfo = cricRadioApi.getVenueInfo(key)
            emit(Resource.Success(venueInfo))
        } catch (e: HttpException) {
            emit(Resource.Error("Unexpected error!"))
        } catch (e: IOException) {
            emit(Resource.Error("Can't reach server, check internet connection!"))
        }
    }
}
