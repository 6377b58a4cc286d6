/*
 * Wraps one call that finishes a quiz attempt in a cold Flow, so each collection sends the request
 * again and reports Loading, then Success or Error, to the collector.
 */
package com.calsarel.cricradio.domin.use_cases

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.data.di.dto.quiz.attempt.FinishedAttemptDto
import com.calsarel.cricradio.domin.model.quiz.FinishQuizRequest
import com.calsarel.cricradio.domin.repository.CricRadioApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import java.io.IOException
import javax.inject.Inject

class FinishQuizAttemptUseCase @Inject constructor(
    private val cricRadioApi: CricRadioApi
){
    operator fun invoke(finishQuizRequest: FinishQuizRequest) : Flow<Resource<FinishedAttemptDto?>> =
        flow {
            // Only HTTP and I/O failures become Error values; any other exception thrown by the
            // call ends the flow and reaches the collector.
            try {
                emit(Resource.Loading())
                val finishedAttempt = cricRadioApi.finishQuizAttempt(finishQuizRequest)
                emit(Resource.Success(finishedAttempt))
            } catch (e: HttpException) {
                emit(Resource.Error(message = "Unexpected error!"))
            } catch (e: IOException) {
                emit(Resource.Error(message = "Can't reach server, check internet connection!"))
            }
        }

}
