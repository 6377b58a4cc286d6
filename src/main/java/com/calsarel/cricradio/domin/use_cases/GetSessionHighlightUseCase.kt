/*
 * Turns one session-highlights request for a match and inning into a cold Flow of Resource states:
 * Loading, then Success or an Error message.
 */
package com.calsarel.cricradio.domin.use_cases

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.data.di.dto.session_highlight.SessionHighlightsDto
import com.calsarel.cricradio.domin.repository.CricRadioApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetSessionHighlightUseCase @Inject constructor(
    private val cricRadioApi: CricRadioApi
) {
    operator fun invoke(matchKey: String,inning:String):Flow<Resource<SessionHighlightsDto?>> = flow {

        try {
            emit(Resource.Loading())

           // The request runs again on each collection; exceptions other than HTTP and I/O ones
           // are not caught and reach the collector.
           val sessionHighlightDto = cricRadioApi.getMatchSessionHighlights(matchKey,inning)
            emit(Resource.Success(sessionHighlightDto))
        }catch (e:HttpException){
            // An HTTP error status becomes a generic message, and the status code is dropped.
            emit(Resource.Error("Unexpected error!"))
        }catch (e:IOException){
            emit(Resource.Error("Can't reach server, check internet connection!"))
        }



    }
}
