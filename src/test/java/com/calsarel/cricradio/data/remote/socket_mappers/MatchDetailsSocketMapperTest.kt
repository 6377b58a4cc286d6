/*
 * Checks, under Robolectric with a plain Application, that mapping a socket update onto the
 * REST-loaded detail state fills in the live players. The REST state's now section starts out
 * empty. The socket data has the same match key, batting side and inning, and it adds a striker
 * and a bowler. The mapped now section must hold those two players and no non-striker.
 */
package com.calsarel.cricradio.data.remote.socket_mappers

import android.app.Application
import com.calsarel.cricradio.data.di.dto.detailed_match_data.Now
import com.calsarel.cricradio.domin.model.DetailedMatchSocketState
import com.calsarel.cricradio.domin.model.detailed_match_data.FullMatchDetails
import com.calsarel.cricradio.domin.model.socketio.socket_scorecard_data.PlayerBattingOrder
import com.calsarel.cricradio.domin.model.socketio.socket_scorecard_data.PlayerBowlingOrder
import com.calsarel.cricradio.presentation.detailed_match_screen.DetailedMatchDataState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J31: the live players that a socket update brings show even when the match's REST details had none yet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MatchDetailsSocketMapperTest {
    @Test
    fun socketPlayersFillDetailsThatHaveNone() {
        // The REST state's now is an empty Now(), so any striker or bowler in the result can only
        // have come from the socket data.
        val api = DetailedMatchDataState(fullMatchDetails = FullMatchDetails(key = "m1", currentBattingTeamSymbol = "IND", currentTeamInning = "a_1", now = Now()))
        val socket = DetailedMatchSocketState(data = FullMatchDetails(key = "m1", currentBattingTeamSymbol = "IND", currentTeamInning = "a_1",
            striker = PlayerBattingOrder(name = "C. Pike"), bowler = PlayerBowlingOrder(name = "M. Iyer")))
        // toDetailedMatchData takes the REST state as its argument; the safe calls make a null
        // result fail the assertions below instead of throwing.
        val now = socket.toDetailedMatchData(api)?.now
        assertEquals("C. Pike", now?.striker?.name)
        assertEquals("M. Iyer", now?.bowler?.name)
        // The socket data sets no non-striker, so none may appear in the result.
        assertNull(now?.nonstriker)
    }
}
