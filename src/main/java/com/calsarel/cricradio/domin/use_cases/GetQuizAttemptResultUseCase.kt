/*
 * Fetches the result of one quiz attempt by its id and exposes the call as a cold Flow of Resource
 * states: Loading first, then Success or Error.
 */
package com.calsarel.cricradio.domin.use_cases

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.data.di.dto.quiz.quiz_result.QuizResultDto
import com.calsarel.cricradio.domin.repository.CricRadioApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetQuizAttemptResultUseCase @Inject constructor(
    private val cricRadioApi: CricRadioApi
) {
    operator fun invoke(
        attemptId: String
    ): Flow<Resource<QuizResultDto>> = flow {
        try {
            emit(Resource.Loading())
            val response = cricRadioApi.getQuizAttemptResult(attemptId)
            emit(Resource.Success(response))
        }catch (e: HttpException){
            // A non-2xx HTTP response ends here, and the message carries neither the status code
            // nor the response body.
            emit(Resource.Error("Unexpected error!"))
        }catch (e: IOException){
            emit(Resource.Error("Can't reach server, check internet connection!"))
        }
    }
}
