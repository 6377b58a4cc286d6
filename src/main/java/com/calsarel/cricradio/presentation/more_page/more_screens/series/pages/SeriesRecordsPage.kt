/*
 * Shows a series records screen with a Batting/Bowling switch, and the selected option decides
 * which scrollable list of navigation rows is drawn. Each row builds a route from a screen's base
 * route, a position index, the series key, the row title and a trailing "/0". It passes that route
 * and the NavController to NavigationRow. The only state is the selected option, held with
 * rememberSaveable.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.series.pages

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

import com.calsarel.cricradio.common.Screen
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.scorecard_page.PagesSwitch
import com.calsarel.cricradio.presentation.more_page.NavigationRow

@Composable
fun  SeriesRecordsPage(  navController: NavController,key:String) {

    // The order matters: index 0 and 1 go to PagesSwitch as its two options. These strings must
    // match the literals tested below exactly, or neither list is shown.
    val navList = listOf("Batting", "Bowling")
    // Starts on "Batting", and rememberSaveable keeps the choice across activity recreation such
    // as rotation.
    var selectedNav by rememberSaveable{ mutableStateOf("Batting") }
    val padding = PaddingValues(bottom = MaterialTheme.spacing.medium)


    Column(
        modifier = Modifier
            .padding(MaterialTheme.spacing.medium)
            .fillMaxSize()
    ) {

        // The callback receives the chosen option's text, and assigning it to selectedNav
        // recomposes the screen with the other list.
        PagesSwitch(navList[0],navList[1], selectedNav, padding) {
            selectedNav = it

        }




        // These are two separate checks rather than if/else, so any value other than the two
        // strings shows only the switch with no list.
        if (selectedNav == "Batting") {


            // The scroll state is remembered inside this branch, so switching tabs removes it from
            // composition and the scroll position is not kept.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState()),
            ) {

                // With key "abc" this builds BattingRecords.route + "/0/abc/Most Runs/0". The
                // index runs 0 to 6 down the batting rows, and the title is inserted as-is, spaces
                // included.
                NavigationRow("Most Runs",
                            Screen.BattingRecords.route+"/0/"+key+"/Most Runs"+"/0",
                    navController)


                        NavigationRow("Highest Score",
                            Screen.BattingRecords.route+"/1/"+key+"/Highest Score"+"/0",
                            navController)




                        NavigationRow("Best Batting Avg",
                            Screen.BattingRecords.route+"/2/"+key+"/Best Batting Avg"+"/0",
                            navController)



                        NavigationRow("Best Batting Strike Rate",
                            Screen.BattingRecords.route+"/3/"+key+"/Best Batting Strike Rate"+"/0",
                            navController)



                        NavigationRow("Most Hundreds",
                            Screen.BattingRecords.route+"/4/"+key+"/Most Hundreds"+"/0",
                            navController)



                        NavigationRow("Most Fifties",
                            Screen.BattingRecords.route+"/5/"+key+"/Most Fifties"+"/0",
                            navController)



                        NavigationRow("Most Sixes",
                            Screen.BattingRecords.route+"/6/"+key+"/Most Sixes"+"/0",
                            navController)




            }
        }
        if (selectedNav == "Bowling") {


            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
            ) {

                // The bowling rows follow the same pattern against BowlingRecords.route, with
                // indices 0 to 5.
                NavigationRow("Most Wickets",
                            Screen.BowlingRecords.route+"/0/"+key+"/Most Wickets"+"/0",
                    navController)
                        NavigationRow("Best Bowling Avg",
                            Screen.BowlingRecords.route+"/1/"+key+"/Best Bowling Avg"+"/0",
                            navController)


                        NavigationRow("Best Bowling Figures",
                            Screen.BowlingRecords.route+"/2/"+key+"/Best Bowling Figures"+"/0",
                            navController)


                        NavigationRow("Most Five Wickets Haul",
                            Screen.BowlingRecords.route+"/3/"+key+"/Most Five Wickets Haul"+"/0",
                            navController)

                        NavigationRow("Best Economy Rate",
                            Screen.BowlingRecords.route+"/4/"+key+"/Best Economy Rate"+"/0",
                            navController)


                        NavigationRow("Best Bowling Strike Rate",
                            Screen.BowlingRecords.route+"/5/"+key+"/Best Bowling Strike Rate"+"/0",
                            navController)



                }

        }


    }
}
