/*
 * Turns one analytics request for a match key into a cold Flow: Loading first, then Success or an
 * Error message; each collection repeats the request.
 */
package com.calsarel.cricradio.domin.use_cases

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.data.di.dto.analytics_response_dto.AnalyticsResponseDto
import com.calsarel.cricradio.domin.repository.CricRadioApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetAnalyticsUseCase @Inject constructor(
 private val cricRadioApi: CricRadioApi
) {
 operator fun invoke(matchKey:String): Flow<Resource<AnalyticsResponseDto>> = flow {
  try {
   emit(Resource.Loading())
   val matchSummaryDto=cricRadioApi.getAnalyticsData(matchKey)
   emit(Resource.Success(matchSummaryDto))
  }
  catch (e: HttpException) {
   emit(Resource.Error("Unexpected error!"))
  } catch (e: IOException) {
   emit(Resource.Error("Can't reach server, check internet connection!"))
  }
 }
}
