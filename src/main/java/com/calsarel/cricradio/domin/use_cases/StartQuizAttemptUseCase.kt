/*
 * Starts a quiz attempt through CricRadioApi and reports it as a cold Flow: Loading first, then
 * either Success with the attempt or one Error.
 */
package com.calsarel.cricradio.domin.use_cases

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.data.di.dto.quiz.attempt.QuizAttemptDto
import com.calsarel.cricradio.domin.repository.CricRadioApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class StartQuizAttemptUseCase @Inject constructor(
    private val cricRadioApi: CricRadioApi
) {
    operator fun invoke(quizId: String): Flow<Resource<QuizAttemptDto>> = flow {
        try {
            emit(Resource.Loading(null))
            val quiz = cricRadioApi.startQuizAttempt(quizId = quizId)
            emit(Resource.Success(quiz))
        } catch (e: HttpException) {
            // Only HTTP and I/O failures become Error values, and the exception itself is
            // discarded. Anything else thrown by the call reaches the collector.
            emit(Resource.Error("Unexpected error!"))
        } catch (e: IOException) {
            emit(Resource.Error("Can't reach server, check internet connection!"))
        }
    }
}
