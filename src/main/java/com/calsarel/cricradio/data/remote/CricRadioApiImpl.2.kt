package com.calsarel.cricradio.data.remote

import android.util.Log
import com.calsarel.cricradio.data.di.dto.detailed_match_data.DetailedMatchDataDto
import com.calsarel.cricradio.data.di.dto.detailed_score_card.DetailedScoreCardDto
import com.calsarel.cricradio.data.di.dto.match_details_lean_dto.MatchDetailsLeanResponseDto
import com.calsarel.cricradio.data.di.dto.odds_commentay_data.OddsCommentaryDataDto
import com.calsarel.cricradio.data.remote.mappers.DetailedScoreCard
import com.calsarel.cricradio.data.remote.mappers.toDetailedMatchDataData
import com.calsarel.cricradio.data.remote.mappers.toDetailedScoreCardData
import com.calsarel.cricradio.data.remote.mappers.toMatchDetailsLean
import com.calsarel.cricradio.data.remote.mappers.toOddsCommentaryData
import com.calsarel.cricradio.domin.model.MatchDetailsLeanResponse
import com.calsarel.cricradio.domin.model.detailed_match_data.FullMatchDetails
import com.calsarel.cricradio.domin.model.odds_commentary_data.OddsCommentaryData
import com.calsarel.cricradio.domin.repository.CricRadioApi
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.http.takeFrom
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.printStack
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer

/**
 * Implements CricRadioApi over the given HttpClient. Every call returns null on any Exception
 * instead of throwing, so callers cannot tell a failed request from an empty result.
 */
class CricRadioApiImpl(
    private val client: HttpClient
) : CricRadioApi {

    /**
     * KClass.serializer() is marked as internal serialization API, so this opt-in is needed to
     * build the DTO serializer here.
     */
    @OptIn(InternalSerializationApi::class)
    override suspend fun getDetailedScoreCard(
        key: String,
        inning: String
    ): DetailedScoreCard? {
        // Unlike the other calls, the body is read as a raw byte channel and passed to
        // decompressAndDecodeToJson; a null result skips both the mapping and the logging.
        return try {
            client.get {
                url {
                    takeFrom("https://api.scores.example/api/v2/match/$key/score-card-details/$inning")
                }
            }.call.body<ByteReadChannel>().decompressAndDecodeToJson(DetailedScoreCardDto::class.serializer())
                ?.toDetailedScoreCardData()
                .also {
                    // Each batting-order entry is logged with ", " swapped for newlines, so every
                    // field gets its own log line.
                    it?.inningsBattingOrder?.forEach {
                        Log.d(
                            "PAGINATOR_TAG_SCORECARD",
                            "res: ${
                                it.toString().replace(", ", "\n")
                            }\n------------------------------------\n"
                        )
                    }
                }
        } catch (e: Exception) {
            e.printStack()
            null
        }
    }

    /**
     * The body is typed nullable, so a null body returns null without reaching the mapper.
     */
    override suspend fun getMatchDetailsLeanData(key: String): MatchDetailsLeanResponse? {
        return try {

            client.get {
                url {
                    takeFrom("https://api.scores.example/api/v2/match/details/lean/$key")
                }
            }.body<MatchDetailsLeanResponseDto?>()?.toMatchDetailsLean()
                .also { Log.d("PAGINATOR_TAG", "API /api/v2/match/details/lean res:$it") }

        } catch (e: Exception) {
            Log.d("PAGINATOR_TAG", "API /api/v2/match/details/lean e: ${e.stackTraceToString()}")
            null
        }
    }

    /**
     * The body is non-null here, so a body that fails to decode ends in the catch and yields null.
     */
    override suspend fun getFullMatchDetailes(key: String): FullMatchDetails? {
        return try {
            client.get {
                url {
                    takeFrom("https://api.scores.example/api/v2/match/full/details/$key")
                }
            }.body<DetailedMatchDataDto>().toDetailedMatchDataData()

        } catch (e: Exception) {
            e.printStack()
            null
        }
    }

    override suspend fun getProbabilityCommentaryData(
        key: String,
        team: String,
        page: String,
        limit: String
    ): OddsCommentaryData? {

        // Inputs are logged before the request, so a failed call still shows what was asked for.
        Log.d(
            "NEW_COMMENTARY_TAG",
            "API getProbabilityCommentaryData key:$key team:$team page:$page limit:$limit"
        )
        return try {
            client.get {
                url {
                    // Each parameter becomes a URL-encoded query pair: team is sent as
                    // commentaryChannel and key as unique_id.
                    takeFrom("https://api.scores.example/api/v2/match/probability-commentary")
                    parameter("apikey", "YOUR_API_KEY")
                    parameter("commentaryChannel", team)
                    parameter("unique_id", key)
                    parameter("limit", limit)
                    parameter("page", page)
                }
            }.body<OddsCommentaryDataDto?>()?.toOddsCommentaryData().also {
                Log.d("NEW_COMMENTARY_TAG", "API getProbabilityCommentaryData res:$it")
            }
        } catch (e: Exception) {
            Log.d("NEW_COMMENTARY_TAG", "API getProbabilityCommentaryData e:${e.stackTraceToString()}")
            null
        }
    }

    override suspend fun getOversCommentaryData(
        key: String,
        team: String,
        page: String,
        limit: String
    ): OddsCommentaryData? {

        Log.d(
            "NEW_COMMENTARY_TAG",
            "API getOversCommentaryData key:$key team:$team page:$page limit:$limit"
        )
        // Same query shape as the probability call; only the path differs.
        return try {
            client.get {
                url {
                    takeFrom("https://api.scores.example/api/v2/match/overs-commentary")
                    parameter("apikey", "YOUR_API_KEY")
                    parameter("commentaryChannel", team)
                    parameter("unique_id", key)
                    parameter("limit", limit)
                    parameter("page", page)
                }
            }.body<OddsCommentaryDataDto?>()?.toOddsCommentaryData().also {
                Log.d("NEW_COMMENTARY_TAG", "API getOversCommentaryData res:$it")
            }
        } catch (e: Exception) {
            e.stackTraceToString()
            Log.d("NEW_COMMENTARY_TAG", "API getOversCommentaryData e:${e.stackTraceToString()}")
            null
        }
    }
}
