/*
 * Fetches one page of match highlights as a cold flow of Resource states, rerunning the request on
 * each collection. The caller's filter and paging values go unchanged, by name, to getHighlights;
 * the flow emits Loading, then Success with the response, or Error when the call fails with an
 * HTTP or I/O exception.
 */
package com.calsarel.cricradio.domin.use_cases

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.domin.model.highlights_data_response.MatchHighlightsResponse
import com.calsarel.cricradio.domin.repository.CricRadioApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetMatchHighlightsUseCase @Inject constructor(
    private val cricRadioApi: CricRadioApi
) {

    /**
     * Page and limit arrive as strings and are passed as given, so nothing here checks their
     * range; each further page needs a fresh invoke and collection.
     */
    operator fun invoke(
        matchKey: String,
        currentInning: String,
        currentTeam: String,
        others: Boolean,
        both: Boolean,
        page: String,
        limit: String,
        searchKey: String
    ): Flow<Resource<MatchHighlightsResponse>> = flow {
        emit(Resource.Loading(null))

        try {
            val response = cricRadioApi.getHighlights(
                matchKey = matchKey,
                currentInning = currentInning,
                currentTeam = currentTeam,
                others = others,
                both = both,
                page = page,
                limit = limit,
                searchKey = searchKey,
            )
            emit(Resource.Success(response))
        } catch (e: HttpException) {
            emit(
                Resource.Error(
                    message = "UNEXPECTED ERROR."
                )
            )
        } catch (e: IOException) {
            emit(
                Resource.Error(
                    message = "Can't reach server, check internet connection!"
                )
            )
        }
    }
}
