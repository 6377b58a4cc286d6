/*
 * Fetches one page of the series list and reports it as Loading, then Success with the response or
 * Error with a fixed message, each time the Flow is collected.
 */
package com.calsarel.cricradio.domin.use_cases

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.data.di.dto.all_series_dto.AllSeriesDto
import com.calsarel.cricradio.domin.repository.CricRadioApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import java.io.IOException
import javax.inject.Inject

class GetAllSeriesUseCase @Inject constructor(
    private val cricRadioApi: CricRadioApi
) {
    /**
     * Unlike the matches use case, this one defaults to "10" items on page "1" and sends no series
     * key.
     */
    operator fun invoke(
        limit : String = "10",
        pageNo : String ="1"
    ) : Flow<Resource<AllSeriesDto?>> = flow {
        try {
            emit(Resource.Loading())
            val homeResponse = cricRadioApi.getAllSeriesData(limit = limit, pageNo = pageNo)
            emit(Resource.Success(data = homeResponse))
        }catch (e: HttpException){
            emit(Resource.Error(message = "Unexpected error!"))
        }catch (e : IOException){
           emit(Resource.Error(message = "Can't reach server, check internet connection!"))
        }
    }


}
