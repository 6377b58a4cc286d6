/*
 * Keeps the over-by-over commentary for two sides of a match: earlier overs come page by page from
 * the REST API through a paginator, and live socket messages are merged into the newest over. The
 * selected inning string decides which of the two state flows every read and write goes to. The
 * usual order is that the match key arrives from saved state, then updateSelectedInning resets
 * both sides and loads the first page, and after that each socket message for that key and inning
 * patches the displayed list. Socket connection follows the lifecycle calls and onCleared.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.commentary_pages.overs_page

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calsarel.cricradio.data.pagination.DefaultPaginator
import com.calsarel.cricradio.data.remote.mappers.formatBadge
import com.calsarel.cricradio.domin.model.odds_commentary_data.BallByBalls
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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Hilt-injected ViewModel that exposes one read-only StateFlow per side; inning strings starting
 * with "a_" feed combinedFirstTeam and those starting with "b_" feed combinedSecondTeam.
 */
@HiltViewModel
class OversViewModel @Inject constructor(
    private val socketIO: SocketIO,
    private val cricRadioApi: CricRadioApi,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Match key taken from saved state. It stays empty until set, is sent with every page request
     * and must equal a socket message's key for that message to be used.
     */
    private val _key = MutableStateFlow("")
    private val _oddsFirstTeamResponse = MutableStateFlow(OversCommentaryState())
    val combinedFirstTeam = _oddsFirstTeamResponse.asStateFlow()

    private val _oddsSecondTeamResponse = MutableStateFlow(OversCommentaryState())
    val combinedSecondTeam = _oddsSecondTeamResponse.asStateFlow()

    /**
     * Stream of over summary messages from the socket; it is collected once, in
     * collectOverCommentarySocket.
     */
    private val overCommentarySocket = socketIO.overCommentarySocketState

    /**
     * Stays null until updateSelectedInning is called. While it is null, onRequest returns an
     * empty OddsCommentaryData and neither isFirstTeam nor isSecondTeam holds, so paginator
     * callbacks leave both flows untouched.
     */
    private val _teamInning = MutableStateFlow<String?>(null)

    /**
     * Int page keys starting at the selected side's page. onRequest fetches 10 overs for the
     * current inning and match key, and each callback writes to whichever side is selected at the
     * moment it runs, not when the request started.
     */
    private val paginator = DefaultPaginator<Int, OddsCommentaryData>(
        initialKey = state.page,
        onLoadUpdated = { isLoading ->
            if (isFirstTeam()) {
                _oddsFirstTeamResponse.update {
                    it.copy(isLoading = isLoading)
                }
            }
            if (isSecondTeam()) {
                // The two checks are independent ifs, but an inning string can match only one of
                // them, so at most one flow changes.
                _oddsSecondTeamResponse.update {
                    it.copy(isLoading = isLoading)
                }
            }
        },
        onRequest = { nextPage ->
            val loadOddsCommentaries = currentTeamInning?.let { inning ->
                cricRadioApi.getOversCommentaryData(
                    key = _key.value,
                    team = inning,
                    page = nextPage.toString(),
                    limit = "10"
                )
            }
            loadOddsCommentaries ?: OddsCommentaryData(emptyList())
        },
        getNextKey = {
            if (isFirstTeam()) {
                // Returns the selected side's stored page plus one, so a stored page of 3 gives 4.
                // Any inning that is not "a_*", including null, reads the second team's page.
                _oddsFirstTeamResponse.value.page + 1
            } else {
                _oddsSecondTeamResponse.value.page + 1
            }
        },
        onError = { errorMessage ->
            if (isFirstTeam()) {
                // An error is stored only on the selected side; with no inning selected it is
                // dropped.
                _oddsFirstTeamResponse.update {
                    it.copy(error = errorMessage)
                }
            }
            if (isSecondTeam()) {
                _oddsSecondTeamResponse.update {
                    it.copy(error = errorMessage)
                }
            }
        },
        onSuccess = { items, newKey ->

            val list = state.oddsCommentaryData ?: emptyList()
            val newList = list + items.data

            Log.d("121212_2", "list: $newList" )

            val endReached = items.data.size <  "10".toInt()
            if (isFirstTeam()) {
                // Fetched overs are added after the list already shown for the selected side.
                // endReached compares the count with the request limit of 10: a page of 7 overs
                // sets it true, and a full page of 10 leaves it false. page becomes newKey and
                // isLoading is cleared in the same update.
                _oddsFirstTeamResponse.update {
                    it.copy(
                        isLoading = false,
                        oddsCommentaryData =  newList,
                        endReached = endReached,
                        page = newKey
                    )
                }
            }
            if (isSecondTeam()) {
                // Same write for the second side, done only when the inning is "b_1" to "b_3".
                _oddsSecondTeamResponse.update {
                    it.copy(
                        isLoading = false,
                        oddsCommentaryData =  newList,
                        endReached = endReached,
                        page = newKey
                    )
                }
            }

        }
    )

    /**
     * Socket messages are handled one at a time under this lock, so each read-modify-write of
     * state finishes before the next message starts. Paginator writes do not take the lock.
     */
    private  val updateMutex = Mutex()

    /**
     * The socket is connected before the key is read and the collector starts, so messages can
     * arrive as soon as collection begins.
     */
    init {
        connectAllSockets()
        // If "MATCH_KEY" is missing, _key stays empty and socket messages are compared against the
        // empty value.
        savedStateHandle.get<String>("MATCH_KEY")?.let { key ->
            viewModelScope.launch {
                _key.update {
                    key
                }
            }
        }
        collectOverCommentarySocket()
    }

    val currentTeamInning get() = _teamInning.value

    /**
     * Selecting an inning sets it first so that reset and load both route to the new side.
     * resetItems and loadNextItems each launch their own coroutine, in that order.
     */
    fun updateSelectedInning(team: String) {
        _teamInning.value = team
        resetItems()
        loadNextItems()
    }

    private fun getFirstTeamState() = _oddsFirstTeamResponse.value

    private fun getSecondTeamState() = _oddsSecondTeamResponse.value

    /**
     * These strings match the socket form batting_team + "_" + innings, for example team "a" and
     * innings "2" giving "a_2".
     */
    fun isFirstTeam() = currentTeamInning == "a_1" || currentTeamInning == "a_2" || currentTeamInning == "a_3"

    fun isSecondTeam() = currentTeamInning == "b_1" || currentTeamInning == "b_2" || currentTeamInning == "b_3"

    /**
     * Any inning that is not a first-team value, null included, resolves to the second team's
     * state.
     */
    val state : OversCommentaryState get() =  if(isFirstTeam())  getFirstTeamState() else getSecondTeamState()

    /**
     * Set by the caller while the connection is lost, so reconnected knows whether a reload is
     * needed.
     */
    private  var needsRefresh = MutableStateFlow(false)

    fun needsRefresh(value: Boolean) {
        needsRefresh.value =  value
    }

    /**
     * Does something only when the flag is set; it then reloads from the first page and clears the
     * flag so later reconnects skip the reload.
     */
    fun reconnected() {
        if(needsRefresh.value) {
            refresh()
            needsRefresh(false)
            Log.d("MAIN_TAG_VM_NET", "refresh reconnected")
        }
    }

    /**
     * Same reset-and-load as selecting an inning, keeping the current inning.
     */
    fun refresh() {
        resetItems()
        loadNextItems()
    }


    /**
     * Each message is checked against the match key and the selected inning, turned into a ball
     * entry and batsman and bowler summaries, and then merged into the selected side's list as a
     * new over or as an update to the newest over.
     */
    private fun collectOverCommentarySocket() {
        viewModelScope.launch {
            overCommentarySocket.collect { socketOverSummaryData ->

                updateMutex.withLock {
                // Any exception while handling a message is logged and that message is skipped;
                // collection goes on with the next message.
                try {

                // Messages for another match or another inning end here. withLock is inline and
                // unlocks in a finally block, so returning from collect still releases the lock.
                fun currentBattingTeam() = socketOverSummaryData.batting_team + "_" + socketOverSummaryData.innings

                    // check key
                    if (socketOverSummaryData.key != _key.value) return@collect

                    // check team inning
                    if (currentBattingTeam() != currentTeamInning) return@collect


                val battingTeam                = socketOverSummaryData.batting_team


                    // Only the first two batsmen and the first bowler are used; if any is missing,
                    // its fields become empty strings.
                    val batsmanOne         = socketOverSummaryData.batsman?.getOrNull(0)
                    val batsmanTwo         = socketOverSummaryData.batsman?.getOrNull(1)
                    val bowlerOne          = socketOverSummaryData.bowler?.getOrNull(0)
                    val run                = socketOverSummaryData.runs
                    val wicket             = socketOverSummaryData.wicket
                    val match              = socketOverSummaryData.match
                    val socketBatsmanOne   = Batsman(
                        name = batsmanOne?.key ?: "",
                        balls = batsmanOne?.batting?.balls ?: "",
                        dots = batsmanOne?.batting?.dots ?: "",
                        fours = batsmanOne?.batting?.fours ?: "",
                        runs = batsmanOne?.batting?.runs ?: "",
                        sixes = batsmanOne?.batting?.sixes ?: "",
                        strikeRate = batsmanOne?.batting?.strikeRate ?: ""
                    )
                    val socketBatsmanTwo = Batsman(
                        name = batsmanTwo?.key ?: "",
                        balls = batsmanTwo?.batting?.balls ?: "",
                        dots = batsmanTwo?.batting?.dots ?: "",
                        fours = batsmanTwo?.batting?.fours ?: "",
                        runs = batsmanTwo?.batting?.runs ?: "",
                        sixes = batsmanTwo?.batting?.sixes ?: "",
                        strikeRate = batsmanTwo?.batting?.strikeRate ?: ""
                    )
                    val socketBowler = Bowler(
                        name     = bowlerOne?.key ?: "",
                        maidenOvers     = bowlerOne?.bowling?.maidenOvers ?: "",
                        runs      = bowlerOne?.bowling?.runs ?: "",
                        balls        = bowlerOne?.bowling?.balls ?: "",
                        wickets         = bowlerOne?.bowling?.wickets ?: "",
                        overs   = bowlerOne?.bowling?.overs ?: "",
                        economy     = bowlerOne?.bowling?.economy ?: "",
                        extras       = bowlerOne?.bowling?.extras ?: "",
                    )

                    // Only the first ball in the message is treated as the new delivery; the rest
                    // are used only for lastBallByBallsId of a new over.
                    val firstBoule =  socketOverSummaryData.ballByBalls?.firstOrNull()

                    val ballByBallRun = firstBoule?.runs ?: ""
                    val ballByBallWickets =  firstBoule?.wicket ?: ""
                    // Ball type is lowercased and defaults to "normal" before formatBadge builds
                    // the badge from runs, wicket and type.
                    val ballTypeString = firstBoule?.ball_type?.lowercase() ?: "normal"
                    val badgeWithColor =  formatBadge(ballByBallRun, ballByBallWickets, ballTypeString)
                    // time comes from createdAt parsed as epoch Long, falling back to 0 when it
                    // cannot be parsed.
                    val socketBallByBall = BallByBalls(
                        labelBadgeText     =  badgeWithColor,
                        oversString        =  firstBoule?.over_str ?: "",
                        comment            =  firstBoule?.comment ?: "",
                        runs               =  firstBoule?.runs ?: "",
                        time               = (firstBoule?.createdAt?.toLongOrNull() ?: 0L).toFormattedTimeString(),
                        overDelivery       = firstBoule?.metadata?.overDelivery ?: "",
                        deliveryId         = firstBoule?.ball_id ?: ""
                    )

                    // compare the socket over with the latest loaded over
                    val lastOverNumber = state.oddsCommentaryData?.firstOrNull()?.over?.toIntOrNull() ?: -1
                    // The first loaded entry is the newest over, because every merge sorts by over
                    // descending. An empty list gives -1, so any socket over of 0 or more counts
                    // as new. With loaded over 12, socket over 13 is new, 12 is current, and 11
                    // matches neither and changes nothing.
                    val socketOverNumber = socketOverSummaryData.over?.toIntOrNull() ?: 0
                    val isNewOver = socketOverNumber > lastOverNumber
                    val isCurrentOver = socketOverNumber == lastOverNumber

                    // region ball-by-ball
                    val list1 = when {
                        // A new over starts its ball list with just this delivery.
                        isNewOver -> listOf(socketBallByBall)
                        isCurrentOver -> {
                            Log.d("NEW_COMMENTARY_TAG", "\n-------------------------------------------------")
                            Log.d("NEW_COMMENTARY_TAG", "when -> isCurrentOver")

                            // For the current over, the socket's over_str is compared as a float
                            // with the last ball of the loaded over. For example 12.4 against 12.3
                            // appends a ball, while 12.3 against 12.3 updates the existing
                            // delivery.
                            val lastOver  = state.oddsCommentaryData?.firstOrNull()
                            Log.d("NEW_COMMENTARY_TAG", "lastOver: $lastOver")
                            val lastOverString = lastOver?.ballByBalls?.lastOrNull()?.oversString?.toFloatOrNull()
                            Log.d("NEW_COMMENTARY_TAG", "lastOverString: $lastOverString")
                            val socketOverString = firstBoule?.over_str?.toFloatOrNull()
                            Log.d("NEW_COMMENTARY_TAG", "socketOverString: $socketOverString")
                            Log.d("NEW_COMMENTARY_TAG", "-------------------------------------------------\n")

                            when {
                                lastOverString != null && socketOverString != null -> {
                                    Log.d("NEW_COMMENTARY_TAG", "3 lastOverString != null && socketOverString != null")
                                    when  {
                                        socketOverString > lastOverString -> {
                                            // lastOver is non-null here because lastOverString was
                                            // read from it.
                                            lastOver!!.ballByBalls + socketBallByBall
                                        }
                                        else -> {
                                            Log.d("NEW_COMMENTARY_TAG", "else 1")
                                            // For a position that is the same or earlier, entries
                                            // whose overDelivery equals the socket's take the new
                                            // badge, over string, comment and runs, and keep their
                                            // time and deliveryId. If nothing matches, the list
                                            // stays as it is.
                                            val socketOverDelivery = firstBoule!!.metadata?.overDelivery
                                            val lastOverData = lastOver!!.ballByBalls
                                            val findResult = lastOverData.firstOrNull {it.overDelivery == socketOverDelivery  }
                                            lastOverData.map {
                                                when {
                                                    it.overDelivery ==  socketOverDelivery -> {
                                                        Log.d("NEW_COMMENTARY_TAG", "3 it.overDelivery == socketOverDelivery")
                                                        if (findResult != null) {
                                                                findResult.copy(
                                                                    labelBadgeText =  formatBadge(
                                                                        runs =   firstBoule.runs ?: "",
                                                                        wickets = firstBoule.wicket ?: "",
                                                                        ballType = firstBoule.ball_type?.lowercase() ?: "normal"
                                                                    ),
                                                                    oversString = firstBoule.over_str,
                                                                    comment = firstBoule.comment ?: "",
                                                                    runs = firstBoule.runs ?: "",
                                                                )
                                                        } else {
                                                            // findResult is the first entry with that
                                                            // overDelivery, so this branch runs only if none
                                                            // matches, and any null here is removed by
                                                            // filterNotNull.
                                                            null
                                                        }
                                                    }
                                                    else -> {
                                                        Log.d("NEW_COMMENTARY_TAG", "else 2")
                                                        it
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                else -> {
                                    // If either position cannot be parsed as a number, the over
                                    // keeps its balls.
                                    Log.d("NEW_COMMENTARY_TAG", "else 4")
                                    lastOver?.ballByBalls ?: emptyList()
                                }
                            }
                        }

                        else -> emptyList()

                    }.filterNotNull()


                    // A new over is appended as a fresh entry. For the current over, the entry with
                    // the same over number takes list1 and the latest batsmen, bowler and match
                    // totals; a message for an earlier over leaves the list as it is. If the loaded
                    // list is null, list2 stays null.
                    val list2 = when {
                        // The new over is appended with empty odds, the single-ball list and the
                        // latest batsmen, bowler and totals. Its lastBallByBallsId is the last
                        // ball in the socket message. The sort below then moves it to the front.
                        isNewOver -> {
                            state.oddsCommentaryData?.plus(
                                OddsOverCommentary(
                                    ballByBallsOdds =  emptyList(),
                                    ballByBalls     =  list1,
                                    batsmanPair     =  BatsmanPair(
                                                        firstBatsman  =  socketBatsmanOne,
                                                        secondBatsman  =  socketBatsmanTwo
                                                    ),
                                    bowler          =  socketBowler,
                                    matchRuns       =  match?.runs ?: "",
                                    matchWickets    =  match?.wicket ?: "",
                                    crr =  match?.current_run_rate ?: "",
                                    rrr=  match?.req_run_rate ?: "",
                                    over            = socketOverSummaryData.over ?: "",
                                    rootRuns        = run ?: "",
                                    rootWickets     = wicket ?: "",
                                    key             = socketOverSummaryData.key,
                                    lastBallByBallsId = socketOverSummaryData.ballByBalls?.lastOrNull()?.ball_id ?: "",
                                    currentTeamInning = currentBattingTeam()
                                )
                            )
                        }
                        isCurrentOver -> {
                             // Only entries whose over number equals the socket's are replaced.
                             // lastBallByBallsId is the last ball of the entry's previous list,
                             // not of list1. If that list is empty, last() throws, and the catch
                             // below skips the message. The result is then sorted by over
                             // descending, with unparseable overs treated as 0.
                             state.oddsCommentaryData?.map { commentary ->
                                when(commentary.over?.toIntOrNull() ?: -1) {
                                    (socketOverSummaryData.over?.toIntOrNull() ?: -1) -> {
                                        commentary.copy(
                                            ballByBallsOdds   = commentary.ballByBallsOdds,
                                            ballByBalls       = list1,
                                            batsmanPair       = commentary.batsmanPair.copy(
                                                firstBatsman  = socketBatsmanOne,
                                                secondBatsman = socketBatsmanTwo,
                                            ),
                                            bowler            = socketBowler,
                                            matchRuns         =  match?.runs ?: "",
                                            matchWickets      =  match?.wicket ?: "",
                                            crr   =  match?.current_run_rate ?: "",
                                            rrr  =  match?.req_run_rate ?: "",
                                            over              =  socketOverSummaryData.over ?: commentary.over,
                                            rootRuns          =  run ?: "",
                                            rootWickets       =  wicket ?: "",
                                            lastBallByBallsId =  commentary.ballByBalls.last().deliveryId,
                                            currentTeamInning = currentBattingTeam(),
                                        )
                                    }
                                    else ->  {
                                        // Overs with other numbers pass through unchanged.
                                        commentary
                                    }
                                }
                            }

                        }
                        else -> state.oddsCommentaryData
                    }?.sortedByDescending {
                        (it.over?.toIntOrNull() ?: 0)
                    }

                     when {
                        // The merged list is written only to the selected side with isLoading
                        // cleared; page and endReached keep their paginated values.
                        isFirstTeam() -> {
                            _oddsFirstTeamResponse.update{
                                it.copy(
                                    isLoading = false,
                                    oddsCommentaryData = list2,
                                )
                            }
                        }
                        isSecondTeam() -> {
                            _oddsSecondTeamResponse.update{
                                it.copy(
                                    isLoading = false,
                                    oddsCommentaryData =  list2,
                                )
                            }
                        }
                    }
                    } catch (e: Exception) {
                    // The full stack trace is logged under the commentary tag.
                    Log.d("NEW_COMMENTARY_TAG", "socket collect Exception: ${e.stackTraceToString()}")
                    }
                }
            }
        }
    }

    /**
     * Each call starts its own coroutine; how overlapping loads are handled is up to
     * DefaultPaginator.
     */
    fun loadNextItems() {
        viewModelScope.launch {
            paginator.loadNextItem()
        }
    }

    /**
     * The paginator is reset and both sides go back to default states, so the next load starts
     * from the default page for whichever inning is selected.
     */
    private fun resetItems() {
        viewModelScope.launch {
            paginator.reset()
            _oddsFirstTeamResponse.value = OversCommentaryState()
            _oddsSecondTeamResponse.value = OversCommentaryState()
        }
    }

    private fun connectAllSockets() = socketIO.connectOverCommentarySocket()

    private fun disconnectAllSockets() = socketIO.disconnectOverCommentarySocket()

    /**
     * The socket is disconnected before the ViewModel is cleared.
     */
    override fun onCleared() {
        Log.d("OVERS_TAG", "onCleared")
        disconnectAllSockets()
        super.onCleared()
    }

    /**
     * Reconnects the socket when the screen resumes; create does the same, and destroyed
     * disconnects without clearing the ViewModel, so resumed or create can connect again.
     */
    fun resumed() {
        viewModelScope.launch {
            Log.d("OVERS_TAG", "resumed")
            connectAllSockets()
        }
    }

    fun create() {
        viewModelScope.launch {
            Log.d("OVERS_TAG", "create")
            connectAllSockets()
        }
    }

    fun destroyed() {
        viewModelScope.launch {
            Log.d("OVERS_TAG", "destroyed")
            disconnectAllSockets()
        }
    }
}
