/*
 * Shows a team's records menu, where a Batting/Bowling switch picks which list of record rows
 * appears and a T20/ODI/Test filter becomes the last segment of every row's route. Both choices
 * are rememberSaveable state inside TeamsRecordsPage, so changing either one recomposes the rows
 * with new routes. Each row passes its title, its route and the NavController to NavigationRow.
 * Routes follow the pattern base route + "/index/key/title/format".
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.teams.pages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.calsarel.cricradio.common.Screen
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page.MultipleSwitch
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.scorecard_page.PagesSwitch
import com.calsarel.cricradio.presentation.more_page.NavigationRow

@Composable
fun TeamsRecordsPage(
    navController: NavController,
    key: String
) {

    // Holds the switch label exactly as given to PagesSwitch; the checks below compare this
    // string, so "Batting" and "Bowling" must match character for character.
    var selectedSwitch by rememberSaveable { mutableStateOf("Batting") }
    // Starts on "T20" and is saved across recreation, so the chosen format stays in every route
    // after rotation.
    var selectedFilter by rememberSaveable { mutableStateOf("T20") }

    // The formats offered to MultipleSwitch; whichever one it reports back is stored in
    // selectedFilter.
    val listOfItems = listOf("T20", "ODI", "Test")

    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .padding(MaterialTheme.spacing.medium)
            .fillMaxSize()
    ) {

        // onSwitchChange writes the chosen label into selectedSwitch, and that value decides which
        // of the two columns below is composed.
        PagesSwitch(
            firstSwitch = "Batting",
            secondSwitch = "Bowling",
            selectedSwitch = selectedSwitch,
            padding = PaddingValues(bottom = MaterialTheme.spacing.medium),
            onSwitchChange = { selectedSwitch = it }
        )

        // CenterEnd inside a full-width Box pushes the format filter to the right edge.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.CenterEnd
        ) {

            MultipleSwitch(
                switchesList = listOfItems,
                selectedSwitch = selectedFilter
            ) {
                // Setting selectedFilter recomposes the rows, so every route picks up the new
                // format without anything being passed down.
                selectedFilter = it
            }

        }

        // selectedSwitch holds one label at a time, so at most one of the two lists is shown.
        if (selectedSwitch == "Batting") {

            // This column is scrollable on its own, and its small top padding keeps the rows apart
            // from the filter.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .padding(top = MaterialTheme.spacing.small)
                    .verticalScroll(rememberScrollState())
            ) {

                // The leading number is the row's position in the batting list (0 to 6), followed
                // by the team key, the title and the format. For example, with key "abc" and
                // filter "ODI" the route is BattingRecords.route + "/0/abc/Most Runs/ODI". The
                // title goes in with its space as written.
                NavigationRow(
                    "Most Runs",
                    Screen.BattingRecords.route
                            + "/0/$key/Most Runs/$selectedFilter",
                    navController
                )

                NavigationRow(
                    "Highest Score",
                    Screen.BattingRecords.route
                            + "/1/$key/Highest Score/$selectedFilter",
                    navController
                )

                NavigationRow(
                    "Best Batting Avg",
                    Screen.BattingRecords.route
                            + "/2/$key/Best Batting Avg/$selectedFilter",
                    navController
                )

                NavigationRow(
                    "Best Batting Strike Rate",
                    Screen.BattingRecords.route
                            + "/3/$key/Best Batting Strike Rate/$selectedFilter",
                    navController
                )

                NavigationRow(
                    "Most Hundreds",
                    Screen.BattingRecords.route
                            + "/4/$key/Most Hundreds/$selectedFilter",
                    navController
                )

                NavigationRow(
                    "Most Fifties",
                    Screen.BattingRecords.route
                            + "/5/$key/Most Fifties/$selectedFilter",
                    navController
                )

                NavigationRow(
                    "Most Sixes",
                    Screen.BattingRecords.route
                            + "/6/$key/Most Sixes/$selectedFilter",
                    navController
                )

            }
        }

        // This is a separate check rather than an else, so a label other than the two known ones
        // shows neither list.
        if (selectedSwitch == "Bowling") {

            // Unlike the batting column, this one has no top padding.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.verticalScroll(rememberScrollState())
            ) {

                // Bowling indexes run from 0 to 5 and follow the same "/index/key/title/format"
                // layout as the batting routes, but use BowlingRecords.route as the base.
                NavigationRow(
                    "Most Wickets",
                    Screen.BowlingRecords.route
                            + "/0/$key/Most Wickets/$selectedFilter",
                    navController
                )

                NavigationRow(
                    "Best Bowling Avg",
                    Screen.BowlingRecords.route
                            + "/1/$key/Best Bowling Avg/$selectedFilter",
                    navController
                )

                NavigationRow(
                    "Best Bowling Figures",
                    Screen.BowlingRecords.route
                            + "/2/$key/Best Bowling Figures/$selectedFilter",
                    navController
                )

                NavigationRow(
                    "Most Five Wickets Haul",
                    Screen.BowlingRecords.route
                            + "/3/$key/Most Five Wickets Haul/$selectedFilter",
                    navController
                )

                NavigationRow(
                    "Best Economy Rate",
                    Screen.BowlingRecords.route
                            + "/4/$key/Best Economy Rate/$selectedFilter",
                    navController
                )

                // The last bowling row has index 5. A new row would take the next number in both
                // its label order and its route.
                NavigationRow(
                    "Best Bowling Strike Rate",
                    Screen.BowlingRecords.route
                            + "/5/$key/Best Bowling Strike Rate/$selectedFilter",
                    navController
                )

            }
        }
    }
}
