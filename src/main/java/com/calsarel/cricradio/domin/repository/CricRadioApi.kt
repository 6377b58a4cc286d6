/*
 * Declares the remote calls the app makes for accounts, match and series listings, scorecards,
 * player and team stats, quizzes, shorts, commentary, odds, weather and user settings. Every call
 * is a suspend function, so it must run inside a coroutine. Each returns either a DTO from the
 * data layer or a domain model. Nearly every result type is nullable, so each caller needs a path
 * for a null response. Calls that act for a signed-in user take the access token as an explicit
 * argument. The interface declares no properties, so it holds no shared state and sets no order in
 * which calls must be made.
 */
package com.calsarel.cricradio.domin.repository

import com.calsarel.cricradio.data.di.dto.account_dto.complete_sign_up.CompleteSignUpDto
import com.calsarel.cricradio.data.di.dto.account_dto.otp.OtpDto
import com.calsarel.cricradio.data.di.dto.account_dto.signup.SignDto
import com.calsarel.cricradio.data.di.dto.account_dto.sync_guest_user.SyncGuestUserDto
import com.calsarel.cricradio.data.di.dto.all_series_dto.AllSeriesDto
import com.calsarel.cricradio.data.di.dto.analytics_response_dto.AnalyticsResponseDto
import com.calsarel.cricradio.data.di.dto.browse_teams.BrowseTeamsDto
import com.calsarel.cricradio.data.di.dto.change_password_dto.ChangePasswordResponseDto
import com.calsarel.cricradio.data.di.dto.delete_account.DeleteAccountDto
import com.calsarel.cricradio.data.di.dto.detailed_player.DetailedPlayerDto
import com.calsarel.cricradio.data.di.dto.dynamic_tab_dto.DynamicTabResponseDto
import com.calsarel.cricradio.data.di.dto.faq_data_dto.FaqResponseDto
import com.calsarel.cricradio.data.di.dto.gzip_dto.GzipDto
import com.calsarel.cricradio.data.di.dto.match_info.MatchInfoDto
import com.calsarel.cricradio.data.di.dto.players4or6s.Players4or6sResponseDto
import com.calsarel.cricradio.data.di.dto.quiz.attempt.FinishedAttemptDto
import com.calsarel.cricradio.data.di.dto.quiz.attempt.QuizAttemptDto
import com.calsarel.cricradio.data.di.dto.quiz.quiz_list.QuizListDto
import com.calsarel.cricradio.data.di.dto.quiz.quiz_result.QuizResultDto
import com.calsarel.cricradio.data.di.dto.ranking.RankingInfoDto
import com.calsarel.cricradio.data.di.dto.records_dtos.series.base_response.SeriesRecordsDto
import com.calsarel.cricradio.data.di.dto.result_data_dto.ResultDataDto
import com.calsarel.cricradio.data.di.dto.reward_points.RewardPointsDto
import com.calsarel.cricradio.data.di.dto.search_dto.GlobalSearchDto
import com.calsarel.cricradio.data.di.dto.series_info_data.SeriesInfoDto
import com.calsarel.cricradio.data.di.dto.session_highlight.SessionHighlightsDto
import com.calsarel.cricradio.data.di.dto.shorts.LikeShortData
import com.calsarel.cricradio.data.di.dto.update_user_notification_dto.UpdateUserNotificationResponseDto
import com.calsarel.cricradio.data.di.dto.user_advertise.UserAdvertiseBody
import com.calsarel.cricradio.data.di.dto.user_profile_response_dto.forgot_password_dto.ForgotPasswordResponseDto
import com.calsarel.cricradio.data.di.dto.user_profile_response_dto.update_profile_response_dto.UpdatedProfileResponseDto
import com.calsarel.cricradio.data.di.dto.venue_info.VenueInfoDto
import com.calsarel.cricradio.data.remote.mappers.DetailedScoreCard
import com.calsarel.cricradio.data.remote.mappers.FallOfWicketsData
import com.calsarel.cricradio.domin.model.MatchDetailsLeanResponse
import com.calsarel.cricradio.domin.model.account.GuestUserData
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
import com.calsarel.cricradio.presentation.team_partnership_data.TeamPartnershipData
import com.calsarel.cricradio.presentation.team_partnership_data.TeamPartnershipRequestBody

import java.io.File

import kotlinx.serialization.KSerializer

/**
 * Paging and filter values are mostly Strings, e.g. getAllMatchesList(limit = "10", pageNo = "1"),
 * while getHomeStats and getHomeNews take Ints. Argument order also varies: limit comes before
 * pageNo in getAllMatchesList and getBrowseTeamsData, but after it in getTeamMatches,
 * getResultData and getFallOfWickets, so named arguments prevent swaps that would still compile.
 * getRunsChartData is the only call with a non-null return type, so it must return a RunsChartData
 * or throw. getSeriesRecords and getTeamRecords are generic: the caller picks T and passes the
 * matching KSerializer<SeriesRecordsDto<T>>, so one call shape serves different record row types.
 */
interface CricRadioApi {
    /**
     * Unlike most paged calls here, page is an Int defaulting to 1 and tag defaults to null, so
     * getHomeStats(10) is the same call as getHomeStats(10, 1, null); getHomeNews on the next line
     * has the same shape.
     */
    suspend fun getHomeStats(limit: Int, page: Int = 1, tag: String? = null): HomeStats?
    suspend fun getHomeNews(limit: Int, page: Int = 1, tag: String? = null): HomeNews?

    suspend fun testGzip(
        compression: Boolean
    ): GzipDto?

    suspend fun testNormal(
        compression: Boolean
    ): GzipDto?


    suspend fun signUserUp(
        userSignupData: UserSignupData
    ): SignDto?

    suspend fun logUserIn(
        mobileNo: String,
        email: String,
        password: String,
        deviceToken: String,
        deviceId: String,
        deviceTypeId: String,
        countryCode: String
    ): SignDto?

    //verify the otp
    suspend fun verifyOtp(
        mobileNo: String,
        otp: String,
        countryCode: String
    ): OtpDto?

    //sync user guest user
    suspend fun syncGuestUser(
        guestUserData: GuestUserData,
    ): SyncGuestUserDto?


    suspend fun completeUserSignUp(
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
        deviceTypeId: String,
    ): CompleteSignUpDto?


    suspend fun getAllMatchesList(
        limit: String,
        pageNo: String
    ): HomeScoreCards?

    suspend fun getAllSeriesMatchesData(
        limit: String,
        pageNo: String,
        key: String
    ): HomeScoreCards?

    suspend fun getScoreCard(): HomeScoreCards?

    suspend fun getSeriesInfoData(
        type: String,
        key: String,
    ): SeriesInfoDto?

    suspend fun getAllSeriesData(
        limit: String,
        pageNo: String,
    ): AllSeriesDto?

    suspend fun getFilteredMatchesList(
        limit: String,
        pageNo: String,
        matchStatus: String,
        matchFormat: String,
        category: String,
        gender: String,
        startDate: String,
        endDate: String,
    ): HomeScoreCards?


    suspend fun getTeamMatches(
        teamName: String,
        pageNo: String,
        limit: String,
        type: String
    ): HomeScoreCards?

    suspend fun getResultData(
        category: String,
        startDate: String,
        endDate: String,
        pageNo: String,
        limit: String
    ): ResultDataDto?

    suspend fun getRankingsData(
        gender: String,
        category: String,
        filter: String
    ): RankingInfoDto?

    suspend fun searchGlobalSearch(
        limit: String,
        pageNo: String,
        search: String,
        searchType: String
    ): GlobalSearchDto?

    suspend fun getBrowseTeamsData(
        limit: String,
        category: String,
        pageNo: String

    ): BrowseTeamsDto?


    suspend fun getPlayerByName(
        name: String,
    ): DetailedPlayerDto?

    suspend fun getPlayerData(
        gender: String?,
    ): PlayersResponseData?

    suspend fun getTeamSquad(
        teamName: String,
    ): PlayersResponseData?

    suspend fun getHomeShorts(
        deviceId: String,
    ): ShortsData?

    suspend fun likeShorts(
        likeShortData: LikeShortData,
    ):Any?

    suspend fun deleteProfile(
        accessToken: String,
    ): DeleteAccountDto?

    suspend fun getQuizList(): QuizListDto?


    suspend fun startQuizAttempt(
        quizId: String,
    ): QuizAttemptDto?

    suspend fun finishQuizAttempt(
        finishQuizRequest: FinishQuizRequest,
    ): FinishedAttemptDto?


    suspend fun getQuizAttemptResult(
        attemptId: String,
    ): QuizResultDto?


    suspend fun getUserRewardPoints(
        accessToken: String,
    ): RewardPointsDto?

    suspend fun getSeriesOverviewForFormat(
        key: String,
        format: String,
    ): SeriesOverview?

    suspend fun getSeriesOverview(
        key: String,
    ): SeriesOverview?


    suspend fun getBatsmanStatsData(
        key: String,
        inning: String,
        playerName: String,
        playerType: String,
    ): PlayerStatsBatsmanResponse?

    suspend fun getBowlerStatsData(
        key: String,
        inning: String,
        playerName: String,
        playerType: String,
    ): PlayerStatsBowlerResponse?

    suspend fun <T> getSeriesRecords(
        playerType: String,
        statType: String,
        key: String,
        resultSerializer: KSerializer<SeriesRecordsDto<T>>
    ): SeriesRecordsDto<T>?
    suspend fun <T> getTeamRecords(
        playerType: String,
        statType: String,
        key: String,
        format: String,
        resultSerializer: KSerializer<SeriesRecordsDto<T>>
    ): SeriesRecordsDto<T>?



    suspend fun getMatchInfo(
        key: String,
    ): MatchInfoDto?


    suspend fun getVenueInfo(
        key: String,
    ): VenueInfoDto?


    suspend fun getMiniScorecard(
        matchKey: String,
    ): MiniScorecardData?


    suspend fun getMatchPlayers4or6sData(
        playerName: String,
        playerType: Int,
        searchKey: String,
        matchKey: String,
    ): Players4or6sResponseDto?


    suspend fun getHighlights(
        matchKey: String,
        currentInning: String,
        currentTeam: String = "1",
        others: Boolean = false,
        both: Boolean = true,
        page: String = "1",
        limit: String = "",
        searchKey: String = ""
    ): MatchHighlightsResponse?


    suspend fun getMatchSessionHighlights(
        matchKey: String,
        inning: String,
    ): SessionHighlightsDto?


    suspend fun getDetailedScoreCard(
        key: String,
        inning: String,
    ): DetailedScoreCard?

    suspend fun getFullMatchDetailes(
        key: String,
    ): FullMatchDetails?

    suspend fun getAnalyticsData(
        matchKey: String,
    ): AnalyticsResponseDto?

    suspend fun getRunsChartData(
        matchKey: String,
        team: String = "both",
        inning: String = "1",
        type: String = "both",
    ): RunsChartData

    /**
     * All six parameters are required Strings with no defaults, unlike the defaulted
     * getRunsChartData above and getBallByBallOdds below. Every caller must therefore supply
     * paging as well as team, inning and wicketStr, and mixing up pageNo with limit or currentTeam
     * with currentInning still compiles.
     */
    suspend fun getFallOfWickets(
        pageNo: String,
        limit: String,
        currentTeam: String,
        currentInning: String,
        wicketStr: String,
        matchKey: String,
    ): FallOfWicketsData?


    suspend fun getBallByBallOdds(
        matchKey: String,
        teamName: String,
        innings: String,
        both: Boolean = true,
    ): GraphData?

    suspend fun getOddsTimeStampData(
        matchKey: String,
        timestamp: String,
    ): OddsTimestampResponse?


    suspend fun getPinMatchData(
        matchKey: String,
        odds: Boolean,
    ): PinnedMatchData?

    suspend fun getFAQData(
        pageNo: String,
        limit: String,
    ): FaqResponseDto?


    suspend fun getOversCommentaryData(
        key: String,
        team: String,
        page: String,
        limit: String,
    ): OddsCommentaryData?

    suspend fun getProbabilityCommentaryData(
        key: String,
        team: String,
        page: String,
        limit: String,
    ): OddsCommentaryData?


    suspend fun getMatchDetailsLeanData(
        key: String,
    ): MatchDetailsLeanResponse?

    suspend fun getTeamPartnershipData(
        partnershipBody: TeamPartnershipRequestBody
    ): TeamPartnershipData?


    suspend fun getDetailedWeatherData(
        matchKey: String,
        location: String,
        format: String,
    ): DetailedWeatherData?

    suspend fun getDynamicPageData(
        pageName: String,
    ): DynamicPageResponse?


    suspend fun getDynamicTabResponse(): DynamicTabResponseDto?

    suspend fun getUserProfileDetail(
        accessToken: String,
    ): UserProfileResponse?

    //change the password
    suspend fun changePassword(
        accessToken: String,
        data: ChangePasswordData,
    ): ChangePasswordResponseDto?

    //Reset the password
    suspend fun resetPassword(
        accessToken: String,
        data: ResetPasswordData
    ): ResetPasswordResponse?


    //forgot Password

    suspend fun forgotPassword(
        accessToken: String,
        data: ForgotPasswordData
    ): ForgotPasswordResponseDto?

    //get active notifications api

    suspend fun getActiveNotifications(
        token: String,
        guestUserId: String,
    ): ActiveUserNotifications?


    //update user Profile (update profile)
    suspend fun updateUserProfile(
        accessToken: String,
        data: UserUpdatedProfileDetails,
        profileImage: File?,
    ): UpdatedProfileResponseDto?

    //update user notification
    suspend fun updateUserNotification(
        token: String,
        data: UpdateUserNotificationBody,
        guestUserId: String,
    ): UpdateUserNotificationResponseDto?


    // add user feed back

    suspend fun addUserFeedBack(
        userFeedbackBody: UserFeedbackBody,
    ): UserFeedbackDto?


    // add user advertisement
    suspend fun addUserAdvertisement(
        userAdvertiseBody: UserAdvertiseBody,
    ): UserAdvertisementDto?


}
