/*
 * Keeps one match's ball-by-ball probability commentary in two team states, one for innings codes
 * a_1 to a_3 and one for b_1 to b_3, and exposes each as a read-only StateFlow. The selected
 * inning string routes every write: the paginator fetches pages of ten rows from CricRadioApi and
 * appends them to the selected team's list. Socket events from SocketIO that match the same match
 * key and inning are merged into that list by over number. Nothing is fetched until
 * updateSelectedInning or refresh runs, because init only connects the socket, stores MATCH_KEY
 * and starts collecting. Lifecycle hooks connect and disconnect the socket.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.commentary_pages.probability_page

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calsarel.cricradio.data.pagination.DefaultPaginator
import com.calsarel.cricradio.data.remote.mappers.formatBadge
import com.calsarel.cricradio.domin.model.odds_commentary_data.BallByBallsOdds
import com.calsarel.cricradio.domin.model.odds_commentary_data.Batsman
import com.calsarel.cricradio.domin.model.odds_commentary_data.BatsmanPair
import com.calsarel.cricradio.domin.model.odds_commentary_data.Bowler
import com.calsarel.cricradio.domin.model.odds_commentary_data.OddsCommentaryData
import com.calsarel.cricradio.domin.model.odds_commentary_data.OddsOverCommentary
import com.calsarel.cricradio.domin.repository.CricRadioApi
import com.calsarel.cricradio.domin.repository.SocketIO
import com.calsarel.cricradio.domin.utils.extension_functions.toFormattedTimeString
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Hilt supplies the socket wrapper, the REST API and the SavedStateHandle whose MATCH_KEY entry
 * fills _key during init.
 */
@HiltViewModel
class ProbabilityViewModel @Inject constructor(
    private val socketIO: SocketIO,
    private val cricRadioApi: CricRadioApi,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Match key sent with every page request and compared with each socket event's key, so events
     * for other matches are dropped.
     */
    private val _key = MutableStateFlow("")

    /**
     * Row list, page counter, loading flag, error and end flag for innings a_1, a_2 and a_3.
     */
    private val _oddsFirstTeamResponse = MutableStateFlow(ProbabilityCommentaryState())
    val combinedFirstTeam: StateFlow<ProbabilityCommentaryState> = _oddsFirstTeamResponse.asStateFlow()

    /**
     * Same state for innings b_1, b_2 and b_3; it is also what state reads whenever no first-team
     * inning is selected.
     */
    private val _oddsSecondTeamResponse = MutableStateFlow(ProbabilityCommentaryState())
    val combinedSecondTeam: StateFlow<ProbabilityCommentaryState> = _oddsSecondTeamResponse.asStateFlow()

    /**
     * Shared socket flow; collectProbabilityCommentarySocket is its only reader here, and it
     * merges each event into the selected team's rows.
     */
    private val probabilitySocketState = socketIO.probabilityCommentarySocketState

    /**
     * Selected inning code, such as "a_1", null until updateSelectedInning runs; isFirstTeam and
     * isSecondTeam match against it.
     */
    private val _teamInning: MutableStateFlow<String?> = MutableStateFlow(null)
    val currentTeamInning
        get() = _teamInning.value

    /**
     * Storing the inning first matters: every paginator callback and the socket merge read
     * currentTeamInning when they run, so the reset and first page land in the newly chosen team's
     * state.
     */
    fun updateSelectedInning(team: String) {
        _teamInning.update { team }

        // Both team states are cleared, not just the selected one, before page loading starts
        // again.
        resetItems()
        loadNextItems()
    }

    /**
     * Callbacks look up the selected team each time they fire, so a response arriving after the
     * inning changes is written to the newly selected team. While no inning is selected, the
     * loading and error callbacks update neither state.
     */
    private val paginator = DefaultPaginator(
        state.page,
        onLoadUpdated = { isLoading ->
            if (isFirstTeam()) _oddsFirstTeamResponse.update { it.copy(isLoading = isLoading) }
            if (isSecondTeam()) _oddsSecondTeamResponse.update { it.copy(isLoading = isLoading) }
        },
        onRequest = { nextPage ->
            val oddsCommentaryData = with(_key.value) {
                // With no inning selected the API is not called and an empty page is returned,
                // which the success callback then marks as the end.
                currentTeamInning?.let {
                    // The limit sent here is the same "10" that the success callback compares
                    // against to decide endReached.
                    cricRadioApi.getProbabilityCommentaryData(
                        key = this, team = it, page = nextPage.toString(), limit = "10"
                    )
                }
            } ?: OddsCommentaryData(emptyList())

            oddsCommentaryData
        },
        getNextKey = {
            val token =
                if (isFirstTeam()) _oddsFirstTeamResponse.value.page + 1 else _oddsSecondTeamResponse.value.page + 1
            token
        }, onError = { error ->
            if (isFirstTeam()) _oddsFirstTeamResponse.update { it.copy(error = error) }
            if (isSecondTeam()) _oddsSecondTeamResponse.update { it.copy(error = error) }
        }, onSuccess = { oddsCommentaryResponse, newKey ->
            val updatedItems = state.oddsCommentaryData.orEmpty() + oddsCommentaryResponse.data
            Log.d("121212_1", "list: $updatedItems")

            val endReached = (oddsCommentaryResponse.data.size < "10".toInt())

            if (isFirstTeam()) _oddsFirstTeamResponse.update { it.copy(isLoading = false, oddsCommentaryData = updatedItems, page = newKey, endReached = endReached) }
            if (isSecondTeam()) _oddsSecondTeamResponse.update { it.copy(isLoading = false, oddsCommentaryData = updatedItems, page = newKey, endReached = endReached) }
        })

    /**
     * Only these three codes count as first team; any other value, including null, fails both
     * checks except for the three b codes below.
     */
    private fun isFirstTeam() = currentTeamInning == "a_1" || currentTeamInning == "a_2" || currentTeamInning == "a_3"
    /**
     * A null or unknown inning matches neither team, so writes guarded by these checks are skipped
     * entirely.
     */
    private fun isSecondTeam() = currentTeamInning == "b_1" || currentTeamInning == "b_2" || currentTeamInning == "b_3"

    private val firstTeamState
        get() = _oddsFirstTeamResponse.value

    private val secondTeamState
        get() = _oddsSecondTeamResponse.value

    /**
     * Getter, not a stored value: any inning that is not a first-team code, including null, reads
     * the second team's state.
     */
    private val state
        get() = if(isFirstTeam()) firstTeamState else secondTeamState

    /**
     * Flag set from outside, presumably on connection loss; reconnected consumes it so only one
     * refresh runs per flag.
     */
    private var needsRefresh = MutableStateFlow(false)
    fun needsRefresh(value: Boolean) = needsRefresh.update { value }

    /**
     * Refreshes only when the flag is set, then clears it. For example, two reconnected calls
     * after one needsRefresh(true) cause a single refresh.
     */
    fun reconnected() {
        if (needsRefresh.value) {
            refresh()
            needsRefresh(false)
            Log.d("MAIN_TAG_VM_NET", "refresh reconnected")
        }
    }

    /**
     * Same reset-then-load pair as updateSelectedInning, but it keeps the current inning.
     */
    fun refresh() {
        resetItems()
        loadNextItems()
    }

    /**
     * Serialises socket handling so each event reads and writes the team state without another
     * event's merge running in between.
     */
    private val updateMutex = Mutex()
    private fun collectProbabilityCommentarySocket() {
        viewModelScope.launch {
            probabilitySocketState.collect {
                updateMutex.withLock {
                    try {
                        // Builds the inning code from the event, e.g. batting_team "b" and innings
                        // "2" give "b_2", for comparison with the selected inning.
                        val socketKey = it.batting_team + "_" + it.innings
                        // Events for another match or another inning are ignored, so only the
                        // visible inning's rows change.
                        if (it.key != _key.value || socketKey != currentTeamInning) return@withLock

                        // Only the first two batsmen and the first bowler are used; missing
                        // entries produce objects filled with empty strings.
                        val firstBatsman = it.batsman?.getOrNull(0)
                        val secondBatsman = it.batsman?.getOrNull(1)
                        val bowler = it.bowler?.getOrNull(0)
                        val batting_team = it.batting_team

                        val updatedFirstBatsman = Batsman(
                            name = firstBatsman?.key.orEmpty(),
                            balls = firstBatsman?.batting?.balls.orEmpty(),
                            dots = firstBatsman?.batting?.dots.orEmpty(),
                            fours = firstBatsman?.batting?.fours.orEmpty(),
                            runs = firstBatsman?.batting?.runs.orEmpty(),
                            sixes = firstBatsman?.batting?.sixes.orEmpty(),
                            strikeRate = firstBatsman?.batting?.strikeRate.orEmpty()
                        )

                        val updatedSecondBatsman = Batsman(
                            name = secondBatsman?.key.orEmpty(),
                            balls = secondBatsman?.batting?.balls.orEmpty(),
                            dots = secondBatsman?.batting?.dots.orEmpty(),
                            fours = secondBatsman?.batting?.fours.orEmpty(),
                            runs = secondBatsman?.batting?.runs.orEmpty(),
                            sixes = secondBatsman?.batting?.sixes.orEmpty(),
                            strikeRate = secondBatsman?.batting?.strikeRate.orEmpty()
                        )

                        val updatedBowler = Bowler(
                            name = bowler?.key.orEmpty(),
                            runs = bowler?.bowling?.runs.orEmpty(),
                            balls = bowler?.bowling?.balls.orEmpty(),
                            maidenOvers = bowler?.bowling?.maidenOvers.orEmpty(),
                            wickets = bowler?.bowling?.wickets.orEmpty(),
                            extras = bowler?.bowling?.extras.orEmpty(),
                            overs = bowler?.bowling?.overs.orEmpty(),
                            economy = bowler?.bowling?.economy.orEmpty()
                        )

                        // Only the first entry in the event's ball list is merged; the other
                        // entries are ignored.
                        val socketBallByBallsOdds = it.ballByBallsOdds?.firstOrNull()
                        val socketRuns = socketBallByBallsOdds?.runs.orEmpty()
                        val socketWicket = socketBallByBallsOdds?.wicket.orEmpty()
                        // A missing ball type falls back to "normal" before badge formatting.
                        val socketBallType = socketBallByBallsOdds?.ballType?.lowercase() ?: "normal"

                        val commentaryBadges = formatBadge(socketRuns, socketWicket, socketBallType)

                        // An absent or non-numeric time becomes 0 before formatting. The formatted
                        // text is also the key used to find an existing ball to replace.
                        val convertedToFormattedLongToString =
                            (socketBallByBallsOdds?.time?.toLongOrNull() ?: 0L).toFormattedTimeString()

                        // Back and lay session values are joined with a pipe, e.g. back 42 and lay
                        // 44 give "42|44".
                        val socketBallByBall = BallByBallsOdds(
                            labelBadgeText = commentaryBadges,
                            oversString = socketBallByBallsOdds?.over_str.orEmpty(),
                            time = convertedToFormattedLongToString,
                            sessionLayBack = "${socketBallByBallsOdds?.sessionBack}|${socketBallByBallsOdds?.sessionLay}",
                            sessionOver = socketBallByBallsOdds?.sessionOver,
                            lay = socketBallByBallsOdds?.lay.orEmpty(),
                            back = socketBallByBallsOdds?.back.orEmpty(),
                            runs = socketRuns,
                            favTeam = socketBallByBallsOdds?.favTeam ?: "--"
                        )

                        // Rows are kept sorted by over in descending order, so index 0 is the
                        // latest over held.
                        val lastOver = state.oddsCommentaryData?.getOrNull(0)

                        // A missing incoming over counts as 0 and a missing latest row as -1. With
                        // an empty list, over "0" is therefore a new over, because 0 > -1.
                        val isNewOver = run { (it.over?.toIntOrNull() ?: 0) > (lastOver?.over?.toIntOrNull() ?: -1) }
                        // Equal over numbers mean the event updates the newest row; a lower number
                        // is handled as an earlier over below.
                        val isCurrentOver = run { (it.over?.toIntOrNull() ?: 0) == (lastOver?.over?.toIntOrNull() ?: -1) }
                        val isPreviousOver = run { (it.over?.toIntOrNull() ?: 0) < (lastOver?.over?.toIntOrNull() ?: -1) }

                        // Produces the ball list for the affected row: one ball for a new over, or
                        // the merged balls for an existing row.
                        val newOver = when {
                            isNewOver -> listOf(socketBallByBall)
                            isCurrentOver -> {
                                Log.d("NEW_COMMENTARY_TAG", "\n-------------------------------------------------")
                                Log.d("NEW_COMMENTARY_TAG", "when -> isCurrentOver")

                                Log.d("NEW_COMMENTARY_TAG", "lastOver: $lastOver")
                                // Balls are compared as decimal over strings, e.g. 4.3 vs 4.4. If
                                // either side does not parse, or the row or ball is missing,
                                // the existing balls are kept and any incoming ball is appended.
                                val lastOverString = lastOver?.ballByBallsOdds?.lastOrNull()?.oversString?.toFloatOrNull()
                                Log.d("NEW_COMMENTARY_TAG", "lastOverString: $lastOverString")

                                val socketOverString = socketBallByBallsOdds?.over_str?.toFloatOrNull()
                                Log.d("NEW_COMMENTARY_TAG", "socketOverString: $socketOverString")

                                Log.d("NEW_COMMENTARY_TAG", "-------------------------------------------------\n")

                                // All four values must exist for the over_str comparison;
                                // otherwise the fallback branch below runs.
                                if (lastOver != null && socketBallByBallsOdds != null && lastOverString != null && socketOverString != null) {
                                    Log.d("NEW_COMMENTARY_TAG", "3 lastOverString != null && socketOverString != null")
                                    val socketDelivery = convertedToFormattedLongToString
                                    // Within the current over, a ball with a higher over_str than
                                    // the row's last ball is appended. For example, "4.4" after
                                    // "4.3" is appended. Otherwise the ball whose stored time equals
                                    // the socket's formatted time is replaced in place.
                                    if (socketOverString > lastOverString) lastOver.ballByBallsOdds + socketBallByBall
                                    else {
                                        Log.d("NEW_COMMENTARY_TAG", "else 1")
                                        // Holds the matching ball itself, not its position. Every
                                        // ball with the same time is replaced by a copy of it.
                                        val foundIndex =
                                            lastOver.ballByBallsOdds.find { it.time == socketDelivery }

                                        lastOver.ballByBallsOdds.map {
                                            if (it.time == socketDelivery) {
                                                Log.d(
                                                    "NEW_COMMENTARY_TAG",
                                                    "3 it.overDelivery == socketOverDelivery"
                                                )

                                                // Copies the found ball with every field from the
                                                // socket, which gives the same content as
                                                // socketBallByBall apart from unlisted fields.
                                                foundIndex?.copy(
                                                labelBadgeText = commentaryBadges,
                                                    oversString = socketBallByBallsOdds.over_str,
                                                    time = convertedToFormattedLongToString,
                                                    sessionLayBack = "${socketBallByBallsOdds.sessionBack}|${socketBallByBallsOdds.sessionLay}",
                                                    sessionOver = socketBallByBallsOdds.sessionOver,
                                                    lay = socketBallByBallsOdds.lay.orEmpty(),
                                                    back = socketBallByBallsOdds.back.orEmpty(),
                                                    runs = socketRuns,
                                                    favTeam = socketBallByBallsOdds.favTeam ?: "--"

                                                )
                                            } else {
                                                Log.d("NEW_COMMENTARY_TAG", "else 2")
                                                it
                                            }
                                        }
                                    }
                                } else {
                                    Log.d("NEW_COMMENTARY_TAG", "else 4")
                                    // Without comparable over strings, the incoming ball is
                                    // appended. If there is no ball either, the row keeps its
                                    // existing balls.
                                    if (socketBallByBallsOdds != null) lastOver?.ballByBallsOdds.orEmpty() + socketBallByBall
                                    else lastOver?.ballByBallsOdds.orEmpty()
                                }
                            }
                            // Socket events for an earlier over keep that row's balls, replacing
                            // the ball with the same time or appending the incoming ball.
                            isPreviousOver -> {
                                // Finds the row whose over number equals the event's. If there is
                                // none, the list starts empty and the incoming ball becomes its
                                // only entry.
                                val previousBalls = state.oddsCommentaryData
                                    ?.find { row -> (row.over.toIntOrNull() ?: -1) == (it.over?.toIntOrNull() ?: -1) }
                                    ?.ballByBallsOdds.orEmpty()
                                if (socketBallByBallsOdds == null) previousBalls
                                else if (previousBalls.any { ball -> ball.time == convertedToFormattedLongToString })
                                    previousBalls.map { ball -> if (ball.time == convertedToFormattedLongToString) socketBallByBall else ball }
                                else previousBalls + socketBallByBall
                            }
                            else -> emptyList()
                        }.filterNotNull()

                        // A new over adds a whole row and re-sorts the list. For example, rows 4,3
                        // plus event over 5 give 5,4,3. If the list is still null, newData stays
                        // null.
                        val newData = if (!isCurrentOver && !isPreviousOver) {
                            state.oddsCommentaryData?.plus(
                                OddsOverCommentary(
                                    ballByBallsOdds = newOver,
                                    batsmanPair = BatsmanPair(
                                        updatedFirstBatsman,
                                        updatedSecondBatsman
                                    ),
                                    bowler = updatedBowler,
                                    matchRuns = it.match?.runs.orEmpty(),
                                    matchWickets = it.match?.wicket.orEmpty(),
                                    crr = it.match?.current_run_rate.orEmpty(),
                                    rrr = it.match?.req_run_rate.orEmpty(),
                                    over = it.over.orEmpty(),
                                    rootRuns = it.runs.orEmpty(),
                                    rootWickets = it.wicket.orEmpty(),
                                    key = it.key,
                                    currentTeamInning = socketKey
                                )
                            )?.sortedByDescending { it.over.toIntOrNull() ?: 0 }
                        } else state.oddsCommentaryData
                            ?.map { section ->
                                if ((section.over.toIntOrNull() ?: -1) == (it.over?.toIntOrNull() ?: -1)) {
                                    // Replaces the matching row's balls, batsmen, bowler and match
                                    // figures; the row's key is kept, and over falls back to the
                                    // old value if the event has none.
                                    section.copy(
                                        ballByBallsOdds = newOver,
                                        batsmanPair = section.batsmanPair.copy(
                                            firstBatsman = updatedFirstBatsman,
                                            secondBatsman = updatedSecondBatsman
                                        ),
                                        bowler = updatedBowler,
                                        matchRuns = it.match?.runs.orEmpty(),
                                        matchWickets = it.match?.wicket.orEmpty(),
                                        crr = it.match?.current_run_rate.orEmpty(),
                                        rrr = it.match?.req_run_rate.orEmpty(),
                                        over = it.over ?: section.over,
                                        rootRuns = it.runs.orEmpty(),
                                        rootWickets = it.wicket.orEmpty(),
                                        currentTeamInning = socketKey
                                    )
                                } else section // Keep existing row unchanged
                            }?.sortedByDescending { item -> item.over.toIntOrNull() ?: 0 }

                        // Only isLoading and the rows change here; the page counter is left alone,
                        // so pagination continues from the last fetched page.
                        if (isFirstTeam()) _oddsFirstTeamResponse.update { it.copy(isLoading = false, oddsCommentaryData = newData) }
                        if (isSecondTeam()) _oddsSecondTeamResponse.update { it.copy(isLoading = false, oddsCommentaryData = newData) }
                    } catch (e: Exception) {
                        // A failed merge is logged and the event dropped; withLock still releases
                        // the mutex, so later events are processed.
                        Log.d("NEW_COMMENTARY_TAG", "socket collect Exception: " + e.stackTraceToString())
                    }
                }
            }
        }
    }

    /**
     * The socket connects before the key is stored. Events that arrive before then fail the key
     * check and are dropped.
     */
    init {
        connectAllSockets()
        // The key is written inside a launched coroutine; if MATCH_KEY is absent, _key keeps its
        // initial value.
        savedStateHandle.get<String?>(key = "MATCH_KEY")?.let { key ->viewModelScope.launch { _key.update { key } } }
        collectProbabilityCommentarySocket()
    }

    /**
     * Each call starts a separate coroutine, and the paginator decides what page to request next
     * from getNextKey.
     */
    fun loadNextItems() {
        viewModelScope.launch { paginator.loadNextItem() }
    }

    /**
     * Clears the paginator and then replaces both team states with defaults, which sets page, rows
     * and flags back to their initial values.
     */
    private fun resetItems() {
        viewModelScope.launch {
            paginator.reset()
            _oddsFirstTeamResponse.update { ProbabilityCommentaryState() }
            _oddsSecondTeamResponse.update { ProbabilityCommentaryState() }
        }
    }

    private fun connectAllSockets() {
        socketIO.connectProbabilityCommentarySocket()
    }

    private fun disconnectAllSockets() {
        socketIO.disconnectProbabilityCommentarySocket()
    }

    /**
     * Disconnects the socket when the ViewModel is cleared, so the shared socket does not outlive
     * this screen's state.
     */
    override fun onCleared() {
        Log.d("OVERS_TAG", "onCleared")
        disconnectAllSockets()
        super.onCleared()
    }

    /**
     * Reconnects when the screen resumes; it pairs with destroyed, which disconnects.
     */
    fun resumed() {
        viewModelScope.launch {
            Log.d("OVERS_TAG", "resumed")
            connectAllSockets()
        }
    }

    /**
     * Connects the socket on screen creation, in addition to the connection made in init.
     */
    fun create() {
        viewModelScope.launch {
            Log.d("OVERS_TAG", "create")
            connectAllSockets()
        }
    }

    /**
     * Disconnects without clearing any state, so rows remain until a refresh or inning change.
     */
    fun destroyed() {
        viewModelScope.launch {
            Log.d("OVERS_TAG", "destroyed")
            disconnectAllSockets()
        }
    }
}
