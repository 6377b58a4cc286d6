package com.calsarel.cricradio.data.remote

import android.util.Log
import com.calsarel.cricradio.data.di.dto.quiz.attempt.QuizAttemptDto
import com.calsarel.cricradio.data.di.dto.quiz.quiz_list.QuizListDto
import com.calsarel.cricradio.data.di.dto.quiz.quiz_result.QuizResultDto
import com.calsarel.cricradio.data.di.dto.series_overview.SeriesOverviewDto
import com.calsarel.cricradio.data.remote.mappers.toSeriesOverview
import com.calsarel.cricradio.domin.model.series_overview.SeriesOverview
import com.calsarel.cricradio.domin.repository.CricRadioApi
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post

/**
 * Every call returns null instead of throwing, so callers cannot tell a failed request from an
 * empty or undecodable response. Because Exception is caught inside suspend functions, a cancelled
 * coroutine also ends up as null here.
 */
class CricRadioApiImpl(
    private val client: HttpClient
) : CricRadioApi {

    override suspend fun getSeriesOverviewForFormat(
        key: String,
        format: String
    ): SeriesOverview? {
        return try {

            Log.d("PAGINATOR_TAG_SERIES_OVERVIEW", "API getSeriesOverviewForFormat: $key, $format")

            // A null from the decoder skips the mapping and is returned as null, and the log line
            // then prints null.
            client.get { seriesOverviewForFormatUrl(key, format) }
                .decompressAndDecodeToJson<SeriesOverviewDto>()
                ?.toSeriesOverview()
                .also {
                    Log.d("PAGINATOR_TAG_SERIES_OVERVIEW", "API getSeriesOverviewForFormat res: $it")
                }

        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override suspend fun getSeriesOverview(key: String): SeriesOverview? {
        return try {

            client.get { seriesOverviewUrl(key) }
                .decompressAndDecodeToJson<SeriesOverviewDto>()
                ?.toSeriesOverview()

        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override suspend fun getQuizList(): QuizListDto? {
        return try {

            client.get { quizListUrl() }
                .decompressAndDecodeToJson<QuizListDto>()
                .also { Log.d("PAGINATOR_TAG", "API getQuizList res: $it") }

        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override suspend fun getQuizAttemptResult(attemptId: String): QuizResultDto? {
        return try {
            Log.d("PAGINATOR_TAG", "getQuizAttemptResult: $attemptId")
            // Quiz result responses are read with body() rather than the decompressing decoder
            // used by the series and quiz list calls.
            client.get { quizAttemptResultUrl(attemptId) }
                .body<QuizResultDto>()
                .also { Log.d("PAGINATOR_TAG", "getQuizAttemptResult res: $it") }
        } catch (e: Exception) {
            Log.d("PAGINATOR_TAG", "getQuizAttemptResult e: ${e.stackTraceToString()}")
            null
        }
    }

    override suspend fun startQuizAttempt(quizId: String): QuizAttemptDto? {
        return try {

            // Starting an attempt is a POST with no request body set; the quiz id goes only into
            // the URL.
            client.post { startQuizAttemptUrl(quizId) }
                .body<QuizAttemptDto>()
                .also { Log.d("PAGINATOR_TAG_QUIZ_ATTEMPT", "startQuizAttempt res: $it") }

        } catch (e: Exception) {
            Log.d("PAGINATOR_TAG", "startQuizAttempt e: ${e.stackTraceToString()}")
            null
        }
    }

}
