/*
 * Wraps one rankings request to the API in a cold Flow of Resource states: Loading first, then
 * either Success with the returned DTO or an Error with a fixed message. Each new collection runs
 * the request again.
 */
package com.calsarel.cricradio.domin.use_cases

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.data.di.dto.ranking.RankingInfoDto
import com.calsarel.cricradio.domin.repository.CricRadioApi
import com.calsarel.cricradio.presentation.more_page.more_screens.ranking.RankingCategory
import com.calsarel.cricradio.presentation.more_page.more_screens.ranking.RankingFilter
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetRankingsUseCase @Inject constructor(
    private val cricRadioApi: CricRadioApi
) {

    operator fun invoke(

        category : RankingCategory, filter : RankingFilter
    ): Flow<Resource<RankingInfoDto>> = flow {

        try {

            emit(Resource.Loading())

            // The enum constant names, not any display text, are sent to the API, so renaming a
            // RankingCategory or RankingFilter constant changes the request.
            val response = cricRadioApi.getRankingsData("M",category.name,filter.name)
            emit(Resource.Success(response))

        } catch (e: HttpException) {
            emit(Resource.Error("Unexpected error!"))
        } catch (e: IOException) {
            emit(Resource.Error("Can't reach server, check internet connection!"))
        }
    }
}
