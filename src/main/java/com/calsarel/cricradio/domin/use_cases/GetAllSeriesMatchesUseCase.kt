/*
 * Streams a page of matches for the series named by key as Loading followed by Success or Error,
 * calling the API anew each time the returned Flow is collected.
 */
package com.calsarel.cricradio.domin.use_cases

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.domin.model.score_cards.HomeScoreCards
import com.calsarel.cricradio.domin.repository.CricRadioApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import java.io.IOException
import javax.inject.Inject

class GetAllSeriesMatchesUseCase @Inject constructor(
    private val cricRadioApi: CricRadioApi
) {
    /**
     * Paging values go to the API as strings; a caller that passes only key sends limit "20" and
     * pageNo "1".
     */
    operator fun invoke(
        limit : String = "20",
        pageNo : String ="1",
        key : String
    ) : Flow<Resource<HomeScoreCards?>> = flow {
        try {
            emit(Resource.Loading())
            val homeResponse = cricRadioApi.getAllSeriesMatchesData(limit = limit, pageNo = pageNo, key = key)
            emit(Resource.Success(data = homeResponse))
        }catch (e: HttpException){
            emit(Resource.Error(message = "Unexpected error!"))
        }catch (e : IOException){
           emit(Resource.Error(message = "Can't reach server, check internet connection!"))
        }
    }


}
