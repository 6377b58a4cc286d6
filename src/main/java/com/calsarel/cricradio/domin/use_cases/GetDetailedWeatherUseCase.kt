/*
 * Requests weather data for a match, location and format, and exposes the call as a cold Flow that
 * emits Loading and then either Success or an Error message.
 */
package com.calsarel.cricradio.domin.use_cases

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.domin.model.weather_data.DetailedWeatherData
import com.calsarel.cricradio.domin.repository.CricRadioApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetDetailedWeatherUseCase @Inject constructor(
    private val cricRadioApi: CricRadioApi
) {

    /**
     * Nothing runs until the Flow is collected, and each collection repeats the request; all three
     * arguments are passed to the API by name, unchanged.
     */
    operator fun invoke(
        matchKey: String,
        location: String,
        format: String
    ): Flow<Resource<DetailedWeatherData>> = flow {
        try {
            emit(Resource.Loading())
            val detailedWeatherData = cricRadioApi.getDetailedWeatherData(
                matchKey = matchKey,
                location = location,
                format = format
            )
            emit(Resource.Success(data = detailedWeatherData))
        } catch (e: HttpException) {
            emit(Resource.Error("UNEXPECTED ERROR."))
        } catch (e: IOException) {
            emit(Resource.Error("Can't reach server, check internet connection!"))
        }
    }
}
