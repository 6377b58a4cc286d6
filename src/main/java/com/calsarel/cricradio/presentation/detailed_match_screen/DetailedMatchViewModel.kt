/*
 * Holds the state for one match's detail screen, built from a one-shot fetch by the match key plus
 * live socket pushes for score details, favourite-team odds, session overs and commentary. The key
 * comes from SavedStateHandle at construction, and refresh fetches the data and connects the
 * sockets. Three collectors started in init fold each socket push into the single
 * DetailedMatchDataState flow, and a shared mutex makes them take turns. Commentary is exposed as
 * its own flow, which keeps the last texts seen before a ball is marked done. The screen's
 * lifecycle hooks decide when sockets connect and disconnect.
 */
package com.calsarel.cricradio.presentation.detailed_match_screen

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.data.di.dto.detailed_match_data.OnlyOversSession
import com.calsarel.cricradio.data.di.dto.detailed_match_data.Rxb
import com.calsarel.cricradio.data.remote.socket_mappers.toDetailedMatchData
import com.calsarel.cricradio.data.remote.socket_mappers.toMatchOddsSocketState
import com.calsarel.cricradio.domin.model.MatchOddsSocketState
import com.calsarel.cricradio.domin.model.socketio.socket_home_commentary.MatchCommentarySocketState
import com.calsarel.cricradio.domin.model.socketio.socket_odds_data.FavouriteTeamOdds
import com.calsarel.cricradio.domin.model.socketio.socket_odds_data.OddsDetail
import com.calsarel.cricradio.domin.model.socketio.socket_odds_data.SocketMatchOdds
import com.calsarel.cricradio.domin.repository.SocketIO
import com.calsarel.cricradio.domin.use_cases.GetDetailedMatchDataUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@HiltViewModel
class DetailedMatchViewModel @Inject constructor(
    private val getDetailedMatchDataUseCase: GetDetailedMatchDataUseCase,
    private val socketIO: SocketIO,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Single source of screen state; fetch results and all three socket collectors write into it,
     * so each writer copies the current value rather than building a fresh one.
     */
    private val _matchDataResponse = MutableStateFlow(DetailedMatchDataState())
    val matchDataResponse = _matchDataResponse.asStateFlow()

    /**
     * Socket flows are read from SocketIO once at construction; connecting or disconnecting only
     * changes what they emit, not which flow is collected.
     */
    private val matchDetailsSocketState = socketIO.matchDetailsSocketState
    private val favTeamSocketState = socketIO.favTeamSocketState
    private val sessionOverSocketState = socketIO.sessionOverSocketState
    private val matchCommentarySocketState = socketIO.matchCommentarySocketState

    /**
     * Texts from the last push that was not done, replayed when a done push arrives; they start
     * empty, so a done push before any other yields empty texts.
     */
    private var cashedPrimary = ""
    private var cashedSecondary = ""
    private var cashedTertiary = ""

    /**
     * Last commentary accepted for this match, returned unchanged when a push belongs to another
     * match key.
     */
    private var cashedCommentary = MatchCommentarySocketState()

    /**
     * Lazy so that matchKey, declared further down, already exists when the mapping first runs.
     */
    val matchCommentarySocketMapped: StateFlow<MatchCommentarySocketState> by lazy {
        matchCommentarySocketState
            .map { socketState ->
                val matchKey = socketState.data?.key ?: "420"

                if (matchKey == this.matchKey.value) {
                    val oldData = socketState.data
                    var primText = socketState.data?.primaryText ?: ""
                    var secText = socketState.data?.secondaryText ?: ""
                    var tertiaryText = socketState.data?.tertiaryText ?: ""
                    // An explicit isDone flag wins; only when it is absent does a primary text
                    // equal to "done" (any case) count as done.
                    val isDone = socketState.data?.isDone ?: primText.lowercase().equals("done")

                    // While the ball is not done the texts are remembered, once done the remembered ones are shown
                    if (!isDone) {
                        cashedPrimary = primText
                    }

                    if (!isDone) {
                        cashedSecondary = secText
                    }

                    if (!isDone) {
                        cashedTertiary = tertiaryText
                    }

                    if (isDone) primText = cashedPrimary

                    if (isDone) secText = cashedSecondary
                    if (isDone) tertiaryText = cashedTertiary
                    // Wicket is judged on the text actually shown, so a done push carrying a
                    // remembered "Wicket!" text is still marked as a wicket.
                    val isWicket = primText.lowercase().contains("wicket")

                    val data = oldData?.copy(
                        isDone = isDone,
                        primaryText = primText,
                        secondaryText = secText,
                        tertiaryText = tertiaryText,
                        isWicket = isWicket
                    )

                    // The copy starts from the flow's current value with only data replaced.
                    val newCommentary = matchCommentarySocketState.value.copy(data = data)
                    Log.d("SOCKET_BLA", "primary: ${primText}")
                    cashedCommentary = newCommentary
                    return@map newCommentary
                } else {
                    return@map cashedCommentary
                }
            }
            .stateIn(
                viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = matchCommentarySocketState.value
            )
    }

    private val _matchKey = MutableStateFlow("")
    val matchKey = _matchKey.asStateFlow()

    /**
     * Serialises the read-copy-write of the three socket collectors so one push cannot overwrite
     * fields another has just merged; the fetch path uses update instead and does not take this
     * lock.
     */
    private val matchDataMutex = Mutex()

    private val needsRefresh = MutableStateFlow(false)

    /**
     * Set by the screen when the connection drops; reconnected consumes it.
     */
    fun needsRefresh(value: Boolean) {
        needsRefresh.value = value
    }

    /**
     * Refreshes at most once per flagged drop, because the flag is cleared right after refresh is
     * requested.
     */
    fun reconnected() {
        if (needsRefresh.value) {
            refresh()
            needsRefresh(false)

            Log.d("MAIN_TAG_VM_NET", "refresh reconnected")
        }
    }

    init {
        // Without this argument the key stays "", which is then what refresh fetches and what
        // commentary keys are compared against.
        savedStateHandle.get<String>("MATCH_KEY")?.let { matchKey ->
            _matchKey.value = matchKey
        }

        viewModelScope.launch {
            matchDetailsSocketState.collect { socketState ->
                matchDataMutex.withLock {
                    try {
                        val originalResponse = _matchDataResponse.value
                        // The mapper receives the whole previous state so it can merge the push
                        // into existing details instead of replacing them.
                        _matchDataResponse.value = originalResponse.copy(
                            fullMatchDetails = socketState.toDetailedMatchData(originalResponse)
                        )
                    } catch (e: Exception) {
                        Log.d("DETAILED_MATCH_TAG_NEW", "matchDetailsSocketState error: ${e.stackTraceToString()}" )
                    }
                }
            }
        }

        viewModelScope.launch {
            favTeamSocketState.collect { socketState ->
                Log.d("FAV_TEAM_ODDS", "favTeamSocketState: $socketState" )
                matchDataMutex.withLock {
                    try {
                        val originalResponse = _matchDataResponse.value
                        // Missing string fields become "", while target and the team and draw odds
                        // pass through as null.
                        val newMatchOddsSocketState = MatchOddsSocketState(
                            data = SocketMatchOdds(
                                data = OddsDetail(
                                    favouriteTeamOdds = FavouriteTeamOdds(
                                        name = socketState.marketData?.odds?.favouriteTeamOdds?.name ?: "",
                                        back = socketState.marketData?.odds?.favouriteTeamOdds?.back ?: "",
                                        lay = socketState.marketData?.odds?.favouriteTeamOdds?.lay ?: "",
                                        key = socketState.matchKey ?: "",
                                        shortName = socketState.marketData?.odds?.favouriteTeamOdds?.shortName ?: ""
                                    ),
                                    target = socketState.target,
                                    teamA = socketState.marketData?.odds?.teamA,
                                    teamB = socketState.marketData?.odds?.teamB,
                                    draw = socketState.marketData?.odds?.draw,
                                )
                            )
                        )

                        val newFullDetails = newMatchOddsSocketState.toMatchOddsSocketState(originalResponse)
                        // A null from the mapper means the push is ignored and the state is left
                        // untouched.
                        newFullDetails?.let {
                            _matchDataResponse.value = it
                        }
                    } catch (e: Exception) {
                        Log.d("FAV_TEAM_ODDS", "favTeamSocketState error: ${e.stackTraceToString()}" )
                    }
                }
            }
        }

        viewModelScope.launch {
            sessionOverSocketState.collect { socketState ->
                matchDataMutex.withLock {
                    try {
                        val originalResponse = _matchDataResponse.value.fullMatchDetails

                        // Pushes for another match are dropped. When no details are loaded yet,
                        // the key is null, so only a push with a null matchKey passes.
                        if (socketState.data?.matchKey != originalResponse?.key) {
                            return@withLock
                        }
                        println("socket.Data__ :1: ${socketState.data}" )

                        // Null data leaves the state as it is. Otherwise only the session list,
                        // current inning and current over inside detailMarketRate are replaced,
                        // and nothing changes if detailMarketRate is null.
                        val newFullDetails = if (socketState.data == null) {
                            _matchDataResponse.value
                        } else {
                            _matchDataResponse.value.copy(
                                fullMatchDetails = originalResponse?.copy(
                                    detailMarketRate = originalResponse.detailMarketRate?.copy(
                                        onlyOversSession = socketState.data?.inningSession?.map { data ->
                                            OnlyOversSession(
                                                back = data.back,
                                                high = data.high,
                                                lay = data.lay,
                                                low = data.low,
                                                marketName = data.marketName,
                                                over = data.over,
                                                rxb = Rxb(data.rxb?.b, data.rxb?.r),
                                                start = data.start,
                                            )
                                        },
                                        currInning = socketState.data?.inning,
                                        currOver = socketState.data?.currOver,
                                    )
                                )
                            )
                        }

                        println("socket.Data__ :2: ${newFullDetails.fullMatchDetails?.detailMarketRate}" )

                        _matchDataResponse.value = newFullDetails
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // Starts unflagged so a reconnect before any drop does not refetch.
        needsRefresh(false)
    }

    /**
     * Returns at once; results arrive later through the launched collection, which lives until the
     * view model is cleared. Each call starts another collection.
     */
    private fun getDetailedMatchData(key: String) {
        getDetailedMatchDataUseCase(key = key).onEach { detailedMatchDataResponse ->
            when (detailedMatchDataResponse) {
                is Resource.Success -> {
                    Log.d("MAIN_TAG_VM", "(DETAIL) -> refreshing details success.${detailedMatchDataResponse.data?.primaryText}" )
                    // Every successful fetch requests all socket connections again.
                    connectAllSockets()
                    // Success replaces fullMatchDetails wholesale, so socket-merged fields are
                    // overwritten by the fetched data until the next push.
                    _matchDataResponse.update {
                        it.copy(
                            isLoading = false,
                            fullMatchDetails = detailedMatchDataResponse.data,
                        )
                    }

                }
                is Resource.Error -> {
                    Log.d("MAIN_TAG_VM", "getDetailedMatchData, refreshing error: ${detailedMatchDataResponse.message}" )
                    // Earlier details are kept on error; only the loading flag and message change,
                    // and a null message becomes "Unexpected error!".
                    _matchDataResponse.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = detailedMatchDataResponse.message
                                ?: "Unexpected error!"
                        )
                    }
                }
                is Resource.Loading -> {
                    _matchDataResponse.update {
                        it.copy(isLoading = true)
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Covers only the odds and session-over sockets; detail and commentary sockets stay connected
     * until onCleared.
     */
    private fun disconnectAllSockets() {
        socketIO.disconnectMatchOddsSocket()
        socketIO.disconnectSessionOverSocket()
    }

    private fun disconnectMatchScorecardSockets() {
        socketIO.disconnectDetailMatchSocket()
        socketIO.disconnectMatchCommentarySocket()
    }

    /**
     * Does not include favourite-team or commentary disconnects in its counterpart, so the two
     * lists are not symmetric.
     */
    private fun connectAllSockets() {
        socketIO.connectFavTeamSocket()
        socketIO.connectDetailMatchSocket()
        socketIO.connectMatchOddsSocket()
        socketIO.connectMatchCommentarySocket()
        socketIO.connectSessionOverSocket()
    }

    /**
     * The fetch runs concurrently with this connect call, so sockets may start pushing before
     * details arrive; session pushes are then filtered by the null key check above.
     */
    public fun refresh() {
        viewModelScope.launch {
            getDetailedMatchData(matchKey.value)
            connectAllSockets()
        }
    }

    /**
     * Both disconnect groups run here, and the state is reset to its defaults.
     */
    override fun onCleared() {
        disconnectAllSockets()
        disconnectMatchScorecardSockets()
        _matchDataResponse.value = DetailedMatchDataState()
    }

    /**
     * Requests connections twice in a row: once inside refresh and once here.
     */
    fun resumed() {
        viewModelScope.launch {
            refresh()
            connectAllSockets()
        }
    }

    fun create() {
        viewModelScope.launch {
            refresh()
            connectAllSockets()
        }
    }

    /**
     * Leaves detail and commentary sockets connected; they close only when the view model is
     * cleared.
     */
    fun destroyed() {
        viewModelScope.launch {
            disconnectAllSockets()
        }
    }

    /**
     * Reads the key straight from SavedStateHandle rather than matchKey, and uses "1" when the
     * argument is missing.
     */
    fun createMatchLink(): String {
        val link = savedStateHandle.get<String>("MATCH_KEY")
        return "https://scoreshare.example/share/match/${link ?: "1"}/0"
    }
}
