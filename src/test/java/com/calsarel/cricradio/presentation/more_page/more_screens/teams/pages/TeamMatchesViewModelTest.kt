/*
 * Checks that TeamMatchesViewModel shows only the matches of the tab picked last. A fake
 * CricRadioApi holds the Upcoming request, type "2", on a CompletableDeferred, while the Completed
 * request answers at once. The main looper is idled after each step so the view model's queued
 * work runs before the next step.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.teams.pages

import android.app.Application
import android.os.Looper
import com.calsarel.cricradio.domin.model.score_cards.HomeScoreCardData
import com.calsarel.cricradio.domin.model.score_cards.HomeScoreCards
import com.calsarel.cricradio.domin.repository.CricRadioApi
import java.lang.reflect.Proxy
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J14: a team's matches show the tab picked last, even when it is picked while the other tab's page is loading. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TeamMatchesViewModelTest {
    @Test
    fun tabPickedMidLoadShowsOnlyItsOwnMatches() {
        val upcoming = CompletableDeferred<HomeScoreCards?>()
        // A dynamic proxy implements every API method by throwing; the object below delegates to
        // it and overrides only getTeamMatches.
        val others = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CricRadioApi::class.java)) { _, _, _ -> error("not used") } as CricRadioApi
        val api = object : CricRadioApi by others {
            override suspend fun getTeamMatches(teamName: String, pageNo: String, limit: String, type: String) =
                if (type == "2") upcoming.await() else HomeScoreCards(listOf(HomeScoreCardData(seasonName = "completed")))
        }
        val viewModel = TeamMatchesViewModel(api)
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        viewModel.updateSwitch("Upcoming"); idle()
        viewModel.updateSwitch("Completed"); idle()
        // The upcoming page arrives only after Completed was picked, so this late result must not
        // replace the completed list.
        upcoming.complete(HomeScoreCards(listOf(HomeScoreCardData(seasonName = "upcoming")))); idle()
        assertEquals(listOf("completed"), viewModel.teamMatches.value.data?.map { it.seasonName })
    }
}
