/*
 * Keeps the home screen's list of match score cards as one StateFlow, first filled from
 * GetScoreCardsUseCase and then patched live by four socket streams for weather, scores, odds and
 * status. Each socket collector locks the shared mutex, reads the current state, rebuilds the card
 * list so only the card whose key matches the message changes, writes the new state, and unlocks
 * in finally. Socket messages only have an effect after a successful fetch has set cards, because
 * a null cards value stays null through every copy. The create, resumed and refresh paths fetch
 * and connect the sockets; destroyed and onCleared disconnect them.
 */
package com.calsarel.cricradio.presentation.home_screen

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.domin.model.ScoreCardsState
import com.calsarel.cricradio.domin.model.score_cards.Ining
import com.calsarel.cricradio.domin.model.score_cards.MatchOdds
import com.calsarel.cricradio.domin.repository.SocketIO
import com.calsarel.cricradio.domin.use_cases.GetScoreCardsUseCase
import com.calsarel.cricradio.domin.utils.extension_functions.matchStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val getScoreCardsUseCase: GetScoreCardsUseCase,
    private val socketIO: SocketIO
) : ViewModel() {

    /**
     * Single source of the screen state; the fetch path and the four socket collectors below are
     * the only writers.
     */
    private val _scoreCardData = MutableStateFlow(ScoreCardsState())
    /**
     * Read-only view exposed to the UI, so the state can only change through this class.
     */
    val scoreCardsState = _scoreCardData.asStateFlow()

    /**
     * The four socket flows are read once at construction and are only collected in init, so each
     * collector lives as long as viewModelScope.
     */
    private val matchOddsSocketState = socketIO.matchOddsSocketState
    private val matchScoresSocketState = socketIO.matchScoresSocketState
    private val matchStatusSocketState = socketIO.matchStatusSocketState
    private val matchWeatherSocketState = socketIO.matchWeatherSocketState

    /**
     * Shared by all four socket collectors so one collector's read-copy-write of _scoreCardData
     * cannot run between another's read and write and overwrite its change.
     */
    private val updateMutex = Mutex()


    init {
        viewModelScope.launch {
            matchWeatherSocketState.collect { data ->
                println("socketWeatherStatus :: $data")
                // The lock is taken before reading the value, so the read and the write below form
                // one step, and the finally block releases it even if building the new list
                // throws; otherwise every other collector would wait on the lock forever.
                updateMutex.lock()
                try {
                    val currentState = _scoreCardData.value
                    // Only the card whose key equals the message's matchKey is replaced. A card
                    // with no weather object keeps a null weather, because the condition fields
                    // are copied onto the existing object and no new one is created.
                    val updatedScoreCards = currentState.cards?.scoreCards?.map { item ->
                        if (item.key == data.data?.matchKey) {
                            item.copy(
                                weather = item.weather?.copy(
                                    weatherName = data.data?.condition?.text,
                                    weatherIconUrl = data.data?.condition?.icon,
                                    weatherCode = data.data?.condition?.code?.toString()
                                )
                            )
                        } else item
                    } ?: emptyList()
                    // When cards is null, because no fetch has succeeded yet, cards stays null and
                    // this weather message is dropped.
                    val newState = currentState.copy(
                        cards = currentState.cards?.copy(scoreCards = updatedScoreCards)
                    )
                    _scoreCardData.update { newState }
                } catch (e: Exception) {
                    // A failed update is printed and skipped, so the collector keeps receiving
                    // later messages.
                    e.printStackTrace()
                }finally {
                    updateMutex.unlock()

                }

            }
        }

        viewModelScope.launch {
            matchScoresSocketState.collect { scores ->
                updateMutex.lock()
                try {
                    val currentState = _scoreCardData.value
                    val updatedScoreCards = currentState.cards?.scoreCards ?: emptyList()
                    // A missing key falls back to "NAN", so a message without a key updates no
                    // card unless some card's key is that same string.
                    val matchKey = scores.data?.data?.key ?: "NAN"
                    // The index is used only to take a snapshot of the matching card's team data
                    // before the list is rebuilt.
                    val index = updatedScoreCards.indexOfFirst { it.key == matchKey }
                    Log.d("HOME_MATCH_CARD_TEST", "VM -> indexOfFirst: $index")
                    // These snapshots are the base for the new innings values, so the innings that
                    // the message does not carry keep their earlier scores.
                    val lastFirstInning = if (index >= 0) updatedScoreCards[index].firstTeamData?.copy() else null
                    val lastSecondInning = if (index >= 0) updatedScoreCards[index].secondTeamData?.copy() else null
                    Log.d("HOME_MATCH_CARD_TEST", "VM -> api FirstTeamFirstIning: ${lastFirstInning?.firstIning}")
                    Log.d("HOME_MATCH_CARD_TEST", "VM -> api FirstTeamSecondIning: ${lastFirstInning?.secondIning}")
                    Log.d("HOME_MATCH_CARD_TEST", "VM -> api SecondTeamFirstIning: ${lastSecondInning?.firstIning}")
                    Log.d("HOME_MATCH_CARD_TEST", "VM -> api SecondTeamSecondIning: ${lastSecondInning?.secondIning}")

                    // The message applies to at most one card, the one with the same key; every
                    // other card goes through unchanged.
                    val newState = currentState.copy(cards = currentState.cards?.copy(scoreCards = updatedScoreCards.map { scoreCard ->
                        if (scoreCard.key == matchKey) {
                            val currentBattingOrder = scores.data?.data?.currentBattingOrder
                            val firstInningScore = scores.data?.data?.a_1_score
                            val secondInningScore = scores.data?.data?.a_2_score
                            val thirdInningScore = scores.data?.data?.b_1_score
                            val fourthInningScore = scores.data?.data?.b_2_score
                            Log.d("HOME_MATCH_CARD_TEST", "VM -> socket FirstTeamFirstInning: $firstInningScore")
                            Log.d("HOME_MATCH_CARD_TEST", "VM -> socket FirstTeamSecondInning: $secondInningScore")
                            Log.d("HOME_MATCH_CARD_TEST", "VM -> socket SecondTeamFirstInning: $thirdInningScore")
                            Log.d("HOME_MATCH_CARD_TEST", "VM -> socket SecondTeamSecondInning: $fourthInningScore")
                            // The result message takes precedence over the required-runs string,
                            // so after a result arrives it is what runStr shows.
                            val runsStr = scores.data?.data?.msgs?.result ?: scores.data?.data?.now?.req?.runs_str
                            // The first innings score present in the socket data decides which team's card is updated
                            when {
                                // The branches are checked in the order a_1, a_2, b_1, b_2, and
                                // only the first non-null score is applied. For example, a message
                                // that carries both a_1_score and b_1_score updates only the first
                                // team's first innings.
                                firstInningScore != null -> {
                                    // For a first-team innings, isStrikeActive is set to false and
                                    // isStrikeLeft to true; the second-team branches set the
                                    // reverse.
                                    scoreCard.copy(
                                        currentBattingOrder = currentBattingOrder,
                                        isStrikeActive = false,
                                        isStrikeLeft = true,
                                        firstTeamData = lastFirstInning?.copy(firstIning = Ining(
                                            firstInningScore.runs, firstInningScore.overs, firstInningScore.wickets
                                        )),
                                        runStr = runsStr
                                    )
                                }
                                // Writes into the first team's secondIning and leaves its
                                // firstIning from the snapshot.
                                secondInningScore != null -> {
                                    scoreCard.copy(
                                        currentBattingOrder = currentBattingOrder,
                                        isStrikeActive = false,
                                        isStrikeLeft = true,
                                        firstTeamData = lastFirstInning?.copy(secondIning = Ining(
                                            secondInningScore.runs, secondInningScore.overs, secondInningScore.wickets
                                        )),
                                        runStr = runsStr
                                    )

                                }
                                // The second team's first innings comes from b_1_score and
                                // replaces secondTeamData's firstIning.
                                thirdInningScore != null -> {
                                    scoreCard.copy(
                                        currentBattingOrder = currentBattingOrder,
                                        isStrikeActive = true,
                                        isStrikeLeft = false,
                                        secondTeamData = lastSecondInning?.copy(firstIning = Ining(
                                            thirdInningScore.runs, thirdInningScore.overs, thirdInningScore.wickets
                                        )),
                                        runStr = runsStr
                                    )
                                }
                                fourthInningScore != null -> {
                                    scoreCard.copy(
                                        currentBattingOrder = currentBattingOrder,
                                        isStrikeActive = true,
                                        isStrikeLeft = false,
                                        secondTeamData = lastSecondInning?.copy(secondIning = Ining(
                                            fourthInningScore.runs, fourthInningScore.overs, fourthInningScore.wickets
                                        )),
                                        runStr = runsStr
                                    )
                                }
                                else -> {
                                    // If the message has no innings score, only runStr changes and
                                    // the batting order and strike flags keep their old values.
                                    scoreCard.copy(
                                        runStr = runsStr
                                    )
                                }
                            }
                        } else scoreCard
                    }))
                    // This update replaces the state with newState, which was built from the value
                    // read under the lock.
                    _scoreCardData.update { newState }
                }catch (e: Exception){
                    e.printStackTrace()
                }finally {
                    updateMutex.unlock()
                }
            }
        }

        viewModelScope.launch {
            matchOddsSocketState.collect { odds ->
                updateMutex.lock()
                try {
                    val currentState = _scoreCardData.value
                    val updatedScoreCards = currentState.cards?.scoreCards ?: emptyList()
                    // Odds messages are matched to a card by the favourite team's key, and a
                    // missing key falls back to "NAN" as in the scores collector.
                    val matchKey = odds.data?.data?.favouriteTeamOdds?.key ?: "NAN"
                    val newState = currentState.copy(cards = currentState.cards?.copy(scoreCards = updatedScoreCards.map { scoreCard ->
                        if (scoreCard.key == matchKey) {
                            // liveTeamOdds is replaced as a whole with a new MatchOdds, so any
                            // field the message leaves null becomes null on the card.
                            scoreCard.copy(
                                liveTeamOdds = MatchOdds(
                                    name = odds.data?.data?.favouriteTeamOdds?.name,
                                    back = odds.data?.data?.favouriteTeamOdds?.back,
                                    lay = odds.data?.data?.favouriteTeamOdds?.lay,
                                    shortName = odds.data?.data?.favouriteTeamOdds?.shortName
                                )
                            )
                        } else scoreCard
                    }))
                    _scoreCardData.update { newState }
                }catch (e: Exception){
                    e.printStackTrace()
                }finally {
                    updateMutex.unlock()
                }
            }
        }

        viewModelScope.launch {
            matchStatusSocketState.collect { status ->
                updateMutex.lock()
                try {
                    val currentState = _scoreCardData.value
                    val updatedScoreCards = currentState.cards?.scoreCards ?: emptyList()
                    // matchKey can be null here, and the new status goes only on the card whose
                    // key equals it.
                    val matchKey = status.data?.matchKey
                    val newState = currentState.copy(cards = currentState.cards?.copy(scoreCards = updatedScoreCards.map { scoreCard ->
                        if (scoreCard.key == matchKey) {
                            // The raw status is converted by the matchStatus extension before it
                            // is stored.
                            scoreCard.copy(
                                matchStatus = status.data?.status.matchStatus()
                            )
                        } else scoreCard
                    }))
                    _scoreCardData.update { newState }
                }catch (e: Exception){
                    e.printStackTrace()
                }finally {
                    updateMutex.unlock()
                }
            }
        }
    }


    /**
     * Set from outside through needsRefresh(Boolean) and read only by reconnected(), which
     * refetches when it is true.
     */
    private var needsRefresh = MutableStateFlow(false)

    /**
     * Each call starts a new collection of the use case's flow in viewModelScope and moves the
     * state through Loading and then Success or Error.
     */
    fun getScoreCardData() {
        getScoreCardsUseCase().onEach { scoreCardsResponse ->
            when (scoreCardsResponse) {
                is Resource.Success -> {
                    // Success replaces cards completely, so any socket changes made to the old
                    // list are overwritten by the fetched data.
                    _scoreCardData.update {
                        it.copy(
                            isLoading = false,
                            cards = scoreCardsResponse.data
                        )
                    }
                    // The first card's second-team first-innings overs and runs are read only to
                    // be logged.
                    val overs = scoreCardsResponse.data?.scoreCards
                        ?.firstOrNull()
                        ?.secondTeamData
                        ?.firstIning
                        ?.overs
                    val runs = scoreCardsResponse.data?.scoreCards
                        ?.firstOrNull()
                        ?.secondTeamData
                        ?.firstIning
                        ?.runs
                    Log.d(
                        "MAIN_TAG_VM",
                        "(HOME) -> ViewModel: scoreCardsState success:\n" +
                                "overs:${overs}, runs: $runs"
                    )
                }

                is Resource.Error -> {
                    // Error keeps the cards already shown and sets an error message, using a fixed
                    // text when the Resource carries none.
                    _scoreCardData.update {
                        it.copy(
                            isLoading = false,
                            error = scoreCardsResponse.message
                                ?: "(HOME) ViewModel -> Unexpected error!"
                        )
                    }
                }

                is Resource.Loading -> {
                    Log.d("MAIN_TAG_VM", "(HOME) ViewModel -> REFRESHING...")
                    // Loading changes only isLoading, so the current cards stay visible while the
                    // data is fetched again.
                    _scoreCardData.update { it.copy(isLoading = true) }
                }
            }
        }.launchIn(viewModelScope)
    }

    fun needsRefresh(value: Boolean) {
        needsRefresh.update { value }
    }

    /**
     * Refetches and reconnects only when a refresh was requested, then clears the flag so a later
     * reconnection without a new request does nothing.
     */
    fun reconnected() {
        if (needsRefresh.value) {
            refresh()
            needsRefresh(false)
            Log.d("MAIN_TAG_VM_NET", "refresh reconnected")
        }
    }

    /**
     * Reloads the cards and connects all four sockets, the same two steps that create() and
     * resumed() perform.
     */
    fun refresh() {
        getScoreCardData()
        connectAllSockets()
    }

    private fun connectAllSockets() {
        // The four connect calls run one after another inside a single coroutine.
        viewModelScope.launch {
            Log.d("MAIN_TAG_VM","(HOME) ViewModel -> connecting all sockets")
            socketIO.connectMatchOddsSocket()
            socketIO.connectMatchScoresSocket()
            socketIO.connectMatchStatusSocket()
            socketIO.connectWeatherSocket()
        }
    }

    private fun disconnectAllSockets() {
        // NonCancellable takes the place of the scope's job as the parent, so the disconnect calls
        // still run when onCleared is reached after viewModelScope has been cancelled.
        viewModelScope.launch(NonCancellable) {
            Log.d("MAIN_TAG_VM","(HOME) ViewModel -> disconnecting all sockets")
            socketIO.disconnectMatchOddsSocket()
            socketIO.disconnectMatchScoresSocket()
            socketIO.disconnectMatchStatusSocket()
            socketIO.disconnectWeatherSocket()
        }
    }

    override fun onCleared() {
       // Disconnects the sockets when the ViewModel is discarded.
       disconnectAllSockets()
    }

    /**
     * Each resume fetches again and reconnects, and every fetch starts one more collection of the
     * use case.
     */
    fun resumed() {
        viewModelScope.launch {
            Log.d("MAIN_TAG_VM","(HOME) ViewModel -> resumed()")
            getScoreCardData()
            connectAllSockets()
        }
    }

    /**
     * Called when the screen is created; it fetches the cards and connects the sockets.
     */
    fun create() {
        viewModelScope.launch {
            Log.d("MAIN_TAG_VM","(HOME) ViewModel -> create()")
            getScoreCardData()
            connectAllSockets()
        }
    }

    /**
     * Called when the screen is destroyed; it only disconnects the sockets, so the card state
     * stays in memory until the ViewModel is cleared.
     */
    fun destroyed() {
        viewModelScope.launch {
            Log.d("MAIN_TAG_VM","(HOME) ViewModel -> destroyed()")
            disconnectAllSockets()
        }
    }
}
