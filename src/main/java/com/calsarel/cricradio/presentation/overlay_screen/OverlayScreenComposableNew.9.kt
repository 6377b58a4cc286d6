package com.calsarel.cricradio.presentation.overlay_screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

import com.calsarel.cricradio.data.di.dto.detailed_match_data.OnlyOversSession
import com.calsarel.cricradio.data.di.dto.pin_match_socket_dto.PinMatchSocketState
import com.calsarel.cricradio.domin.model.MatchOddsSocketState
import com.calsarel.cricradio.domin.model.overlay.PinnedMatchData
import com.calsarel.cricradio.domin.model.socketio.socket_home_commentary.MatchCommentarySocketState
import com.calsarel.cricradio.domin.model.socketio.socket_session_over.SocketSessionOverData
import com.calsarel.cricradio.presentation.common.ui.theme.CricRadioTheme
import com.calsarel.cricradio.presentation.common.ui.theme.secondary400
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.overlay_screen.model.MatchOddsOverlayData

/**
 * Shows one line of text that scrolls sideways when it is too long, and reports its height in
 * pixels on each size change.
 */
@Composable
fun ExpandedSessionsBody(
    isVisible: Boolean = true,
    color: Color = secondary400,
    text: String,
    style: TextStyle,
    onHeightChange: (Int) -> Unit
) {
    // The height is reported only while the text is composed, and hiding it never sends 0.
    AnimatedVisibility(isVisible) {

        Text(
            text = text,
            modifier = Modifier
                .onSizeChanged { onHeightChange(it.height) }
                .padding(MaterialTheme.spacing.smallest)
                .basicMarquee(
                    iterations = Int.MAX_VALUE
                ),
            color = color,
            maxLines = 1,
            style = style
        )

    }
}

// ------------------- Preview -------------------

@Composable
private fun ExpansionChangeOverlayTestNewPreview() {
    val oos = listOf(
        OnlyOversSession(
            cs = "120",
            gstatus = "55",
            mname = "20 Ov",
            scoreDetail = "20"
        )
    )
    CricRadioTheme(darkTheme = true) {
        ExpansionChangeOverlayTestNew(
            isVisible = true,
            shape = RoundedCornerShape(MaterialTheme.spacing.small),
            oversSessions = oos,
            matchOdds = MatchOddsOverlayData(
                title = "India",
                back = "30",
                lay = "90",
                team = "Key",
                key = "IND"
            ),
            pinnedMatch = PinnedMatchData(),
            onClick = {}
        )
    }
}

private fun setPinnedMatch(state: MutableState<PinnedMatchData>, data: PinnedMatchData) {
    state.value = data
}

/**
 * These readers take the State rather than its value, so the read happens in the caller's scope.
 */
private fun pinnedVisible(state: State<Boolean>): Boolean = state.value

private fun pinMatchSocketState(state: State<PinMatchSocketState>): PinMatchSocketState = state.value

private fun setCommentaryState(state: MutableState<OverlayCommentaryStateNew>, ocsn: OverlayCommentaryStateNew) {
    state.value = ocsn
}

private fun commentarySocketState(state: State<MatchCommentarySocketState>): MatchCommentarySocketState = state.value

private fun setOverlayText(state: MutableState<String>, s: String) {
    state.value = s
}

private fun setMatchOdds(state: MutableState<MatchOddsOverlayData>, data: MatchOddsOverlayData) {
    state.value = data
}

private fun matchOddsSocketState(state: State<MatchOddsSocketState>): MatchOddsSocketState = state.value

private fun setOversSessions(state: MutableState<List<OnlyOversSession>>, list: List<OnlyOversSession>) {
    state.value = list
}

private fun sessionOverData(state: State<SocketSessionOverData>): SocketSessionOverData = state.value

/**
 * Drops the Dp unit and returns the raw number, not pixels. For example, 8.dp gives 8f.
 */
private fun dpValue(state: State<Dp>): Float = state.value.value

private fun setIntState(state: MutableIntState, i: Int) {
    state.intValue = i
}

private fun setFloatState(state: MutableFloatState, f: Float) {
    state.floatValue = f
}

private fun readFloat(state: State<Float>): Float = state.value

/**
 * Unlike the private setters above, this one is visible across the module.
 */
internal fun setIntStateExpansion(state: MutableIntState, value: Int) { state.intValue = value }
