/*
 * Shows a list of quizzes from QuizListViewModel and, on tap, swaps in the tapped quiz's details
 * without using the NavController. PartsScreen collects the view model's state and passes the quiz
 * list to Parts once that list is non-null. Parts keeps two remembered values, a screen index and
 * the selected quiz, which QuizItem's click callback sets together. Index 1 renders QuizInfo,
 * whose back callback sets the index back to 0. QuizItem builds each card from the quiz's fields,
 * IconValueLabel draws its duration and points, and Soon is a stand-alone screen with a back icon
 * and a fixed message.
 */
package com.calsarel.cricradio.presentation.parts_screen

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.calsarel.cricradio.R
import com.calsarel.cricradio.data.di.dto.quiz.quiz_list.QuizListDto
import com.calsarel.cricradio.data.di.dto.quiz.quiz_list.Quizze
import com.calsarel.cricradio.presentation.common.base_components.custom_scaffold.CustomScaffold
import com.calsarel.cricradio.presentation.common.ui.theme.ManropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.Primary400
import com.calsarel.cricradio.presentation.common.ui.theme.Secondary300
import com.calsarel.cricradio.presentation.common.ui.theme.size

/**
 * Tag for the debug log that prints the quizzes whenever Parts gets a new list.
 */
const val PARTS_LOG = "PARTS_LOG"
@Composable
fun PartsScreen(
    navController: NavController,
    model: QuizListViewModel = hiltViewModel(),
) {
    // The value is read again on every recomposition, so this screen shows nothing until the view
    // model's state holds a non-null quizList.
    var state = model.state.collectAsStateWithLifecycle().value
    val context = LocalContext.current

    // Keyed on Unit, the analytics event fires once each time this screen enters composition, not
    // on every recomposition.
    LaunchedEffect(key1 = Unit) {
        com.calsarel.cricradio.logScreenAnalyticsEvent(context, "Main_Quiz_Screen")
    }

    state.quizList?.let {
        Parts(navController, it)
    }

}

@Composable
fun Parts(
    navController: NavController,
    quizList: QuizListDto,
) {

    // The drawer starts closed and is remembered here so CustomScaffold keeps its open or closed
    // state across recompositions.
    val state = rememberDrawerState(DrawerValue.Closed)

    // Keyed on quizList, so the log runs again only when a list that is not equal to the last one
    // arrives.
    LaunchedEffect(quizList) {
        Log.d(PARTS_LOG, "Parts: ${quizList.responseData?.quizzes}")
    }

    // 0 shows the quiz list, 1 shows the selected quiz's info
    var selectedScreenIndex by remember { mutableIntStateOf(0) }

    // Stays null until a card is tapped; like the index, it is remembered only while Parts stays
    // in composition.
    var selectedQuiz by remember { mutableStateOf<Quizze?>(null) }

    // The index holds only 0 or 1 here, so the two if blocks never both render.
    if (selectedScreenIndex == 0) {
        CustomScaffold(
            navController = navController,
            drawerState = state,
        ) {
            Column(
                modifier = Modifier.padding(it)
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp)
                    .background(MaterialTheme.colorScheme.background)
            ) {

                // A null responseData or quizzes list renders an empty column, and null entries
                // are dropped instead of drawn.
                quizList.responseData?.quizzes?.filterNotNull()?.forEach { quiz ->
                    Column {
                        // The lambda's quiz parameter shadows the loop variable, but both refer to
                        // the same item because QuizItem passes back the quiz it was given.
                        QuizItem(quiz) { quiz ->
                            selectedScreenIndex = 1
                            // Both writes happen in one click handler, so the next recomposition
                            // already sees index 1 with a non-null quiz.
                            selectedQuiz = quiz
                        }
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                }
            }
        }
    }

    if (selectedScreenIndex == 1) {
        selectedQuiz?.let {
            // The back lambda resets only the index, so selectedQuiz keeps the last quiz until
            // another card is tapped.
            QuizInfo(navController, it, { selectedScreenIndex = 0 })
        }
    }
}


@Composable
fun QuizItem(quiz: Quizze, onClick: (Quizze) -> Unit = { }) {
    val shape = RoundedCornerShape(8.dp)
    val containerColor  = Color.DarkGray.copy(0.5f)
    val interactionSource = remember { MutableInteractionSource() }
    // maxTime is a string, so a null or non-numeric value falls back to 0 instead of throwing.
    val duration = quiz.maxTime?.toIntOrNull() ?: 0
    // Integer division treats maxTime as seconds and truncates, for example "150" gives 2 and "59"
    // gives 0.
    val minute = duration / 60

    // indication = null turns off the press ripple, so a tap gives no visual feedback before the
    // screen switches.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 130.dp)
            .clip(shape)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onClick(quiz) }
            ),
        shape = shape,
        colors = CardDefaults.cardColors(
            containerColor = containerColor,
        ),
        ) {
        Column {
            // FillHeight scales the photo to the 120.dp height, so a wide image may be cropped at
            // the sides.
            AsyncImage(
                modifier = Modifier
                    .padding(top = 8.dp, bottom = 16.dp)
                    .fillMaxWidth()
                    .height(120.dp),
                contentScale = ContentScale.FillHeight,
                model = quiz.photo,
                contentDescription = quiz.description,
            )

            // A card whose quiz has a null title has no title row, and its image is followed
            // directly by the labels.
            quiz.title?.let {
                Text(
                    text = it,
                    fontSize = 14.sp,
                    lineHeight = 16.sp,
                    modifier = Modifier.padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 8.dp
                    ),
                    color = MaterialTheme.colorScheme.onBackground
                )
            }

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                IconValueLabel(
                    modifier = Modifier.padding(start = 16.dp, bottom = 8.dp),
                    color = Primary400,
                    value = minute.toString(),
                    label = "Minutes",
                    icon = R.drawable.duration
                )

                Spacer(modifier = Modifier.width(16.dp))

                // When quizRewardPoints is null, the card shows 10 points.
                IconValueLabel(
                    color = Secondary300,
                    value = quiz.quizRewardPoints ?: "10",
                    label = "Points",
                    icon = R.drawable.points
                )
            }
        }
    }
}

/**
 * label is both the visible text and the icon's content description, so screen readers hear it.
 */
@Composable
fun IconValueLabel(
    modifier: Modifier = Modifier,
    color: Color,
    value: String,
    label: String,
    icon: Int
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = label,
            modifier = Modifier.size(MaterialTheme.size.smallestIconSize),
            tint = color
        )
        // Value and label are joined with one space, for example "2 Minutes".
        Text(
            text = "$value $label",
            color = color,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = ManropeFontFamily
        )
    }
}

/**
 * Shows the whole text in one fixed style; nothing here animates it or reveals it character by
 * character.
 */
@Composable
fun TypewriterText(
    baseText: String,
) {
    Text(
        baseText,
        style = TextStyle(
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = (-0.5).sp,
            lineHeight = 40.sp
        )
    )
}

@Composable
fun Soon(
    navController: NavController,
) {
    // contentAlignment centers the message, while the back icon overrides this with its own
    // TopStart alignment.
    Box(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.Center
    ) {

        // clip comes before clickable so the clickable area is drawn circular, and a tap pops the
        // back stack to the previous destination.
        Icon(
            modifier = Modifier
                .clip(CircleShape)
                .size(MaterialTheme.size.defaultIconSize)
                .align(Alignment.TopStart)
                .clickable { navController.popBackStack() },
            painter = painterResource(R.drawable.back_icon),
            contentDescription = "Go Back"
        )
        TypewriterText("You will be able to participate and win soon \uD83D\uDD12")
    }
}
