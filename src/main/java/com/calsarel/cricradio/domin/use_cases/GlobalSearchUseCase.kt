/*
 * Runs a paged global search through the API as a Flow of Resource, emitting Loading before the
 * call and then Success or an Error message.
 */
package com.calsarel.cricradio.domin.use_cases

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.data.di.dto.search_dto.GlobalSearchDto
import com.calsarel.cricradio.domin.repository.CricRadioApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GlobalSearchUseCase @Inject constructor(
    private val cricRadioApi: CricRadioApi
) {

    /**
     * The defaults come before the required parameters, so searchQuery and searchType must be
     * passed by name when limit and pageNo are left at "200" and "1".
     */
    operator fun invoke(
        limit : String = "200",
        pageNo : String = "1",
        searchQuery : String,
        searchType : String
    ) : Flow<Resource<GlobalSearchDto>> = flow {
        try {
            emit(Resource.Loading())
            val globalSearchData = cricRadioApi.searchGlobalSearch(limit, pageNo, searchQuery, searchType)
            emit(Resource.Success(globalSearchData))
        } catch (e: HttpException) {
            emit(Resource.Error("Unexpected error!"))
        } catch (e: IOException) {
            emit(Resource.Error("Can't reach server, check internet connection!"))
        }
    }
}
