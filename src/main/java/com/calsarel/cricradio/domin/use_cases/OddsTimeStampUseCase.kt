/*
 * Wraps one odds-timestamp request to CricRadioApi in a cold Flow of Resource states: Loading,
 * then either Success with the response or an Error with a fixed message. Each collection runs the
 * request again.
 */
package com.calsarel.cricradio.domin.use_cases

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.domin.model.odds_timestamp_response.OddsTimestampResponse
import com.calsarel.cricradio.domin.repository.CricRadioApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class OddsTimeStampUseCase @Inject constructor(
    private val cricRadioApi: CricRadioApi
) {
    operator fun invoke(
        matchKey: String,
        timestamp: String
    ): Flow<Resource<OddsTimestampResponse>> = flow {
        try {
            emit(Resource.Loading(null))
            val oddsTimeStampData = cricRadioApi.getOddsTimeStampData(
                matchKey = matchKey,
                timestamp = timestamp
            )
            emit(Resource.Success(oddsTimeStampData))
        } catch (e: HttpException) {
            // Every HTTP error status maps to this one message, so the status code is dropped.
            // Exceptions other than HttpException and IOException reach the collector.
            emit(Resource.Error("UNEXPECTED ERROR."))
        } catch (e: IOException) {
            emit(Resource.Error("Can't reach server, check internet connection!"))
        }
    }
}
