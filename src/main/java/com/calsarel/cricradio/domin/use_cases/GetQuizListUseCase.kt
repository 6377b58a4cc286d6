/*
 * Requests the quiz list, which takes no arguments, and streams its progress as Resource states:
 * Loading first, then the list or an error message.
 */
package com.calsarel.cricradio.domin.use_cases

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.data.di.dto.quiz.quiz_list.QuizListDto
import com.calsarel.cricradio.domin.repository.CricRadioApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetQuizListUseCase @Inject constructor(
    private val quizApi: CricRadioApi
) {
    operator fun invoke(): Flow<Resource<QuizListDto>> = flow {
        try {
            emit(Resource.Loading(null))
            val response = quizApi.getQuizList()
            emit(Resource.Success(response))
        }catch (e: HttpException){
            emit(Resource.Error("Unexpected error!"))
        }catch (e: IOException){
            // IOException covers transport failures such as lost connectivity or socket timeouts,
            // so the message points the user at their connection.
            emit(Resource.Error("Can't reach server, check internet connection!"))
        }
    }
}
