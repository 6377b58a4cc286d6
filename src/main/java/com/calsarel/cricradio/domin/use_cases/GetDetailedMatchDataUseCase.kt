/*
 * Turns one suspending API lookup of a match, selected by key, into a cold Flow of Resource
 * states: Loading, then either Success with the full details or Error with a fixed message.
 */
package com.calsarel.cricradio.domin.use_cases

import android.util.Log
import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.domin.model.detailed_match_data.FullMatchDetails
import com.calsarel.cricradio.domin.repository.CricRadioApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetDetailedMatchDataUseCase @Inject constructor(
    private val cricRadioApi: CricRadioApi
) {
    operator fun invoke(key: String): Flow<Resource<FullMatchDetails>> = flow {

        try {
            // Loading is emitted before the request so collectors can show progress; a failed
            // request then follows it with Error instead of Success.
            emit(Resource.Loading())
            Log.d("APP_TAG", "DetailedMatchUseCaseKey: $key")
            val miniMatchDetails = cricRadioApi.getFullMatchDetailes(key)
            emit(Resource.Success(miniMatchDetails))

        } catch (e: HttpException) {
            emit(Resource.Error("Unexpected error!"))
        } catch (e: IOException) {
            emit(Resource.Error("Can't reach server, check internet connection!"))
        }
    }
}
