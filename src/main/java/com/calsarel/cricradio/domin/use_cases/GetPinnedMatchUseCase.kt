/*
 * Fetches pinned-match data for a match key in a cold flow, passing the odds flag straight to the
 * API. It reports progress as Loading, followed by either Success with the data or an Error
 * message.
 */
package com.calsarel.cricradio.domin.use_cases

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.domin.model.overlay.PinnedMatchData
import com.calsarel.cricradio.domin.repository.CricRadioApi

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

class GetPinnedMatchUseCase @Inject constructor(
    private val cricRadioApi: CricRadioApi
) {
    operator fun invoke(matchKey: String, odds : Boolean): Flow<Resource<PinnedMatchData>> = flow {
        try {
            emit(Resource.Loading())
            val response = cricRadioApi.getPinMatchData(matchKey,odds)
            emit(Resource.Success(response))
        } catch (e: HttpException) {
            // Both catch branches emit Error after Loading, so a collector receives exactly two
            // values unless another exception type escapes.
            emit(Resource.Error("Unexpected error!"))
        } catch (e: IOException) {
            emit(Resource.Error("Can't reach server, check internet connection!"))
        }
    }
}
