/*
 * Two invoke overloads, one fetching home shorts for a device ID and one sending a like, each wrap
 * a single API call in a cold Flow of Resource states. Each emits Loading, then Success with the
 * call result, or an Error text for HTTP or I/O failures; any other exception reaches the
 * collector.
 */
package com.calsarel.cricradio.domin.use_cases

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.data.di.dto.shorts.LikeShortData
import com.calsarel.cricradio.domin.model.shorts.ShortsData
import com.calsarel.cricradio.domin.repository.CricRadioApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetShortsUseCase @Inject constructor(private val cricRadioApi: CricRadioApi) {

    operator fun invoke(deviceId:String): Flow<Resource<ShortsData?>> = flow {
     try {
         emit(Resource.Loading())

         val shortsData = cricRadioApi.getHomeShorts(deviceId)

         emit(Resource.Success(data = shortsData))
     }catch (e:HttpException){
         emit(Resource.Error("Unexpected error!"))
     }catch (e:IOException){
         emit(Resource.Error("Can't reach server, check internet connection!"))
     }
    }

    /**
     * The argument type picks this overload over the fetch one; the flow is typed Any?, so callers
     * get the response untyped.
     */
    operator fun invoke(likeShortData: LikeShortData): Flow<Resource<Any?>> = flow {
        try {
            emit(Resource.Loading())

            val likeShortResult = cricRadioApi.likeShorts(likeShortData)

            emit(Resource.Success(data = likeShortResult))

        }catch (e:HttpException){
            emit(Resource.Error("Unexpected error!"))
        }catch (e:IOException){
            emit(Resource.Error("Can't reach server, check internet connection!"))
        }
    }
}
