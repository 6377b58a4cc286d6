/*
 * Loads the team list for a category through the API and reports progress as a cold Flow of
 * Loading followed by Success or an Error message.
 */
package com.calsarel.cricradio.domin.use_cases

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.data.di.dto.browse_teams.BrowseTeamsDto
import com.calsarel.cricradio.domin.repository.CricRadioApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetBrowseTeamsUseCase @Inject constructor(
    private val cricRadioApi: CricRadioApi
) {
    /**
     * limit and pageNo are strings sent as given, so a call with only category requests page "1"
     * with limit "300".
     */
    operator fun invoke(
        category: String,
        limit: String = "300",
        pageNo: String = "1"
    ): Flow<Resource<BrowseTeamsDto>> = flow {
        try {
            emit(Resource.Loading())
            val categoryMatches = cricRadioApi.getBrowseTeamsData(
                category = category,
                limit = limit,
                pageNo = pageNo
            )
            emit(Resource.Success(categoryMatches))
        } catch (e: HttpException) {
            emit(Resource.Error("Unexpected error!"))
        } catch (e: IOException) {
            emit(Resource.Error("Can't reach server, check internet connection!"))
        }

    }
}
