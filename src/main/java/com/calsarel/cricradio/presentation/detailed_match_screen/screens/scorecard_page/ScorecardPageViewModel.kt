/*
 * Keeps the scorecard screen's state in one StateFlow. A fetch through
 * GetDetailedScoreCardsUseCase fills it first, and player scorecard messages from the SocketIO
 * flow then patch it. getScorecardData writes loading, error or the fetched scorecard. The
 * collector started in init merges each matching socket message into the innings entry for the
 * selected inning, one message at a time under a mutex. The lifecycle and connectivity methods
 * re-fetch and connect or disconnect the player scorecard socket.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen.screens.scorecard_page

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.data.di.dto.detailed_score_card.InningsBattingOrder
import com.calsarel.cricradio.data.di.dto.detailed_score_card.PlayerBattingOrder
import com.calsarel.cricradio.data.di.dto.detailed_score_card.PlayerBowlingOrder
import com.calsarel.cricradio.data.di.dto.player_scorecard_socket_dto.PlayerScoreCardSocketDto
import com.calsarel.cricradio.domin.repository.SocketIO
import com.calsarel.cricradio.domin.use_cases.GetDetailedScoreCardsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * Hilt supplies the use case, the socket repository and the SavedStateHandle; the handle is read
 * once in init and is not kept as a field.
 */
@HiltViewModel
class ScorecardPageViewModel @Inject constructor(
    private val getDetailedScoreCardsUseCase: GetDetailedScoreCardsUseCase,
    private val socketIO: SocketIO,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Holds the UI state. getScorecardData writes it on each Resource event, the socket collector
     * writes it after a merge, and onCleared resets it to a fresh DetailedScoreCardState.
     */
    private val _scorecardResponse = MutableStateFlow(DetailedScoreCardState())
    val scorecardResponse: StateFlow<DetailedScoreCardState> = _scorecardResponse.asStateFlow()

    /**
     * Because this is a StateFlow, its collector gets only the latest value and skips a value
     * equal to the previous one, so a fast burst of messages may be merged as just its last
     * message.
     */
    private val playerScoreCardSocketState: StateFlow<PlayerScoreCardSocketDto> = socketIO.playerScoreCardSocketState // the only live socket in this VM
    /**
     * Set from the MATCH_KEY argument. It is the fallback key for getScorecardData, and a socket
     * message's key must equal it for that message to be merged.
     */
    private val _matchKey = MutableStateFlow("")
    val matchKey: StateFlow<String> = _matchKey.asStateFlow()
    /**
     * Starts at a_1. A socket message is applied only when its inningsKey equals this value, and
     * the merged innings replaces the entry whose key equals it.
     */
    private val _selectedInning = MutableStateFlow("a_1")
    private val selectedInning get() = _selectedInning.value

    /**
     * Only changes the filter for later socket messages; it neither fetches nor re-merges anything
     * by itself.
     */
    fun updateSelectedInning(inning: String) {
        _selectedInning.value = inning
    }

    /**
     * Locked at the start of each socket emission and released in the finally block, so one
     * merge's read-modify-write of _scorecardResponse finishes before the next one begins.
     */
    private val scorecardMutex = Mutex()

    init {
        // If the argument is missing, _matchKey keeps its initial value.
        savedStateHandle.get<String>("MATCH_KEY")?.let { matchKeyArgs ->
            _matchKey.value = matchKeyArgs
        }

        // This collection lives as long as viewModelScope, so it runs from construction until the
        // ViewModel is cleared.
        viewModelScope.launch {
            playerScoreCardSocketState.collect { playerScoreCard ->
                scorecardMutex.lock() // enforcing order
                val currentState = _scorecardResponse.value
                val socketData = playerScoreCard.data
                // Get current scorecard data
                val inningsBattingOrder = (currentState.detailedScoreCard?.inningsBattingOrder ?: emptyList()).ifEmpty {
                    // When there is no scorecard yet or its innings list is empty, this one-entry
                    // list keyed by the selected inning is used, so the lookups and the final
                    // replace-by-key below still have a list to work on.
                    listOf(
                        InningsBattingOrder(key = selectedInning)
                    )
                }

                // Get latest key
                val matchKey = _matchKey.value
                // Groups a_1 and a_2 under a_1, and every other inningsKey, null included, under
                // b_1. The result only chooses between aOrder and bOrder below.
                val scorecardSignificantInning = when (socketData?.inningsKey) {
                    "a_1", "a_2" -> "a_1" // team a innings
                    else -> "b_1" // team b innings
                }
                // dynamic targeting
                Log.d("MAIN_TAG_SCORECARD_DATA", "team $selectedInning inningsBattingOrders: ${inningsBattingOrder.map { it.key }}")
                Log.d("MAIN_TAG_SCORECARD_DATA", "-----------------------------\n")
                try {
                    Log.d("MAIN_TAG_SCORECARD_DATA", "%%% -> selectedInning: $selectedInning / socketInning: ${socketData?.inningsKey}")
                    Log.d("MAIN_TAG_SCORECARD_DATA", "-----------------------------\n")
                    // Merges only a message that is present, belongs to this match and is for the
                    // inning currently shown. Any other message is ignored, and the mutex is still
                    // released in finally.
                    if (socketData != null && matchKey == socketData.key && selectedInning == socketData.inningsKey) {
                        // Here selectedInning equals the socket inning. A socket inning of a_2
                        // gives aKey a_2 and a grouping of a_1, so teamOrder is the a_2 entry.
                        // Likewise, b_2 gives bKey b_2 and teamOrder is the b_2 entry.
                        val aKey = if (selectedInning == "a_1") "a_1" else "a_2"
                        val bKey = if (selectedInning == "b_1") "b_1" else "b_2"
                        Log.d("MAIN_TAG_SCORECARD_DATA", "%%%% -> aKey: $aKey / bKey: $bKey")
                        Log.d("MAIN_TAG_SCORECARD_DATA", "-----------------------------\n")

                        // Fetching dynamically targeted team
                        val aOrder = inningsBattingOrder.getOrNull(inningsBattingOrder.indexOfFirst { it.key == aKey }) ?: InningsBattingOrder()
                        // indexOfFirst gives -1 when no entry has the key; getOrNull then returns
                        // null, and a default InningsBattingOrder is used instead.
                        val bOrder = inningsBattingOrder.getOrNull(inningsBattingOrder.indexOfFirst { it.key == bKey }) ?: InningsBattingOrder()
                        var teamOrder = when (scorecardSignificantInning) {
                            "a_1" -> aOrder
                            else -> bOrder // by default
                        }
                        Log.d("MAIN_TAG_SCORECARD_DATA", "$selectedInning -> teamOrder: $teamOrder")
                        Log.d("MAIN_TAG_SCORECARD_DATA", "-----------------------------\n")

                        // getting player batting & bowling lists from dynamic order, for modification:
                        var playerBattingOrderList = teamOrder.playerBattingOrder ?: listOf(PlayerBattingOrder())
                        // A missing list becomes a one-element list holding a default entry; the
                        // name filter further down decides whether that entry survives.
                        var playerBowlingOrderList = teamOrder.playerBowlingOrder ?: listOf(PlayerBowlingOrder())

                        // Items from socket, for modification:
                        val socketPlayerBattingOrder = socketData.player_batting_order
                        val socketPlayerBowlingOrder = socketData.player_bowling_order

                        // Mutable copies:
                        val mutablePlayerBatting = playerBattingOrderList.toMutableList()
                        val mutablePlayerBowling = playerBowlingOrderList.toMutableList()

                        // Batting fusion:
                        socketPlayerBattingOrder?.forEach { newPlayer ->
                            val idx = playerBattingOrderList.indexOfFirst { it.name == newPlayer.name }
                            // Players are matched by name only. A socket player with no match is
                            // appended. When two socket entries share a name, the later one
                            // overwrites the earlier at the same index.
                            if (idx != -1) {
                                val oldPlayer = playerBattingOrderList[idx]
                                // Each batting field is replaced by the socket value, nulls
                                // included. If the stored entry has no batting object, ?.copy
                                // leaves batting null.
                                mutablePlayerBatting[idx] = oldPlayer.copy(
                                    batting = oldPlayer.batting?.copy(
                                        balls = newPlayer.batting?.balls,
                                        bye = newPlayer.batting?.bye,
                                        dismissed = newPlayer.batting?.dismissed,
                                        dots = newPlayer.batting?.dots,
                                        fours = newPlayer.batting?.fours,
                                        legbye = newPlayer.batting?.legbye,
                                        out_str = newPlayer.batting?.out_str,
                                        retired_hurt = newPlayer.batting?.retired_hurt,
                                        runs = newPlayer.batting?.runs,
                                        sixes = newPlayer.batting?.sixes,
                                        start = newPlayer.batting?.start,
                                        strike_rate = newPlayer.batting?.strike_rate,
                                        tillFirstBreak = newPlayer.batting?.tillFirstBreak,
                                        tillNow = newPlayer.batting?.tillNow
                                    ),
                                    fullName = newPlayer.fullname,
                                    name = newPlayer.name,
                                    playerId = newPlayer.playerId
                                )
                            } else {
                                // An unmatched batter goes after everyone already listed, keeping
                                // the existing order, with a Batting built from the socket fields.
                                mutablePlayerBatting.add(
                                    PlayerBattingOrder(
                                        batting = com.calsarel.cricradio.data.di.dto.detailed_score_card.Batting(
                                            balls = newPlayer.batting?.balls,
                                            bye = newPlayer.batting?.bye,
                                            dismissed = newPlayer.batting?.dismissed,
                                            dots = newPlayer.batting?.dots,
                                            fours = newPlayer.batting?.fours,
                                            legbye = newPlayer.batting?.legbye,
                                            out_str = newPlayer.batting?.out_str,
                                            retired_hurt = newPlayer.batting?.retired_hurt,
                                            runs = newPlayer.batting?.runs,
                                            sixes = newPlayer.batting?.sixes,
                                            start = newPlayer.batting?.start,
                                            strike_rate = newPlayer.batting?.strike_rate,
                                            tillFirstBreak = newPlayer.batting?.tillFirstBreak,
                                            tillNow = newPlayer.batting?.tillNow
                                        ),
                                        fullName = newPlayer.fullname,
                                        name = newPlayer.name,
                                        playerId = newPlayer.playerId
                                    )
                                )
                            }
                        }

                        // Bowling fusion:
                        socketPlayerBowlingOrder?.forEach { newPlayer ->
                            val idx = playerBowlingOrderList.indexOfFirst { it.name == newPlayer.name }
                            // Uses the same name-keyed merge as batting. Socket values, nulls
                            // included, overwrite the stored bowling fields, and maiden_overs maps
                            // to maidenOvers. A stored entry without a bowling object keeps
                            // bowling null.
                            if (idx != -1) {
                                val oldPlayer = playerBowlingOrderList[idx]
                                mutablePlayerBowling[idx] = oldPlayer.copy(
                                    bowling = oldPlayer.bowling?.copy(
                                        balls = newPlayer.bowling?.balls,
                                        bye = newPlayer.bowling?.bye,
                                        currentOverRuns = newPlayer.bowling?.currentOverRuns,
                                        dots = newPlayer.bowling?.dots,
                                        economy = newPlayer.bowling?.economy,
                                        extras = newPlayer.bowling?.extras,
                                        fours = newPlayer.bowling?.fours,
                                        legbye = newPlayer.bowling?.legbye,
                                        maidenOvers = newPlayer.bowling?.maiden_overs,
                                        noball = newPlayer.bowling?.noball,
                                        overs = newPlayer.bowling?.overs,
                                        runs = newPlayer.bowling?.runs,
                                        sixes = newPlayer.bowling?.sixes,
                                        wickets = newPlayer.bowling?.wickets,
                                        wide = newPlayer.bowling?.wide
                                    ),
                                    fullname = newPlayer.fullname,
                                    name = newPlayer.name,
                                    playerId = newPlayer.playerId
                                )
                            } else {
                                // An unmatched bowler is appended with a Bowling built entirely
                                // from the socket message.
                                mutablePlayerBowling.add(
                                    PlayerBowlingOrder(
                                        bowling = com.calsarel.cricradio.data.di.dto.detailed_score_card.Bowling(
                                            balls = newPlayer.bowling?.balls,
                                            bye = newPlayer.bowling?.bye,
                                            currentOverRuns = newPlayer.bowling?.currentOverRuns,
                                            dots = newPlayer.bowling?.dots,
                                            economy = newPlayer.bowling?.economy,
                                            extras = newPlayer.bowling?.extras,
                                            fours = newPlayer.bowling?.fours,
                                            legbye = newPlayer.bowling?.legbye,
                                            maidenOvers = newPlayer.bowling?.maiden_overs,
                                            noball = newPlayer.bowling?.noball,
                                            overs = newPlayer.bowling?.overs,
                                            runs = newPlayer.bowling?.runs,
                                            sixes = newPlayer.bowling?.sixes,
                                            wickets = newPlayer.bowling?.wickets,
                                            wide = newPlayer.bowling?.wide
                                        ),
                                        fullname = newPlayer.fullname,
                                        name = newPlayer.name,
                                        playerId = newPlayer.playerId
                                    )
                                )
                            }
                        }

                        playerBattingOrderList = mutablePlayerBatting.toList()
                        playerBowlingOrderList = mutablePlayerBowling.toList()

                        // filter blank and placeholder names out:
                        val playerBattingOrdersFinal = playerBattingOrderList.filter { !it.name.isNullOrBlank() && it.name != "--" }
                        // Both lists drop entries whose name is null, blank or the placeholder --.
                        // The filter runs after the merge, so such rows never reach the UI.
                        val playerBowlingOrdersFinal = playerBowlingOrderList.filter { !it.name.isNullOrBlank() && it.name != "--" }

                        // construct updated inning:
                        var inningsBattingOrder2 = teamOrder.copy(
                            fallOfWickets = socketData.fall_of_wickets,
                            playerBattingOrder = playerBattingOrdersFinal,
                            playerBowlingOrder = playerBowlingOrdersFinal,
                            yetToBat = socketData.yet_to_bat
                        )
                        // inningsBattingOrder2 takes fall of wickets and yet-to-bat straight from
                        // the socket message, replacing the innings' own values; every other
                        // innings field comes from teamOrder.
                        Log.d("MAIN_TAG_SCORECARD_DATA", "FINAL inningsBattingOrder: ${inningsBattingOrder2}")
                        Log.d("MAIN_TAG_SCORECARD_DATA", "-----------------------------\n")
                        // Compose updated state
                        val updatedState = currentState.copy(
                            detailedScoreCard = currentState.detailedScoreCard?.copy(
                                inningsBattingOrder = inningsBattingOrder.indexOfFirst { it.key == selectedInning }.let { idx ->
                                    if (idx != -1) inningsBattingOrder.toMutableList().also { it[idx] = inningsBattingOrder2 }
                                    else inningsBattingOrder + inningsBattingOrder2
                                }
                            )
                        )
                        // updatedState puts the merged innings in place of the entry keyed by
                        // selectedInning, or appends it when none matches, and leaves other
                        // innings untouched. While detailedScoreCard is null, ?.copy keeps it
                        // null, so socket messages change nothing visible until a fetch has
                        // delivered a scorecard.
                        _scorecardResponse.value = updatedState
                    }
                } catch (e: Exception) {
                    // A failure during the merge is printed and that message is dropped; the state
                    // keeps its previous value.
                    e.printStackTrace()
                } finally {
                    scorecardMutex.unlock()
                }
            }
        }
    }

    fun getScorecardData(key: String?, inning: String) {
        // Each call starts a new collection of the use case flow in viewModelScope, so overlapping
        // calls all write the state as their events arrive. A null key falls back to the stored
        // match key.
        getDetailedScoreCardsUseCase.invoke(key ?: _matchKey.value, inning).onEach { response ->
            when (response) {
                is Resource.Success -> {
                    // The socket is connected on every successful fetch, before the state is
                    // updated.
                    connectAllSockets()
                    Log.d("MAIN_TAG_SCORECARD", "(Scorecard) -> refreshing scorecard success.")
                    // Replaces the whole detailedScoreCard, discarding whatever the socket had
                    // merged into the previous one.
                    _scorecardResponse.value = scorecardResponse.value.copy(
                        isLoading = false,
                        detailedScoreCard = response.data
                    )
                }

                is Resource.Error -> {
                    Log.d("MAIN_TAG_SCORECARD", "getScorecardData, error: " + response.message)
                    // A null message is stored as the fixed text Unexpected error!
                    _scorecardResponse.value = scorecardResponse.value.copy(
                        isLoading = false,
                        error = response.message ?: "Unexpected error!"
                    )
                }

                is Resource.Loading -> {
                    _scorecardResponse.value = scorecardResponse.value.copy(isLoading = true)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Set while offline so that the next reconnection triggers one refresh.
     */
    private val _needsRefresh = MutableStateFlow(false)
    fun needsRefresh(value: Boolean) {
        _needsRefresh.value = value
    }

    fun reconnected() {
        // Does nothing unless a disconnect was recorded. The flag is cleared after refresh starts,
        // so a later reconnect without a new disconnect does not refresh again.
        if (_needsRefresh.value) {
            refresh()
            needsRefresh(value = false)
            Log.d("MAIN_TAG_VM_NET", "refresh reconnected")
        }
    }

    fun handleInternetChange(isConnected: Boolean) {
        // Expects every connectivity change: going offline sets the flag, and coming back online
        // calls reconnected.
        if (isConnected) reconnected() else needsRefresh(true)
    }

    private fun disconnectAllSockets() {
        Log.d("MAIN_TAG_SCORECARD", "(Scorecard) -> disconnecting all sockets")
        socketIO.disconnectPlayerScoreCardSocket()
    }

    private fun connectAllSockets() {
        Log.d("MAIN_TAG_SCORECARD", "(Scorecard) -> connecting all sockets")
        socketIO.connectPlayerScoreCardSocket()
    }

    fun refresh() {
        // Re-fetches with the stored match key and an empty inning argument, then connects the
        // socket. A successful fetch connects it again, and how repeated connect calls behave is
        // up to SocketIO.
        viewModelScope.launch {
            Log.d("MAIN_TAG_SCORECARD", "(Scorecard) -> refreshing...")
            getScorecardData(key = _matchKey.value, inning = "")
            connectAllSockets()
        }
    }

    override fun onCleared() {
        // Disconnects the socket and resets the state; the collector started in init ends together
        // with viewModelScope.
        disconnectAllSockets()
        _scorecardResponse.value = DetailedScoreCardState() // reset...
    }

    fun resumed() {
        // refresh already connects the socket, so this connects it once more right after.
        viewModelScope.launch {
            refresh()
            connectAllSockets()
        }
    }

    fun create() {
        // Runs the same steps as resumed.
        viewModelScope.launch {
            refresh()
            connectAllSockets()
        }
    }

    fun destroyed() {
        // Only disconnects. The state and the socket collector stay in place until onCleared.
        viewModelScope.launch {
            disconnectAllSockets()
        }
    }
}
