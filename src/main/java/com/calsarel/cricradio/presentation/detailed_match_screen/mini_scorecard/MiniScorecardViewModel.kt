/*
 * Keeps one MiniScorecardState for a match, filled first by a fetch through
 * GetMiniScorecardUseCase and then patched by live socket emissions for the same match key. The
 * screen drives the order of calls: create() or resumed() fetch and connect sockets,
 * needsRefresh(true) marks a pending refetch, and reconnected() runs that refetch once. Every
 * fetch result, success or error, reconnects the mini scorecard, odds and commentary sockets.
 * onCleared closes all three sockets.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.mini_scorecard

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.data.di.dto.live_score_card_response_dto.A
import com.calsarel.cricradio.data.di.dto.live_score_card_response_dto.A1Score
import com.calsarel.cricradio.data.di.dto.live_score_card_response_dto.B
import com.calsarel.cricradio.data.di.dto.live_score_card_response_dto.B1Score
import com.calsarel.cricradio.domin.repository.SocketIO
import com.calsarel.cricradio.domin.use_cases.GetMiniScorecardUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

const val MINI_TAG = "MINI_TAG"

@HiltViewModel
class MiniScorecardViewModel @Inject constructor(
    private val getMiniScorecardUseCase: GetMiniScorecardUseCase,
    private val socketIO: SocketIO,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * The same state is written by the fetch in getMiniMatchScoreCardData and by the socket merge
     * in init, so each update copies the state rather than replacing it.
     */
    private val _miniScorecardResponse = MutableStateFlow(MiniScorecardState())
    val liveScoreCardResponse: StateFlow<MiniScorecardState> = _miniScorecardResponse.asStateFlow()

    /**
     * Emissions from this flow are merged into the loaded data in init; they only take effect once
     * a fetch has stored data with a matching key.
     */
    private val miniScorecardSocket = socketIO.pinMatchSocketState

    /**
     * Stays empty when the saved state has no "MATCH_KEY", and refresh() then fetches with an
     * empty key.
     */
    private val _matchKey = MutableStateFlow("")
    val matchKey = _matchKey.asStateFlow()

    /**
     * Locked around each socket emission and released in finally, so an exception while merging
     * does not leave it held.
     */
    private val mutex = Mutex()

    /**
     * Set through needsRefresh() and read and cleared only by reconnected().
     */
    private var needsRefresh = MutableStateFlow(false)

    init {
        savedStateHandle.get<String>("MATCH_KEY")?.let {
            _matchKey.update { _ -> it }
        }

        // Merge live socket updates into the current scorecard when they belong to the same match
        viewModelScope.launch {
            miniScorecardSocket.collect {
                // The lock is taken before the try so the finally block only unlocks a mutex this
                // coroutine holds.
                mutex.lock()
                try {
                    val currentState = _miniScorecardResponse.value
                    val currentData = currentState.data



                    // A live emission is merged only when its key equals the stored data's key;
                    // before any data loads both sides may be null and match, but the copies below
                    // then yield null, so nothing is invented.
                    if (it.data?.data?.key == currentData?.key) {
                        // The live team and inning form a slot key; for example team "b" and
                        // inning "2" give "b_2", so only team b's b2Score is replaced with the
                        // live runs, overs and wickets. Name and short name come from the
                        // emission, the stored logo is kept, and a missing team starts from an
                        // empty A() or B(). A null team or inning yields a key like "null_1",
                        // which falls to else and keeps the teams unchanged.
                        val teams = when ("${it.data?.data?.currentTeam}_${it.data?.data?.currentInning}") {
                            "a_1" -> currentData?.teams?.copy(
                                a = (currentData.teams?.a ?: A()).copy(
                                    name = it.data?.data?.teams?.a?.name,
                                    shortName = it.data?.data?.teams?.a?.shortName,
                                    logo = currentData.teams?.a?.logo,
                                    a1Score = A1Score(
                                        runs = it.data?.data?.runs,
                                        overs = it.data?.data?.overs,
                                        wickets = it.data?.data?.wickets,
                                    )
                                )
                            )

                            "a_2" -> currentData?.teams?.copy(
                                a = (currentData.teams?.a ?: A()).copy(
                                    name = it.data?.data?.teams?.a?.name,
                                    shortName = it.data?.data?.teams?.a?.shortName,
                                    logo = currentData.teams?.a?.logo,
                                    a2Score = A1Score(
                                        runs = it.data?.data?.runs,
                                        overs = it.data?.data?.overs,
                                        wickets = it.data?.data?.wickets,
                                    )
                                )
                            )

                            "a_3" -> currentData?.teams?.copy(
                                a = (currentData.teams?.a ?: A()).copy(
                                    name = it.data?.data?.teams?.a?.name,
                                    shortName = it.data?.data?.teams?.a?.shortName,
                                    logo = currentData.teams?.a?.logo,
                                    a3Score = A1Score(
                                        runs = it.data?.data?.runs,
                                        overs = it.data?.data?.overs,
                                        wickets = it.data?.data?.wickets,
                                    )
                                )
                            )

                            "b_1" -> currentData?.teams?.copy(
                                b = (currentData.teams?.b ?: B()).copy(
                                    name = it.data?.data?.teams?.b?.name,
                                    shortName = it.data?.data?.teams?.b?.shortName,
                                    logo = currentData.teams?.b?.logo,
                                    b1Score = B1Score(
                                        runs = it.data?.data?.runs,
                                        overs = it.data?.data?.overs,
                                        wickets = it.data?.data?.wickets,
                                    )
                                )
                            )

                            "b_2" -> currentData?.teams?.copy(
                                b = (currentData.teams?.b ?: B()).copy(
                                    name = it.data?.data?.teams?.b?.name,
                                    shortName = it.data?.data?.teams?.b?.shortName,
                                    logo = currentData.teams?.b?.logo,
                                    b2Score = B1Score(
                                        runs = it.data?.data?.runs,
                                        overs = it.data?.data?.overs,
                                        wickets = it.data?.data?.wickets,
                                    )
                                )
                            )

                            "b_3" -> currentData?.teams?.copy(
                                b = (currentData.teams?.b ?: B()).copy(
                                    name = it.data?.data?.teams?.b?.name,
                                    shortName = it.data?.data?.teams?.b?.shortName,
                                    logo = currentData.teams?.b?.logo,
                                    b3Score = B1Score(
                                        runs = it.data?.data?.runs,
                                        overs = it.data?.data?.overs,
                                        wickets = it.data?.data?.wickets,
                                    )
                                )
                            )

                            else -> currentData?.teams

                        }

                        // Any count of 1 or more means a super over; "0", non-numeric text or a
                        // missing value become 0, giving false.
                        val isSuperOver = it.data?.data?.isSuperOver?.toIntOrNull() ?: 0
                        val superOver = isSuperOver >= 1
                        // Only the listed fields change; the key and everything else from the
                        // fetched data are kept, and currentTeamInning is rebuilt the same way as
                        // the slot key above.
                        val newData = currentData?.copy(
                            isSuperOver = superOver,
                            currentBattingOrder = it.data?.data?.currentBattingOrder
                                ?: 0.toString(),
                            currentInning = it.data?.data?.currentInning,
                            currentTeam = it.data?.data?.currentTeam,
                            currentTeamInning = "${it.data?.data?.currentTeam}_${it.data?.data?.currentInning}",
                            announcement = it.data?.data?.announcement1,
                            format = it.data?.data?.format,
                            reqRunRate = it.data?.data?.req_run_rate,
                            runRate = it.data?.data?.run_rate,
                            teams = teams,
                        )
                        Log.d(
                            "DETAILED_MATCH_TAG_NEW",
                            "MINI SCOREACRD VM -> currentTeamInning: ${"${it.data?.data?.currentTeam}_${it.data?.data?.currentInning}"}"
                        )


                        _miniScorecardResponse.update { state ->
                            state.copy(
                                data = newData
                            )
                        }
                    } else {

                        // A different match key leaves the data as it was read at the start of
                        // this emission.
                        _miniScorecardResponse.update { state ->
                            state.copy(
                                data = currentState.data
                            )
                        }

                    }
                } catch (e: Exception) {
                    // Errors are only printed, so one bad emission does not stop collection of
                    // later ones.
                    e.printStackTrace()
                } finally {
                    mutex.unlock()
                }
            }
        }
    }

    /**
     * Only stores the flag; nothing is fetched until reconnected() is called.
     */
    fun needsRefresh(value: Boolean) {
        needsRefresh.update { value }
    }

    /**
     * Refreshes at most once per flag: the flag is cleared right after refresh() starts, so
     * repeated reconnects without a new needsRefresh(true) do nothing.
     */
    fun reconnected() {
        if (needsRefresh.value) {
            refresh()
            needsRefresh(false)
            Log.d("MAIN_TAG_VM_NET", "refresh reconnected")
        }
    }


    /**
     * Each call starts a new collection of the use case flow in viewModelScope; earlier
     * collections are not cancelled here.
     */
    private fun getMiniMatchScoreCardData(key: String) {
        getMiniScorecardUseCase(key).onEach {
            when (it) {
                is Resource.Success -> {
                    // Sockets are connected once the fetch ends, whether it succeeds or fails.
                    connectAllSockets()
                    Log.d("MINI_TAG", "(MINI) -> refreshing scorecard success.")
                    // Success replaces the data and clears any earlier error.
                    _miniScorecardResponse.update { state ->
                        state.copy(isLoading = false, data = it.data, error = null)
                    }
                }

                is Resource.Error -> {
                    connectAllSockets()
                    // An error keeps the previously shown data and only sets the message, using a
                    // fixed text when the error has none.
                    _miniScorecardResponse.update { state ->
                        state.copy(isLoading = false, error = it.message ?: "Unexpected error!")
                    }
                }

                is Resource.Loading -> {
                    // Loading only sets the flag; data and error stay as they were.
                    _miniScorecardResponse.update { state ->
                        state.copy(isLoading = true)
                    }
                }
            }
        }.launchIn(viewModelScope)
    }



    /**
     * Closes the odds and mini scorecard sockets; the commentary socket is closed separately by
     * disconnectMatchCommentarySocket.
     */
    private fun disconnectAllSockets() {
        Log.d("MINI_TAG", "(MINI) -> disconnecting all sockets")
        socketIO.disconnectMatchOddsSocket()
        socketIO.disconnectMiniScorecardSocket()
    }

    private fun disconnectMatchCommentarySocket() {
        socketIO.disconnectMatchCommentarySocket()
    }

    /**
     * Opens all three sockets; called from create(), resumed() and after every fetch result, so
     * one lifecycle event can connect them more than once.
     */
    private fun connectAllSockets() {
        Log.d("MINI_TAG", "(MINI) -> connecting all sockets")
        socketIO.connectMiniScorecardSocket()
        socketIO.connectMatchOddsSocket()
        socketIO.connectMatchCommentarySocket()
    }

    /**
     * Uses the match key current at call time, which is only set in init.
     */
    fun refresh() {
        viewModelScope.launch {
            Log.d("MINI_TAG", "(MINI) -> refreshing...")
            getMiniMatchScoreCardData(_matchKey.value)
        }
    }


    /**
     * Together the two calls close every socket that connectAllSockets opens.
     */
    override fun onCleared() {
        Log.d("MINI_TAG", "(MINI) -> cleared")
        disconnectAllSockets()
        disconnectMatchCommentarySocket()
    }

    /**
     * Refetches and connects at once; the sockets are connected again when the fetch emits its
     * result.
     */
    fun resumed() {
        viewModelScope.launch {
            Log.d("MINI_TAG", "(MINI) -> resumed")
            refresh()
            connectAllSockets()
        }
    }

    /**
     * Same steps as resumed(): start a fetch, then connect the sockets without waiting for the
     * fetch.
     */
    fun create() {
        viewModelScope.launch {
            Log.d("MINI_TAG", "(MINI) ViewModel -> create()")
            refresh()
            connectAllSockets()
        }
    }

    /**
     * Only logs; sockets stay connected until onCleared runs.
     */
    fun destroyed() {
        viewModelScope.launch {
            Log.d("MINI_TAG", "(MINI) -> destroyed")
        }
    }

}
