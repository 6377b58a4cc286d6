/*
 * Implements the CricRadioApi repository over one injected Ktor HttpClient: each override passes
 * its request builder to a URL helper inside url(), sends the request and decodes the reply. Most
 * calls then map the DTO to a domain model, while some return the DTO itself. Three decoding
 * routes are used. Most GET calls hand a ByteReadChannel to decompressAndDecodeToJson with an
 * explicit serializer. The series overview and quiz list calls use a form of that function which
 * takes the response itself. The account, quiz attempt, notification and player stats calls let
 * the client convert the body straight to the target type. Every method catches Exception and logs
 * or prints it; getRunsChartData then returns an empty RunsChartData, and every other method
 * returns null. The class keeps no state beyond the client, so its calls need no particular order.
 */
package com.calsarel.cricradio.data.remote

import android.util.Log
import com.calsarel.cricradio.data.di.dto.account_dto.complete_sign_up.CompleteSignUpDto
import com.calsarel.cricradio.data.di.dto.account_dto.otp.OtpDto
import com.calsarel.cricradio.data.di.dto.account_dto.signup.SignDto
import com.calsarel.cricradio.data.di.dto.account_dto.sync_guest_user.SyncGuestUserDto
import com.calsarel.cricradio.data.di.dto.all_series_dto.AllSeriesDto
import com.calsarel.cricradio.data.di.dto.all_series_matches_dto.AllSeriesMatchesDto
import com.calsarel.cricradio.data.di.dto.analytics_response_dto.AnalyticsResponseDto
import com.calsarel.cricradio.data.di.dto.ball_by_ball_odds_data.BallByBallsOddsDto
import com.calsarel.cricradio.data.di.dto.browse_teams.BrowseTeamsDto
import com.calsarel.cricradio.data.di.dto.change_password_dto.ChangePasswordResponseDto
import com.calsarel.cricradio.data.di.dto.delete_account.DeleteAccountDto
import com.calsarel.cricradio.data.di.dto.detailed_match_data.DetailedMatchDataDto
import com.calsarel.cricradio.data.di.dto.detailed_player.DetailedPlayerDto
import com.calsarel.cricradio.data.di.dto.detailed_score_card.DetailedScoreCardDto
import com.calsarel.cricradio.data.di.dto.dynamic_pages_response_dto.DynamicPageResponseDto
import com.calsarel.cricradio.data.di.dto.dynamic_tab_dto.DynamicTabResponseDto
import com.calsarel.cricradio.data.di.dto.fall_of_wickets_response_dto.FallOfWicketsResponseDto
import com.calsarel.cricradio.data.di.dto.faq_data_dto.FaqResponseDto
import com.calsarel.cricradio.data.di.dto.filtered_match_dto.FilteredMatchDto
import com.calsarel.cricradio.data.di.dto.get_user_notification_response_dto.ActiveUserNotificationsDto
import com.calsarel.cricradio.data.di.dto.gzip_dto.GzipDto
import com.calsarel.cricradio.data.di.dto.home_score_card.ScoreCardDto
import com.calsarel.cricradio.data.di.dto.live_score_card_response_dto.MiniScorecardResponseDto
import com.calsarel.cricradio.data.di.dto.match_details_lean_dto.MatchDetailsLeanResponseDto
import com.calsarel.cricradio.data.di.dto.match_highlights.MatchHighlightsDto
import com.calsarel.cricradio.data.di.dto.match_info.MatchInfoDto
import com.calsarel.cricradio.data.di.dto.match_list_dto.MatchListDto
import com.calsarel.cricradio.data.di.dto.news.NewsDto
import com.calsarel.cricradio.data.di.dto.odds_commentay_data.OddsCommentaryDataDto
import com.calsarel.cricradio.data.di.dto.odds_timestamp_dto_response.OddsTimestampDtoResponse
import com.calsarel.cricradio.data.di.dto.pin_match_response_dto.PinMatchResponseDto
import com.calsarel.cricradio.data.di.dto.player_data_response_dto.PlayerDataDto
import com.calsarel.cricradio.data.di.dto.player_stats_response_dto.batsman_response_dto.BatsmanStatsResponseDto
import com.calsarel.cricradio.data.di.dto.player_stats_response_dto.bowler_response_dto.BowlerStatsResponseDto
import com.calsarel.cricradio.data.di.dto.players4or6s.Players4or6sResponseDto
import com.calsarel.cricradio.data.di.dto.quiz.attempt.FinishedAttemptDto
import com.calsarel.cricradio.data.di.dto.quiz.attempt.QuizAttemptDto
import com.calsarel.cricradio.data.di.dto.quiz.quiz_list.QuizListDto
import com.calsarel.cricradio.data.di.dto.quiz.quiz_result.QuizResultDto
import com.calsarel.cricradio.data.di.dto.ranking.RankingInfoDto
import com.calsarel.cricradio.data.di.dto.records_dtos.series.base_response.SeriesRecordsDto
import com.calsarel.cricradio.data.di.dto.result_data_dto.ResultDataDto
import com.calsarel.cricradio.data.di.dto.reward_points.RewardPointsDto
import com.calsarel.cricradio.data.di.dto.run_chart.RunsChartDto
import com.calsarel.cricradio.data.di.dto.search_dto.GlobalSearchDto
import com.calsarel.cricradio.data.di.dto.series_info_data.SeriesInfoDto
import com.calsarel.cricradio.data.di.dto.series_overview.SeriesOverviewDto
import com.calsarel.cricradio.data.di.dto.session_highlight.SessionHighlightsDto
import com.calsarel.cricradio.data.di.dto.shorts.LikeShortData
import com.calsarel.cricradio.data.di.dto.shorts.ShortsDto
import com.calsarel.cricradio.data.di.dto.stats.StatsDto
import com.calsarel.cricradio.data.di.dto.team_matches.TeamMatchesResponseDto
import com.calsarel.cricradio.data.di.dto.team_partnership_dto.TeamPartnershipDtoResponse
import com.calsarel.cricradio.data.di.dto.team_squad.TeamSquadResponseDto
import com.calsarel.cricradio.data.di.dto.update_user_notification_dto.UpdateUserNotificationResponseDto
import com.calsarel.cricradio.data.di.dto.user_advertise.UserAdvertiseBody
import com.calsarel.cricradio.data.di.dto.user_profile_response_dto.UserProfileResponseDto
import com.calsarel.cricradio.data.di.dto.user_profile_response_dto.forgot_password_dto.ForgotPasswordResponseDto
import com.calsarel.cricradio.data.di.dto.user_profile_response_dto.reset_password_response_dto.ResetPasswordResponseDto
import com.calsarel.cricradio.data.di.dto.user_profile_response_dto.update_profile_response_dto.UpdatedProfileResponseDto
import com.calsarel.cricradio.data.di.dto.venue_info.VenueInfoDto
import com.calsarel.cricradio.data.di.dto.weather_data_for_match.WeatherDataDto
import com.calsarel.cricradio.data.remote.mappers.DetailedScoreCard
import com.calsarel.cricradio.data.remote.mappers.FallOfWicketsData
import com.calsarel.cricradio.data.remote.mappers.resetPasswordDtoMapper
import com.calsarel.cricradio.data.remote.mappers.toActiveUserNotifications
import com.calsarel.cricradio.data.remote.mappers.toAllSeriesCardData
import com.calsarel.cricradio.data.remote.mappers.toBatsmanStatsResponse
import com.calsarel.cricradio.data.remote.mappers.toBowlerStatsResponse
import com.calsarel.cricradio.data.remote.mappers.toDetailedMatchDataData
import com.calsarel.cricradio.data.remote.mappers.toDetailedScoreCardData
import com.calsarel.cricradio.data.remote.mappers.toDetailedWeatherData
import com.calsarel.cricradio.data.remote.mappers.toDynamicPagesResponse
import com.calsarel.cricradio.data.remote.mappers.toFallOfWicketsResponse
import com.calsarel.cricradio.data.remote.mappers.toFilteredMatchSeriesCardData
import com.calsarel.cricradio.data.remote.mappers.toGraphData
import com.calsarel.cricradio.data.remote.mappers.toHighlightsResponse
import com.calsarel.cricradio.data.remote.mappers.toHomeNews
import com.calsarel.cricradio.data.remote.mappers.toHomeScoreCardData
import com.calsarel.cricradio.data.remote.mappers.toHomeStats
import com.calsarel.cricradio.data.remote.mappers.toMatchDetailsLean
import com.calsarel.cricradio.data.remote.mappers.toMiniScorecardData
import com.calsarel.cricradio.data.remote.mappers.toOddsCommentaryData
import com.calsarel.cricradio.data.remote.mappers.toOddsTimestampResponse
import com.calsarel.cricradio.data.remote.mappers.toPinnedMatchDataResponse
import com.calsarel.cricradio.data.remote.mappers.toPlayerDataResponseDto
import com.calsarel.cricradio.data.remote.mappers.toRunsChartData
import com.calsarel.cricradio.data.remote.mappers.toSeriesOverview
import com.calsarel.cricradio.data.remote.mappers.toShortsData
import com.calsarel.cricradio.data.remote.mappers.toTeamMatchesResponse
import com.calsarel.cricradio.data.remote.mappers.toTeamPartnershipData
import com.calsarel.cricradio.data.remote.mappers.toUserProfileResponseData
import com.calsarel.cricradio.domin.model.MatchDetailsLeanResponse
import com.calsarel.cricradio.domin.model.account.CompleteSignData
import com.calsarel.cricradio.domin.model.account.GuestUserData
import com.calsarel.cricradio.domin.model.account.OTPData
import com.calsarel.cricradio.domin.model.account.UserSignInData
import com.calsarel.cricradio.domin.model.account.UserSignupData
import com.calsarel.cricradio.domin.model.batsman_stats_response.PlayerStatsBatsmanResponse
import com.calsarel.cricradio.domin.model.bowler_stats_response.PlayerStatsBowlerResponse
import com.calsarel.cricradio.domin.model.detailed_match_data.FullMatchDetails
import com.calsarel.cricradio.domin.model.dynamic_pages_response.DynamicPageResponse
import com.calsarel.cricradio.domin.model.get_user_notification.ActiveUserNotifications
import com.calsarel.cricradio.domin.model.graph.GraphData
import com.calsarel.cricradio.domin.model.graph.RunsChartData
import com.calsarel.cricradio.domin.model.highlights_data_response.MatchHighlightsResponse
import com.calsarel.cricradio.domin.model.home_news.HomeNews
import com.calsarel.cricradio.domin.model.home_stats.HomeStats
import com.calsarel.cricradio.domin.model.live_score_card_data.MiniScorecardData
import com.calsarel.cricradio.domin.model.odds_commentary_data.OddsCommentaryData
import com.calsarel.cricradio.domin.model.odds_timestamp_response.OddsTimestampResponse
import com.calsarel.cricradio.domin.model.overlay.PinnedMatchData
import com.calsarel.cricradio.domin.model.players_data_response.PlayersResponseData
import com.calsarel.cricradio.domin.model.quiz.FinishQuizRequest
import com.calsarel.cricradio.domin.model.score_cards.HomeScoreCards
import com.calsarel.cricradio.domin.model.series_overview.SeriesOverview
import com.calsarel.cricradio.domin.model.shorts.ShortsData
import com.calsarel.cricradio.domin.model.update_account.ChangePasswordData
import com.calsarel.cricradio.domin.model.update_account.UserUpdatedProfileDetails
import com.calsarel.cricradio.domin.model.update_user_notification_body.UpdateUserNotificationBody
import com.calsarel.cricradio.domin.model.user_advertise.UserAdvertisementDto
import com.calsarel.cricradio.domin.model.user_feedback.UserFeedbackBody
import com.calsarel.cricradio.domin.model.user_feedback.UserFeedbackDto
import com.calsarel.cricradio.domin.model.user_profile_data.UserProfileResponse
import com.calsarel.cricradio.domin.model.user_profile_data.forgot_password.ForgotPasswordData
import com.calsarel.cricradio.domin.model.user_profile_data.reset_password.ResetPasswordData
import com.calsarel.cricradio.domin.model.user_profile_data.reset_password.ResetPasswordResponse
import com.calsarel.cricradio.domin.model.weather_data.DetailedWeatherData
import com.calsarel.cricradio.domin.repository.CricRadioApi
import com.calsarel.cricradio.presentation.team_partnership_data.TeamPartnershipData
import com.calsarel.cricradio.presentation.team_partnership_data.TeamPartnershipRequestBody
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import io.ktor.http.contentType
import io.ktor.http.path
import io.ktor.http.takeFrom
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.printStack
import java.io.File
import javax.inject.Inject
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer


// Responses are read as raw byte channels and decoded by decompressAndDecodeToJson.
@OptIn(InternalSerializationApi::class)
class CricRadioApiImpl @Inject constructor(
    private val client: HttpClient
) : CricRadioApi {



    /**
     * Pages through the fall-of-wickets list of one match. All six inputs are Strings and go
     * unchanged to FallOfWicketsUrl, which alone decides how each one becomes part of the URL. The
     * decoded DTO is mapped with toFallOfWicketsResponse. A null decode, a thrown request or a
     * mapper that throws all leave the result null.
     */
    override suspend fun getFallOfWickets(
        pageNo: String,
        limit: String,
        currentTeam: String,
        currentInning: String,
        wicketStr: String,
        matchKey: String,
    ): FallOfWicketsData? {
        // Starts as null and is assigned only after both the decode and the mapping finish, so an
        // exception part way through leaves it null.
        var data: FallOfWicketsData? = null
        try {
            // prepareRequest builds an HttpStatement. execute() without a block runs it and
            // returns a response whose content is already saved, so the channel below can still be
            // read after execute returns.
            val call = client.prepareRequest {
                url(FallOfWicketsUrl(this, pageNo, limit, currentTeam, currentInning, wicketStr, matchKey))
                // HttpRequestBuilder starts out as GET, so this assignment only makes the verb
                // explicit.
                method = HttpMethod.Get
            }.execute()
            // The body is taken as a raw channel rather than a typed DTO, so decoding is done by
            // decompressAndDecodeToJson with the serializer given on the next line, not by the
            // client's own body conversion.
            val result = call.body<ByteReadChannel>()
            // KClass.serializer() is marked as internal API in kotlinx.serialization, which is why
            // the class carries the InternalSerializationApi opt-in. It returns the serializer
            // generated for the DTO class.
            val decodedData = decompressAndDecodeToJson(result, FallOfWicketsResponseDto::class.serializer())
            data = decodedData?.toFallOfWicketsResponse()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return data
    }



    /**
     * Loads the home-screen score cards. There are no inputs, so the request is described entirely
     * by ScoreCardRequest. On failure the message is logged under PAGINATOR_TAG, the stack is
     * reported, and null is returned.
     */
    override suspend fun getScoreCard(): HomeScoreCards? {
        var data: HomeScoreCards? = null
        try {
            val call = client.prepareRequest {
                url(ScoreCardRequest(this))
                method = HttpMethod.Get
            }.execute()
            val result = call.body<ByteReadChannel>()
            val decodedData = decompressAndDecodeToJson(result, ScoreCardDto::class.serializer())
            // The ?. skips toHomeScoreCardData when the decode yields null, so an empty decode and
            // a failure both give null.
            data = decodedData?.toHomeScoreCardData()
        } catch (e: Exception) {
            // e.message can itself be null, in which case the log shows the text null.
            Log.d("PAGINATOR_TAG", "e: ${e.message}")
            e.printStack()
        }
        return data
    }


    /**
     * Returns the decoded tab DTO as it is, with no mapper, so callers work with the transport
     * type directly. The result is null when the decode yields nothing or anything throws.
     */
    override suspend fun getDynamicTabResponse(): DynamicTabResponseDto? {
        var data: DynamicTabResponseDto? = null
        try {
            val call = client.prepareRequest {
                url(DynamicTabResponseUrl(this))
                method = HttpMethod.Get
            }.execute()
            val result = call.body<ByteReadChannel>()
            data = decompressAndDecodeToJson(result, DynamicTabResponseDto::class.serializer())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return data
    }



    /**
     * Fetches analytics for one match. The match key is the only input and goes to
     * AnalyticsDataUrl; the decoded AnalyticsResponseDto is returned unmapped.
     */
    override suspend fun getAnalyticsData(matchKey: String): AnalyticsResponseDto? {
        var data: AnalyticsResponseDto? = null
        try {
            val call = client.prepareRequest {
                url(AnalyticsDataUrl(this, matchKey))
                method = HttpMethod.Get
            }.execute()
            val result = call.body<ByteReadChannel>()
            data = decompressAndDecodeToJson(result, AnalyticsResponseDto::class.serializer())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return data
    }


    /**
     * Loads one innings of the detailed scorecard in a single chained expression: GET, read the
     * call's body as a channel, decode it with the DTO serializer, map it with
     * toDetailedScoreCardData, then log. An exception anywhere in that chain lands in the catch
     * and gives null.
     */
    @OptIn(InternalSerializationApi::class)
    override suspend fun getDetailedScoreCard(
        key: String,
        inning: String
    ): DetailedScoreCard? {
        return try {
            // response.call.body reads the body through the HttpClientCall.
            // decompressAndDecodeToJson is then called as an extension on the channel; other
            // methods call the same routine with the channel as the first argument.
            client.get {
                url(DetailedScoreCardUrl(this, key, inning))
            }.call.body<ByteReadChannel>().decompressAndDecodeToJson(DetailedScoreCardDto::class.serializer())
                ?.toDetailedScoreCardData()
                .also {
                    // Logs each inningsBattingOrder entry with ", " turned into line breaks, so
                    // the entry's text prints one field per line. A null result or a null list
                    // logs nothing. The also block hands the mapped value through unchanged.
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
     * Unlike the channel-based calls, the body is converted directly to the nullable
     * MatchDetailsLeanResponseDto by the client's configured conversion, and no
     * decompressAndDecodeToJson step runs. The ?. keeps a null DTO from reaching
     * toMatchDetailsLean.
     */
    override suspend fun getMatchDetailsLeanData(key: String): MatchDetailsLeanResponse? {
        return try {

            client.get {
                url(MatchDetailsLeanDataUrlBlock(this, key))
            }.body<MatchDetailsLeanResponseDto?>()?.toMatchDetailsLean()
                .also { Log.d("PAGINATOR_TAG", "API /api/v2/match/details/lean res:$it") }

        } catch (e: Exception) {
            // stackTraceToString keeps the whole trace in one log entry under the same tag as the
            // success log.
            Log.d("PAGINATOR_TAG", "API /api/v2/match/details/lean e: ${e.stackTraceToString()}")
            null
        }
    }

    /**
     * Here the DTO type is non-null and the mapper is called without ?., so a body that cannot be
     * converted surfaces as an exception and becomes null through the catch.
     */
    override suspend fun getFullMatchDetailes(key: String): FullMatchDetails? {
        return try {
            client.get {
                url(FullMatchDetailsUrlBlock(this, key))
            }.body<DetailedMatchDataDto>().toDetailedMatchDataData()

        } catch (e: Exception) {
            e.printStack()
            null
        }
    }

    /**
     * Pages through probability commentary for one team of a match. ProbabilityCommentaryRequest
     * receives team, key, limit, page, while this method takes key, team, page, limit. Any change
     * to either signature must keep the two orders matched, or page and limit swap silently.
     */
    override suspend fun getProbabilityCommentaryData(
        key: String,
        team: String,
        page: String,
        limit: String
    ): OddsCommentaryData? {

        // Logged before the try, so the inputs show up even when the request then fails.
        Log.d(
            "NEW_COMMENTARY_TAG",
            "API getProbabilityCommentaryData key:$key team:$team page:$page limit:$limit"
        )
        return try {
            client.get {
                url(ProbabilityCommentaryRequest(this, team, key, limit, page))
            }.body<OddsCommentaryDataDto?>()?.toOddsCommentaryData().also {
                Log.d("NEW_COMMENTARY_TAG", "API getProbabilityCommentaryData res:$it")
            }
        } catch (e: Exception) {
            Log.d("NEW_COMMENTARY_TAG", "API getProbabilityCommentaryData e:${e.stackTraceToString()}")
            null
        }
    }

    /**
     * Has the same shape as getProbabilityCommentaryData and decodes into the same
     * OddsCommentaryDataDto and OddsCommentaryData types; only the URL helper,
     * OversCommentaryRequest, differs. Its argument order is also team, key, limit, page.
     */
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
        return try {
            client.get {
                url(OversCommentaryRequest(this, team, key, limit, page))
            }.body<OddsCommentaryDataDto?>()?.toOddsCommentaryData().also {
                Log.d("NEW_COMMENTARY_TAG", "API getOversCommentaryData res:$it")
            }
        } catch (e: Exception) {
            e.stackTraceToString()
            Log.d("NEW_COMMENTARY_TAG", "API getOversCommentaryData e:${e.stackTraceToString()}")
            null
        }
    }


    // APIs
    override suspend fun getHomeNews(
        limit: Int,
        page: Int,
        tag: String?
    ): HomeNews? {
        // Returns a page of home news. limit and page are Ints here, and tag may be null; all
        // three pass to HomeNewsUrlBlock, which alone decides how a null tag affects the request.
        return try {

            // println writes to the standard output stream rather than through Log with a tag. The
            // :1: marker tells this call apart from getHomeStats, which prints :2:.
            println("calling_api_for_stories :1: $tag")

            val response = client.get {
                url(HomeNewsUrlBlock(this, limit, page, tag))
            }

            // The explicit ByteReadChannel type makes body() hand over the raw stream for
            // decompressAndDecodeToJson instead of a converted object.
            val byteChannel: ByteReadChannel = response.body<ByteReadChannel>()
            val dto = decompressAndDecodeToJson(byteChannel, NewsDto::class.serializer())
            dto?.toHomeNews()

        } catch (e: Exception) {
            e.printStack()
            null
        }
    }

    /**
     * Mirrors getHomeNews, with the same limit, page and nullable tag inputs, but uses its own URL
     * helper, the StatsDto type and the toHomeStats mapper.
     */
    override suspend fun getHomeStats(
        limit: Int,
        page: Int,
        tag: String?
    ): HomeStats? {
        return try {

            println("calling_api_for_stories :2: $tag")

            val response = client.get {
                url(HomeStatsUrlBlock(this, limit, page, tag))
            }

            val byteChannel: ByteReadChannel = response.body<ByteReadChannel>()
            val dto = decompressAndDecodeToJson(byteChannel, StatsDto::class.serializer())

            dto?.toHomeStats()

        } catch (e: Exception) {
            e.printStack()
            null
        }
    }

    /**
     * Fetches shorts for one device id, which is the only input and goes to HomeShortsUrlBlock.
     * The decoded ShortsDto is mapped by toShortsData, and a null decode or any error gives null.
     */
    override suspend fun getHomeShorts(deviceId: String): ShortsData? {
        return try {
            val response = client.get {
                url(HomeShortsUrlBlock(this, deviceId))
            }

            val byteChannel: ByteReadChannel = response.body<ByteReadChannel>()
            val dto = decompressAndDecodeToJson(byteChannel, ShortsDto::class.serializer())

            dto?.toShortsData()
        } catch (e: Exception) {
            e.printStack()
            null
        }
    }

    /**
     * Loads a page of highlights for a match. The flags others and both and the free-text
     * searchKey go to HighlightsUrlBlock with the paging values, in the same order as the
     * parameters. An early return inside the try and a final return null make the catch fall
     * through to null.
     */
    override suspend fun getHighlights(
        matchKey: String,
        currentInning: String,
        currentTeam: String,
        others: Boolean,
        both: Boolean,
        page: String,
        limit: String,
        searchKey: String
    ): MatchHighlightsResponse? {

        try {
            // Only the page size is logged; the match key and the filters are not.
            Log.d("PAGINATOR_TAG", "getHighlights API limit: $limit")
            val response = client.get {
                url(HighlightsUrlBlock(this, matchKey, currentInning, currentTeam, others, both, page, limit, searchKey))
            }

            val byteChannel: ByteReadChannel = response.body<ByteReadChannel>()
            val dto = decompressAndDecodeToJson(byteChannel, MatchHighlightsDto::class.serializer())

            return dto?.toHighlightsResponse()

        } catch (e: Exception) {
            e.printStack()
        }
        return null
    }


    /**
     * Loads ball-by-ball odds for the graph and maps them to GraphData. BallByBallOddsUrl takes
     * innings before teamName, the reverse of this method's parameter order.
     */
    override suspend fun getBallByBallOdds(
        matchKey: String,
        teamName: String,
        innings: String,
        both: Boolean
    ): GraphData? {
        // Logged before the try, so the inputs appear even when the request fails.
        Log.d("PAGINATOR_TAG", "API /api/v1/ballbyballodds/getBallByBallOddsWithBreak " +
                "\nmatchKey:$matchKey " +
                "\nteamName:$teamName " +
                "\ninnings:$innings " +
                "\nboth:$both" +
                "\n--------------------------------------\n\n")
        return try {
            val response =
                client.get {
                    url(BallByBallOddsUrl(this, matchKey, innings, teamName, both))
                }
            val responseContent = response.body<ByteReadChannel>()
            val decodedResponse =
                decompressAndDecodeToJson(responseContent, BallByBallsOddsDto::class.serializer())
            // toGraphData is applied without ?., so whatever the decode returns, null included,
            // goes straight to the mapper. The displayData list on the result is what the logs
            // below read.
            val data = decodedResponse.toGraphData()
            // The logs report the list size, then the first, second-to-last and last entries of
            // displayData, each with ", " replaced by line breaks.
            Log.d("PAGINATOR_TAG_GRAPH", "API /api/v1/ballbyballodds/getBallByBallOddsWithBreak res:${data.displayData.size}")
            Log.d("PAGINATOR_TAG_GRAPH", "--------------------------------------------------------------------------------------------------------")
            Log.d("PAGINATOR_TAG_GRAPH", "API /api/v1/ballbyballodds/getBallByBallOddsWithBreak res first:${data.displayData.firstOrNull().toString().replace(", ","\n")}")
            Log.d("PAGINATOR_TAG_GRAPH", "--------------------------------------------------------------------------------------------------------")
            // getOrNull(lastIndex - 1) is the entry before the last. With three entries lastIndex
            // is 2 and index 1 is logged. With one entry the index is -1, and with none it is -2;
            // getOrNull returns null for both, which logs as the text null instead of throwing.
            Log.d(
                "PAGINATOR_TAG_GRAPH", "API /api/v1/ballbyballodds/getBallByBallOddsWithBreak res last:${
                    data.displayData.getOrNull(
                        data.displayData.lastIndex - 1
                    ).toString().replace(", ", "\n")
                }"
            )
            Log.d("PAGINATOR_TAG_GRAPH", "--------------------------------------------------------------------------------------------------------")
            // lastOrNull logs null on an empty list, where last() would throw.
            Log.d("PAGINATOR_TAG_GRAPH", "API /api/v1/ballbyballodds/getBallByBallOddsWithBreak res last:${data.displayData.lastOrNull().toString().replace(", ","\n")}")
            Log.d("PAGINATOR_TAG_GRAPH", "--------------------------------------------------------------------------------------------------------")
            data
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("PAGINATOR_TAG", "API /api/v1/ballbyballodds/getBallByBallOddsWithBreak e:${e.stackTraceToString()}")
            // The return inside the catch leaves the function directly; on the success path the
            // try expression yields data instead.
            return null
        }
    }

    /**
     * Returns a non-null RunsChartData: the mapped chart on success, and an empty RunsChartData()
     * built from its defaults on any exception. A failure therefore cannot be spotted by null;
     * only the contents differ.
     */
    override suspend fun getRunsChartData(
        matchKey: String,
        team: String,
        inning: String,
        type: String,
        ): RunsChartData {
        return try {
            val response = client.get {
                // RunsChartDataRequest receives matchKey, inning, team, type, while the method
                // takes matchKey, team, inning, type.
                url(RunsChartDataRequest(this, matchKey, inning, team, type))
            }
            val responseContent = response.body<ByteReadChannel>()
            val decodedResponse =
                decompressAndDecodeToJson(responseContent, RunsChartDto::class.serializer())
            // Mapped without ?.. The log counts the oversRuns list of the mapped result for the
            // requested inning.
            val data = decodedResponse.toRunsChartData()
            Log.d(
                "PAGINATOR_TAG",
                "API /api/v1/match/matchOverData response size for $inning:${data.oversRuns.size}"
            )
            data
        } catch (e: Exception) {
            Log.d("PAGINATOR_TAG", "API /api/v1/match/matchOverData e:${e.stackTraceToString()}")
            return RunsChartData()
        }

    }

    /**
     * Weather for a match. DetailedWeatherDataUrl takes location before matchKey, the reverse of
     * the parameters. The DTO is mapped with toDetailedWeatherData behind ?., so a null decode
     * returns null.
     */
    override suspend fun getDetailedWeatherData(
        matchKey: String,
        location: String,
        format: String
    ): DetailedWeatherData? {
        return try {
                val response = client.get {
                    url(DetailedWeatherDataUrl(this, location, matchKey, format))
                }
                val responseContent = response.body<ByteReadChannel>()
            val decodedResponse =
                decompressAndDecodeToJson(responseContent, WeatherDataDto::class.serializer())
                decodedResponse?.toDetailedWeatherData()
            } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    }

    /**
     * Returns the decoded session highlights DTO for one innings without mapping. The inning is
     * logged before the request is sent.
     */
    override suspend fun getMatchSessionHighlights(
        matchKey: String,
        inning: String
    ): SessionHighlightsDto? {
        return try {
            Log.d("PAGINATOR_TAG", "getMatchSessionHighlights: inning: $inning")
            val result = client.get {
                url(MatchSessionHighlightsUrlBlock(this, matchKey, inning))
            }
            val responseContent = result.body<ByteReadChannel>()
            val decodedResponse =
                decompressAndDecodeToJson(responseContent, SessionHighlightsDto::class.serializer())
            decodedResponse
        } catch (e: Exception) {
            Log.d("PAGINATOR_TAG", "getMatchSessionHighlights: ${e.stackTraceToString()}")
            null
        }
    }


    // Remote calls that fetch match, venue, player, dynamic page and browse teams data.
    // Each response body is read as a gzip-compressed channel and decoded from JSON;
    // any failure is printed and yields null.
    override suspend fun getMatchInfo(key: String): MatchInfoDto? {
        // The match key is the only input, and the decoded MatchInfoDto is returned without
        // mapping.
        return try {
            val response = client.get {
                url(MatchInfoUrlBlock(this, key))
            }
            // serializer<MatchInfoDto>() is the reified, public lookup from kotlinx.serialization.
            // It yields the DTO's serializer like the KClass form used elsewhere, but without
            // needing the internal-API opt-in.
            decompressAndDecodeToJson(response.body<ByteReadChannel>(), serializer<MatchInfoDto>())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Venue details for one key, decoded with the reified serializer and returned unmapped.
     */
    override suspend fun getVenueInfo(key: String): VenueInfoDto? {
        return try {
            val response = client.get {
                url(VenueInfoUrlConfig(this, key))
            }
            decompressAndDecodeToJson(response.body<ByteReadChannel>(), serializer<VenueInfoDto>())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The player name is the only lookup input. How it is encoded into the URL is left to
     * PlayerByNameRequest.
     */
    override suspend fun getPlayerByName(name: String): DetailedPlayerDto? {
        return try {
            val response = client.get {
                url(PlayerByNameRequest(this, name))
            }
            decompressAndDecodeToJson(response.body<ByteReadChannel>(), serializer<DetailedPlayerDto>())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Within this group, only this method maps its DTO: DynamicPageResponseDto goes through
     * toDynamicPagesResponse, and a null decode short-circuits to null.
     */
    override suspend fun getDynamicPageData(pageName: String): DynamicPageResponse? {
        return try {
            val response = client.get {
                url(DynamicPageDataUrl(this, pageName))
            }
            decompressAndDecodeToJson(response.body<ByteReadChannel>(), serializer<DynamicPageResponseDto>())?.toDynamicPagesResponse()

        } catch (e: Exception) {
            e.printStackTrace()
           null
        }
    }

    /**
     * The parameters arrive as limit, category, pageNo, but BrowseTeamsDataUrl takes pageNo,
     * limit, category.
     */
    override suspend fun getBrowseTeamsData(
        limit: String,
        category: String,
        pageNo: String
    ): BrowseTeamsDto? {
        return try {
            val response = client.get {
                url(BrowseTeamsDataUrl(this, pageNo, limit, category))
            }
            decompressAndDecodeToJson(response.body<ByteReadChannel>(), serializer<BrowseTeamsDto>())
        } catch (e: Exception) {
            e.printStack()
            null
        }
    }


    // Each call reads the raw response channel and decompresses and decodes it; any failure yields null.

    override suspend fun getSeriesInfoData(type: String, key: String): SeriesInfoDto? {
        // type and key go to SeriesInfoDataRequest in that order. The channel is read in the same
        // expression that sends the request, and the decoded DTO is returned unmapped.
        return try {
            val channel = client.get { url(SeriesInfoDataRequest(this, type, key)) }.body<ByteReadChannel>()
            decompressAndDecodeToJson(channel, SeriesInfoDto::class.serializer())
        } catch (e: Exception) {
            e.printStack()
            null
        }
    }

    override suspend fun getRankingsData(
        gender: String,
        category: String,
        filter: String
    ): RankingInfoDto? {
        return try {
            // RankingsDataRequest takes category before gender, the reverse of the parameter list;
            // filter stays last.
            val channel = client.get { url(RankingsDataRequest(this, category, gender, filter)) }.body<ByteReadChannel>()
            decompressAndDecodeToJson(channel, RankingInfoDto::class.serializer())
        } catch (e: Exception) {
            e.printStack()
            null
        }
    }

    override suspend fun getAllSeriesData(
        limit: String,
        pageNo: String
    ): AllSeriesDto? {
        return try {
            // limit and pageNo reach AllSeriesDataUrl in the same order as the parameters, and
            // AllSeriesDto is returned unmapped.
            val channel = client.get { url(AllSeriesDataUrl(this, limit, pageNo)) }.body<ByteReadChannel>()
            decompressAndDecodeToJson(channel, AllSeriesDto::class.serializer())
        } catch (e: Exception) {
            e.printStack()
            null
        }
    }

    override suspend fun getMatchPlayers4or6sData(
        playerName: String,
        playerType: Int,
        searchKey: String,
        matchKey: String
    ): Players4or6sResponseDto? {
        // playerType is an Int here, while the batsman and bowler stats calls take it as a String.
        // It goes unchanged to MatchPlayers4or6sDataUrlBlock with the player name, the search text
        // and the match key.
        return try {
            val channel = client.get {
                url(MatchPlayers4or6sDataUrlBlock(this, playerName, playerType, searchKey, matchKey))
            }
                .body<ByteReadChannel>()
            decompressAndDecodeToJson(channel, Players4or6sResponseDto::class.serializer())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override suspend fun getUserProfileDetail(accessToken: String): UserProfileResponse? {
        return try {
            // The access token goes only to UserProfileDetailUrlConfig, and this method adds no
            // header itself. The decoded DTO is mapped with toUserProfileResponseData behind ?.
            val channel = client.get { url(UserProfileDetailUrlConfig(this, accessToken)) }.body<ByteReadChannel>()
            val data = decompressAndDecodeToJson(channel, UserProfileResponseDto::class.serializer())
            data?.toUserProfileResponseData()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // Each call reads the raw response channel, decompresses and decodes it into a DTO,
    // and returns null when the request or decoding fails.

    override suspend fun getFAQData(pageNo: String, limit: String): FaqResponseDto? {
        // The inner return leaves the function with the decoded value, which is the same result
        // the try expression would otherwise yield.
        return try {
            val body = client.get{
                url(FaqDataUrl(this, pageNo, limit))
                method = HttpMethod.Get
            }.body<ByteReadChannel>()

            return body.decompressAndDecodeToJson(FaqResponseDto::class.serializer())

        }catch (e:Exception){
            e.printStackTrace()
            null
        }
    }

    /**
     * Matches of one series, decoded as AllSeriesMatchesDto and mapped by toAllSeriesCardData into
     * HomeScoreCards. HomeScoreCards is also what getScoreCard, getAllMatchesList,
     * getFilteredMatchesList and getTeamMatches return.
     */
    override suspend fun getAllSeriesMatchesData(limit:String,pageNo: String,key: String): HomeScoreCards? {

        return try {
            val body = client.get{
                url(AllSeriesMatchesDataUrl(this, limit, pageNo, key))
                method = HttpMethod.Get
            }.body<ByteReadChannel>()

            val allSeries = body.decompressAndDecodeToJson(AllSeriesMatchesDto::class.serializer())
            allSeries?.let { it -> it.toAllSeriesCardData() }

        }catch (e:Exception){
            e.printStack()
            null
        }

    }

    /**
     * search and searchType go with the paging values to GlobalSearchUrlBuilder, and the result is
     * the unmapped GlobalSearchDto.
     */
    override suspend fun searchGlobalSearch(limit:String,pageNo: String,search: String, searchType: String): GlobalSearchDto? {
        return try {
            val body = client.get{
                url(GlobalSearchUrlBuilder(this, limit, pageNo, search, searchType))
                method = HttpMethod.Get
            }.body<ByteReadChannel>()

            return body.decompressAndDecodeToJson(GlobalSearchDto::class.serializer())

        }catch (e:Exception){
            e.printStack()
            null
        }
    }

    /**
     * MatchListDto has its own toAllSeriesCardData mapper. This list and getAllSeriesMatchesData
     * therefore end in the same HomeScoreCards shape from different DTOs.
     */
    override suspend fun getAllMatchesList(limit: String, pageNo: String): HomeScoreCards? {
        return try {
            val body = client.get {
                url(GetAllMatchesListRequestBlock(this, limit, pageNo))
                method = HttpMethod.Get
            }.body<ByteReadChannel>()
            val matchList = body.decompressAndDecodeToJson(MatchListDto::class.serializer())
            matchList?.let { it -> it.toAllSeriesCardData()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Takes eight String filters. FilteredMatchesUrlBlock receives pageNo before limit, the
     * reverse of this signature, and then the filters in signature order. Empty strings are passed
     * through as they are; what they mean for the query is left to the helper.
     */
    override suspend fun getFilteredMatchesList(
        limit: String,
        pageNo: String,
        matchStatus: String,
        matchFormat: String,
        category: String,
        gender: String,
        startDate: String,
        endDate: String
    ): HomeScoreCards? {
        return try {
            val body = client.get {
                url(FilteredMatchesUrlBlock(this, pageNo, limit, matchStatus, matchFormat, category, gender, startDate, endDate))
                method = HttpMethod.Get
            }.body<ByteReadChannel>()
            val filteredList = body.decompressAndDecodeToJson(FilteredMatchDto::class.serializer())
            filteredList?.let { it ->
                it.toFilteredMatchSeriesCardData()
            }
        } catch (e: Exception) {
            // Only the message is logged here; the full trace is printed on the next line.
            Log.d("PAGINATOR_TAG", "matches e: ${e.message}")
            e.printStackTrace()
            null
        }
    }


    /*
     * Remote implementation of the cricket radio API. The suspend calls build and run the HTTP
     * requests for results, player data, batsman and bowler statistics and pinned match data,
     * and map each response to its domain model.
     */

    @OptIn(InternalSerializationApi::class)
    override suspend fun getResultData(
        category: String,
        startDate: String,
        endDate: String,
        pageNo: String,
        limit: String
    ): ResultDataDto? {
        // The request builder is created by hand, filled in apply and passed to client.request,
        // rather than built in a block. Named arguments let ResultDataRequest receive endDate
        // last, although the signature lists it second.
        return try {
            client.request(
                HttpRequestBuilder().apply {
                    url(
                        ResultDataRequest(
                            requestBuilder = this,
                            category = category,
                            startDate = startDate,
                            pageNo = pageNo,
                            limit = limit,
                            endDate = endDate
                        )
                    )
                    method = HttpMethod.Get
                }
            ).body<ByteReadChannel>().decompressAndDecodeToJson(
                ResultDataDto::class.serializer()
            )
        }catch (e: Exception){
            e.printStackTrace()
            null
        }
    }

    @OptIn(InternalSerializationApi::class)
    override suspend fun getPlayerData(gender: String?): PlayersResponseData? {
        // Stays null unless both the decode and toPlayerDataResponseDto complete. gender is
        // nullable and goes unchanged to PlayerDataRequest.
        var playerDataResponse: PlayersResponseData? = null
        try {
            val response: PlayerDataDto? = client.request(
                HttpRequestBuilder().apply {
                    url(
                        PlayerDataRequest(
                            requestBuilder = this,
                            gender = gender
                        )
                    )
                    method = HttpMethod.Get
                }
            ).body<ByteReadChannel>().decompressAndDecodeToJson(
                PlayerDataDto::class.serializer()
            )
            // A null decode skips the mapping, so the method returns null for it just as it does
            // for a failure.
            response?.let {
                val data = it.toPlayerDataResponseDto()
                playerDataResponse = data
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
        return playerDataResponse
    }

    override suspend fun getBatsmanStatsData(
        key: String,
        inning: String,
        playerName: String,
        playerType: String
    ): PlayerStatsBatsmanResponse? {
        // The body is converted straight to BatsmanStatsResponseDto by the client, without the
        // channel and decompressAndDecodeToJson step, then mapped with toBatsmanStatsResponse. The
        // DTO type is non-null, so a body that cannot be converted throws and the catch yields
        // null.
        return try {
            client.request(
               HttpRequestBuilder().apply {
                   url(
                       BatsmanStatsDataUrl(
                           requestBuilder = this,
                           key = key,
                           inning = inning,
                           playerName = playerName,
                           playerType = playerType
                       )
                   )
                   method = HttpMethod.Get
               }
            ).body<BatsmanStatsResponseDto>().toBatsmanStatsResponse()
        }catch (e: Exception){
            e.printStack()
            null
        }
    }

    override suspend fun getBowlerStatsData(
        key: String,
        inning: String,
        playerName: String,
        playerType: String
    ): PlayerStatsBowlerResponse? {
        // The bowler counterpart of getBatsmanStatsData, with the same four inputs in the same
        // order and the same direct conversion, mapped by toBowlerStatsResponse.
        return try {
            client.request(
                HttpRequestBuilder().apply {
                    url(
                        BowlerStatsDataUrl(
                            requestBuilder = this,
                            key = key,
                            inning = inning,
                            playerName = playerName,
                            playerType = playerType
                        )
                    )
                    method = HttpMethod.Get
                }
            ).body<BowlerStatsResponseDto>().toBowlerStatsResponse()
        }catch (e: Exception){
            e.printStack()
            null
        }
    }

    override suspend fun getPinMatchData(
        matchKey: String,
        odds: Boolean
    ): PinnedMatchData? {
        // Stays null unless the reply converts to a non-null DTO and maps. odds is a flag passed
        // with the match key to PinMatchRequest.
        var pinnedMatchData: PinnedMatchData? = null
        try {
            val response: PinMatchResponseDto? = client.request(
                HttpRequestBuilder().apply {
                    url(
                        PinMatchRequest(
                            requestBuilder = this,
                            matchKey = matchKey,
                            odds = odds
                        )
                    )
                    method = HttpMethod.Get
                }
            ).body<PinMatchResponseDto?>()
            response?.let {
                // response is a local val, so inside let it is already known to be non-null and
                // the mapper is called on it directly.
                pinnedMatchData = response.toPinnedMatchDataResponse()
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
        return pinnedMatchData
    }

    /**
     * Implements CricRadioApi on top of a Ktor HttpClient. Every method returns null if any Exception is thrown, so callers see the same null for
     * a failed request and for an empty body.
     */

    override suspend fun getMiniScorecard(
        matchKey: String
    ): MiniScorecardData? {
        // Compact scorecard for one match, converted directly by the client to a nullable DTO and
        // mapped behind ?., so a null DTO gives null.
        return try {
            val response = client.get {
                url(MiniScorecardUrlBlock(this, matchKey))
            }.body<MiniScorecardResponseDto?>()?.toMiniScorecardData()

            response
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override suspend fun getActiveNotifications(
        token: String,
        guestUserId: String
    ): ActiveUserNotifications? {
        // Reads the active notifications. Both the token and the guest user id go to
        // GetActiveNotificationsRequestBlock. The token is written to the log only as a fixed
        // mask, while the guest id and the mapped response are logged in full.
        return try {
            val response =  client.get {
                url(GetActiveNotificationsRequestBlock(this, token, guestUserId))
                Log.d("NOTIFICATION_RESPONSE_URL", "${this.url}")
            }.body<ActiveUserNotificationsDto?>()?.toActiveUserNotifications()
            Log.d("NOTIFICATION_RESPONSE", "GET token: ***")
            Log.d("NOTIFICATION_RESPONSE", "guestUserId: $guestUserId")
            Log.d("NOTIFICATION_RESPONSE", "GET response: $response")
            response
        } catch (e: Exception) {
            e.printStackTrace()
            e.printStackTrace()
            null
        }
    }

    @OptIn(InternalSerializationApi::class)
    override suspend fun getOddsTimeStampData(
        matchKey: String,
        timestamp: String
    ): OddsTimestampResponse? {
        // Odds snapshot for a match at a timestamp string. The decode is chained as an extension
        // on the channel and mapped with toOddsTimestampResponse behind ?., so a null decode
        // returns null.
        return try {
            val response = client.get {
                url(OddsTimeStampDataUrlBlock(this, matchKey, timestamp))
            }.body<ByteReadChannel>()
                .decompressAndDecodeToJson(OddsTimestampDtoResponse::class.serializer())
                ?.toOddsTimestampResponse()
            response
        } catch (e: Exception) {
            Log.d("PAGINATOR_TAG", "getOddsTimeStampData e: ${e.stackTraceToString()}")
            null
        }
    }

    /**
     * A POST whose request is described entirely by TeamPartnershipDataUrlConfig, which receives
     * the builder and the whole request body object; this method calls no setBody itself. The
     * reply is converted directly and mapped with toTeamPartnershipData.
     */
    override suspend fun getTeamPartnershipData(partnershipBody: TeamPartnershipRequestBody): TeamPartnershipData? {
        return try {
            Log.d("PAGINATOR_TAG", "partnershipBody: $partnershipBody")
            val response = client.post {
                url(TeamPartnershipDataUrlConfig(this, partnershipBody))
            }.body<TeamPartnershipDtoResponse?>()?.toTeamPartnershipData()

            response
        } catch (e: Exception) {
            e.printStack()
            null
        }
    }

    /**
     * Generic over the record row type T: the caller supplies the serializer for
     * SeriesRecordsDto<T>, so one method serves every playerType and statType mix without knowing
     * the row shape. That serializer goes straight to decompressAndDecodeToJson.
     */
    override suspend fun <T> getSeriesRecords(
        playerType: String,
        statType: String,
        key: String,
        resultSerializer: KSerializer<SeriesRecordsDto<T>>
    ): SeriesRecordsDto<T>? {
        return try {
            val response = client.get {
                url(SeriesRecordsUrlConfig(this, playerType, statType, key))
            }.body<ByteReadChannel>()
                .decompressAndDecodeToJson(resultSerializer)
            Log.d("PAGINATOR_TAGRECORDS", "getSeriesStats res: $response")
            response
        } catch (e: Exception) {
            Log.d("PAGINATOR_TAGRECORDS", "getSeriesStats e: ${e.stackTraceToString()}")
            null
        }
    }

    /**
     * Follows the same generic pattern as getSeriesRecords, with a format added.
     * TeamRecordsUrlConfig takes format before key, unlike this signature.
     */
    override suspend fun <T> getTeamRecords(
        playerType: String,
        statType: String,
        key: String,
        format: String,
        resultSerializer: KSerializer<SeriesRecordsDto<T>>
    ): SeriesRecordsDto<T>? {
        return try {
            Log.d(
                "PAGINATOR_TAG",
                "getTeamRecords: $playerType, $statType, $key, $format"
            )
            // client.request with a block builds and sends the request in one step. Unlike get,
            // request is not tied to a verb by its name, so the GET is set in the block.
            val response = client.request {
                url(TeamRecordsUrlConfig(this, playerType, statType, format, key))
                method = HttpMethod.Get
            }

            val payloadBytes = response.body<ByteReadChannel>()

            val res = decompressAndDecodeToJson(payloadBytes, resultSerializer) as SeriesRecordsDto<T>?

            Log.d("PAGINATOR_TAGRECORDS", "getTeamRecords res: $res")
            res
        } catch (e: Exception) {
            Log.d("PAGINATOR_TAGRECORDS", "getTeamRecords e: ${e.stackTraceToString()}")
            null
        }
    }

    /**
     * A team's matches for a page and a type, mapped by toTeamMatchesResponse into HomeScoreCards.
     * The also block logs the mapped value, or null, without changing it.
     */
    @OptIn(InternalSerializationApi::class)
    override suspend fun getTeamMatches(
        teamName: String,
        pageNo: String,
        limit: String,
        type: String
    ): HomeScoreCards? {
        return try {
            Log.d("PAGINATOR_TAG", "TEAM_MATCHES: $teamName, $pageNo, $limit, $type")
            val response = client.request {
                url(TeamMatchesUrlConfig(this, teamName, pageNo, limit, type))
                method = HttpMethod.Get
            }
            val payloadBytes = response.body<ByteReadChannel>()
            val res = decompressAndDecodeToJson(
                payloadBytes,
                TeamMatchesResponseDto::class.serializer()
            ) as TeamMatchesResponseDto?
            res?.let {
                res.toTeamMatchesResponse()
            }.also {
                Log.d("PAGINATOR_TAG", "getTeamMatches res: $it")
            }
        } catch (e: Exception) {
            Log.d("PAGINATOR_TAG", "TEAM_MATCHES e: ${e.stackTraceToString()}")
            null
        }
    }

    /**
     * Decodes TeamSquadResponseDto but maps it with toPlayerDataResponseDto into
     * PlayersResponseData, the type getPlayerData also returns, so a squad and the general player
     * list reach callers in one shape.
     */
    @OptIn(InternalSerializationApi::class)
    override suspend fun getTeamSquad(teamName: String): PlayersResponseData? {
        return try {
            val response = client.request {
                url(TeamSquadUrlConfig(this, teamName))
                method = HttpMethod.Get
            }
            val payloadBytes = response.body<ByteReadChannel>()
            val teamSquadResponseDto = decompressAndDecodeToJson(
                payloadBytes,
                TeamSquadResponseDto::class.serializer()
            ) as TeamSquadResponseDto?

            val res: PlayersResponseData? = teamSquadResponseDto?.let {
                it.toPlayerDataResponseDto()
            }
            res
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Reward points for the user behind an access token. The token goes only to
     * UserRewardPointsUrlConfig, and the decoded DTO is returned unmapped.
     */
    @OptIn(InternalSerializationApi::class)
    override suspend fun getUserRewardPoints(accessToken: String): RewardPointsDto? {
        return try {
            val response = client.request {
                url(UserRewardPointsUrlConfig(this, accessToken))
                method = HttpMethod.Get
            }
            val payloadBytes = response.body<ByteReadChannel>()
            val rewardPointsResponseDto = decompressAndDecodeToJson(
                payloadBytes,
                RewardPointsDto::class.serializer()
            )
            rewardPointsResponseDto as RewardPointsDto?
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    /**
     * Here decompressAndDecodeToJson is called on the HttpResponse itself with the DTO as a type
     * argument, a different form from the channel-plus-serializer calls above. The result is
     * mapped with toSeriesOverview behind ?. and then logged.
     */
    override suspend fun getSeriesOverviewForFormat(
        key: String,
        format: String
    ): SeriesOverview? {
        return try {

            Log.d("PAGINATOR_TAG_SERIES_OVERVIEW", "API getSeriesOverviewForFormat: $key, $format")

            client.get { url(SeriesOverviewForFormatUrlConfig(this, key, format)) }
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

    /**
     * Uses the same response-level decode and mapping as getSeriesOverviewForFormat, but without a
     * format. Both return SeriesOverview.
     */
    override suspend fun getSeriesOverview(key: String): SeriesOverview? {
        return try {

            client.get { url(SeriesOverviewRequest(this, key)) }
                .decompressAndDecodeToJson<SeriesOverviewDto>()
                ?.toSeriesOverview()

        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override suspend fun getQuizList(): QuizListDto? {
        return try {

            // The quiz list is decoded through the response-level form and returned unmapped; the
            // also block logs it without changing it.
            client.get { url(QuizListRequest(this)) }
                .decompressAndDecodeToJson<QuizListDto>()
                .also { Log.d("PAGINATOR_TAG", "API getQuizList res: $it") }

        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Reads the result of one attempt by its id. The client converts the body directly to
     * QuizResultDto, and a body that cannot be converted ends in the catch.
     */
    override suspend fun getQuizAttemptResult(attemptId: String): QuizResultDto? {
        return try {
            Log.d("PAGINATOR_TAG", "getQuizAttemptResult: $attemptId")
            client.get { url(QuizAttemptResultRequest(this, attemptId)) }
                .body<QuizResultDto>()
                .also { Log.d("PAGINATOR_TAG", "getQuizAttemptResult res: $it") }
        } catch (e: Exception) {
            Log.d("PAGINATOR_TAG", "getQuizAttemptResult e: ${e.stackTraceToString()}")
            null
        }
    }

    /**
     * A POST carrying only the quiz id, which goes to QuizAttemptRequestBuilder; no body is set in
     * this method.
     */
    override suspend fun startQuizAttempt(quizId: String): QuizAttemptDto? {
        return try {

            client.post { url(QuizAttemptRequestBuilder(this, quizId)) }
                .body<QuizAttemptDto>()
                .also { Log.d("PAGINATOR_TAG_QUIZ_ATTEMPT", "startQuizAttempt res: $it") }

        } catch (e: Exception) {
            Log.d("PAGINATOR_TAG", "startQuizAttempt e: ${e.stackTraceToString()}")
            null
        }
    }



    /**
     * Sends the caller's FinishQuizRequest through FinishQuizAttemptRequestBlock, which receives
     * the builder and the whole request object. The request and the converted reply are both
     * logged.
     */
    override suspend fun finishQuizAttempt(finishQuizRequest: FinishQuizRequest): FinishedAttemptDto? {
        return try {
            Log.d("PAGINATOR_TAG_QUIZ_ATTEMPT", "finishQuizAttempt req: $finishQuizRequest")
            client.post {
                url(FinishQuizAttemptRequestBlock(this, finishQuizRequest))
            }.body<FinishedAttemptDto>().also { res ->
                Log.d("PAGINATOR_TAG_QUIZ_ATTEMPT", "finishQuizAttempt res: $res")
            }
        } catch (e: Exception) {
            Log.d("PAGINATOR_TAG", "finishQuizAttempt e: ${e.stackTraceToString()}")
            null
        }
    }

    /**
     * The return type is Any?, so body() is asked for Any? and the caller gets the reply without a
     * fixed DTO.
     */
    override suspend fun likeShorts(likeShortData: LikeShortData): Any? {
        return try {
            client.post {
                url(LikeShortsUrlConfig(this, likeShortData))
            }.body()
        }catch (e : Exception) {
            e.printStack()
            null
        }
    }

    /**
     * Posts the guest-user data through GuestUserRequestBuilder. The request is logged before the
     * try, and the reply after conversion.
     */
    override suspend fun syncGuestUser(guestUserData: GuestUserData): SyncGuestUserDto? {
        Log.d("TOKEN_TAG", "syncGuestUser req: $guestUserData")
        return try {
            client.post {
                url(GuestUserRequestBuilder(this, guestUserData))
            }.body<SyncGuestUserDto?>().also { res ->
                Log.d("TOKEN_TAG", "syncGuestUse rear: $res")
            }
        }catch (e: Exception) {
            Log.d("TOKEN_TAG", "syncGuestUser e: ${e.stackTraceToString()}")
            null
        }
    }

    /**
     * body() takes its type, SignDto?, from the return type. logUserIn decodes its reply into the
     * same SignDto.
     */
    override suspend fun signUserUp(
        userSignupData: UserSignupData
    ): SignDto? {
        return try {
            Log.d("API_TAG", "userSignupData: $userSignupData")
            client.post {
                url(SignUpRequestBuilder(this, userSignupData))
            }.body()
        } catch (e :Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Builds OTPData from the three inputs and posts it through VerifyOtpRequest. Only the country
     * code and the number are logged, not the code itself. Both an empty and an all-space
     * countryCode count as blank.
     */
    override suspend fun verifyOtp(
        mobileNo: String,
        otp: String,
        countryCode: String
    ): OtpDto? {
        Log.d("API_TAG", "verifyOtp: $countryCode-$mobileNo")
        return try {
            // A blank country code falls back to the default one
            val otpData = OTPData(
                mobileNo = mobileNo,
                otp = otp,
                countryCode = countryCode.ifBlank { "+91" }
            )
            client.post {
                url(VerifyOtpRequest(this, otpData))
            }.body()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override suspend fun completeUserSignUp(
        mobileNo: String,
        deviceToken: String,
        deviceId: String,
        name: String,
        email: String,
        password: String,
        countryCode: String,
        handSet: String,
        imei: String,
        location: String,
        mobileVersion: String,
        deviceTypeId: String
    ): CompleteSignUpDto? {
        // Logged before the try, so the number appears even when the request fails.
        Log.d("API_TAG", "completeUserSignUp: $countryCode-$mobileNo")
        return try {
            // A blank countryCode and a blank deviceTypeId are each replaced by a fixed literal;
            // every other field is taken as given, empty strings included. For example,
            // deviceTypeId "" becomes "2", while "5" stays "5".
            val completeSignData = CompleteSignData(
                name = name,
                countryCode = countryCode.ifBlank { "+91" },
                handSet = handSet,
                imei = imei,
                location = location,
                mobileVersion = mobileVersion,
                mobileNo = mobileNo,
                email = email,
                password = password,
                deviceToken = deviceToken,
                deviceId = deviceId,
                deviceTypeId = deviceTypeId.ifBlank { "2" }
            )

            client.post {
                url(CompleteUserSignUpRequestBlock(this, completeSignData))
            }.body()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // Remote account calls made with the shared HttpClient; each one returns null when the request fails.

    override suspend fun logUserIn(
        mobileNo: String,
        email: String,
        password: String,
        deviceToken: String,
        deviceId: String,
        deviceTypeId: String,
        countryCode: String
    ): SignDto? {
        // Builds UserSignInData from the credentials and device fields and posts it through
        // LogUserInUrlConfig. The reply converts to the nullable SignDto.
        return try {
            val data = UserSignInData(
                deviceId = deviceId,
                deviceTypeId = "2",
                deviceToken = deviceToken,
                email = email,
                password = password,
                mobileNo = mobileNo
            )
            client.post {
                url(LogUserInUrlConfig(this, data))
            }.body<SignDto?>()
        }

        catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The access token and the password data both go to ChangePasswordRequestBlock, and the reply
     * converts to a nullable DTO.
     */
    override suspend fun changePassword(
        accessToken: String,
        data: ChangePasswordData,
    ): ChangePasswordResponseDto?  {
        return try {
            client.post {
                // Only the access token header identifies the account. Nothing in the body names
                // the user.
                url(ChangePasswordRequestBlock(this, accessToken, data))
            }.body<ChangePasswordResponseDto?>()

        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The DTO type is non-null, so a reply that cannot be converted ends in the catch and gives
     * null.
     */
    override suspend fun deleteProfile(
        accessToken: String,
    ):DeleteAccountDto? {
        return try {
            // The account is deleted with a GET request that carries only the access token.
            client.get {
                url(DeleteProfileRequestBlock(this, accessToken))
            }.body<DeleteAccountDto>()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Sends the profile fields and an optional picture as multipart form data. formData turns what
     * UserProfileFormBuilder returns into the parts list that UpdateUserProfileRequest receives.
     * takeIf gives null both for a null file and for a path with no file on disk.
     */
    override suspend fun updateUserProfile(
        accessToken: String,
        data: UserUpdatedProfileDetails,
        profileImage: File?,
    ): UpdatedProfileResponseDto? {
        return try {
            // The text fields always go; a missing image file leaves only the picture out.
            val formData = formData(UserProfileFormBuilder(data, profileImage?.takeIf { it.exists() }))
            client.post {
                url(UpdateUserProfileRequest(this, accessToken, formData))
            }.body<UpdatedProfileResponseDto>()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Feedback is posted through AddUserFeedBackRequestBlock, and the reply converts to a non-null
     * UserFeedbackDto.
     */
    override suspend fun addUserFeedBack(userFeedbackBody: UserFeedbackBody): UserFeedbackDto? {
        return try {
            client.post {
                url(AddUserFeedBackRequestBlock(this, userFeedbackBody))
            }.body<UserFeedbackDto>()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    /**
     * Follows the same pattern as addUserFeedBack for an advertisement body, with the reply
     * converted to UserAdvertisementDto.
     */
    override suspend fun addUserAdvertisement(userAdvertiseBody: UserAdvertiseBody): UserAdvertisementDto? {
        return try {
            client.post {
                url(AddUserAdvertisementRequestBlock(this, userAdvertiseBody))
            }.body<UserAdvertisementDto>()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    /**
     * Suspend calls that send password, notification and gzip test requests over the
     * HTTP client and decode their responses. Failures are printed and yield null.
     */

    override suspend fun forgotPassword(
        accessToken: String,
        data: ForgotPasswordData
    ): ForgotPasswordResponseDto? {
        // body() infers ForgotPasswordResponseDto? from the return type. The return null in the
        // catch has the same effect as the null the other catches yield.
        return try {
            client.post {
                url(ForgotPasswordRequestBlock(this, accessToken, data))
            }.body()
        }catch (e: Exception){
            e.printStackTrace()
            return null
        }
    }

    override suspend fun resetPassword(
        accessToken: String,
        data: ResetPasswordData
    ): ResetPasswordResponse? {
        // Among the password calls, only this one maps its reply: resetPasswordDtoMapper turns the
        // DTO into ResetPasswordResponse, and the mapper is skipped when the DTO is null.
        return try {
            val response = client.post {
                url(ResetPasswordRequestBuilder(this, accessToken, data))
            }.body<ResetPasswordResponseDto?>()

            response?.resetPasswordDtoMapper()
        }catch (e: Exception){
            e.printStackTrace()
            null
        }
    }

    /**
     * Posts notification changes for a token or a guest id. match, series, teamA and teamB in the
     * body are each optional; the logs print each section's key and action, so an absent section
     * shows as null: null.
     */
    override suspend fun updateUserNotification(
        token: String,
        data: UpdateUserNotificationBody,
        guestUserId: String
    ): UpdateUserNotificationResponseDto? {
        return try {
            val response = client.post{
                url(UserNotificationRequestBuilder(this, token, data, guestUserId))
            }.body<UpdateUserNotificationResponseDto?>()

            Log.d("NOTIFICATION_RESPONSE", "guestUserId: $guestUserId")
            Log.d("NOTIFICATION_RESPONSE", "${data.match?.key}: ${data.match?.action}")
            Log.d("NOTIFICATION_RESPONSE", "${data.series?.key}: ${data.series?.action}")
            Log.d("NOTIFICATION_RESPONSE", "${data.teamA?.key}: ${data.teamA?.action}")
            Log.d("NOTIFICATION_RESPONSE", "${data.teamB?.key}: ${data.teamB?.action}")
            // Calling toString on a null message, or on a null response, logs the text null rather
            // than throwing.
            Log.d("NOTIFICATION_RESPONSE", response?.responseData?.message.toString())
            Log.d("NOTIFICATION_RESPONSE", "${response?.statusCode}")

            response
        }catch (e:Exception){
            e.printStackTrace()
            null
        }
    }

    /**
     * Fetches the gzip test endpoint as a raw channel and decodes it into GzipDto with
     * decompressAndDecodeToJson.
     */
    @OptIn(InternalSerializationApi::class)
    override suspend fun testGzip(compression: Boolean): GzipDto? {
        return try {

            val response = client.get {
                url(GzipTestRequestBuilder(this))
            }.body<ByteReadChannel>()

            val decodedData = decompressAndDecodeToJson(response, GzipDto::class.serializer())

            decodedData
        }catch (e: Exception){
            e.printStackTrace()
            null
        }
    }

    /**
     * Uses the same GzipDto, but the body from NormalTestRequestBuilder's endpoint is converted by
     * the client's own conversion, with no decompressAndDecodeToJson step.
     */
    override suspend fun testNormal(compression: Boolean): GzipDto? {
        return try {

            val response = client.get {
                url(NormalTestRequestBuilder(this))
            }.body<GzipDto>()

            response
        }catch (e: Exception){
            e.printStackTrace()
            null
        }
    }
}
