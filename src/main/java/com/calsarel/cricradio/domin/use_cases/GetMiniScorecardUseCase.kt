/*
 * Wraps the mini scorecard fetch for one match key in a cold flow. Each collection starts a fresh
 * request, emits Loading, and then emits either the fetched data as Success or an Error message.
 */
package com.calsarel.cricradio.domin.use_cases

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.domin.model.live_score_card_data.MiniScorecardData
import com.calsarel.cricradio.domin.repository.CricRadioApi

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

class GetMiniScorecardUseCase @Inject constructor(
    private val cricRadioApi: CricRadioApi
) {
    operator fun invoke(matchKey: String): Flow<Resource<MiniScorecardData>> = flow {
        try {
            emit(Resource.Loading())
            val response = cricRadioApi.getMiniScorecard(matchKey)
            emit(Resource.Success(response))
        } catch (e: HttpException) {
            emit(Resource.Error("Unexpected error!"))
        } catch (e: IOException) {
            // IOException covers network failures such as no connection; exceptions of any other
            // type are not caught and reach the collector.
            emit(Resource.Error("Can't reach server, check internet connection!"))
        }
    }
}
