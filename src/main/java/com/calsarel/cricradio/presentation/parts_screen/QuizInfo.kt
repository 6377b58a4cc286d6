/*
 * Builds the details screen for one Quizze. QuizInfo stacks QuizTopBar, the quiz photo, a duration
 * and points row, and two expandable rule lists, with an attempt button at the bottom. Data flows
 * one way, from the quiz object into displayed text. The only outward actions are the back icon,
 * which calls the caller's onNavBack, and the button, which navigates to the QuizAttempt route
 * with the quiz id appended. RuleItem and GoldenText are small text helpers, and the composables
 * share no state.
 */
package com.calsarel.cricradio.presentation.parts_screen

import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.calsarel.cricradio.R
import com.calsarel.cricradio.common.Screen
import com.calsarel.cricradio.data.di.dto.quiz.quiz_list.Quizze
import com.calsarel.cricradio.domin.utils.extension_functions.truncateTo
import com.calsarel.cricradio.presentation.common.ui.theme.primary400
import com.calsarel.cricradio.presentation.common.ui.theme.secondary300
import com.calsarel.cricradio.presentation.common.ui.theme.secondary500
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.more_page.more_screens.series.pages.LightGreyText
import com.calsarel.cricradio.presentation.more_page.more_screens.series.pages.WhiteText
import com.calsarel.cricradio.presentation.rewards.ExpandingDropDownColumn

@Composable
fun QuizInfo(navController: NavController, quiz: Quizze,onNavBack:()->Unit) {
    // maxTime arrives as text, so a null or non-numeric value falls back to 0 and the screen shows
    // 0 minutes instead of failing.
    val durationInSeconds = quiz.maxTime?.toIntOrNull() ?: 0
    // Integer division truncates: 90 seconds shows as 1 minute, and anything under 60 seconds
    // shows as 0.
    val durationInMinutes = durationInSeconds / 60
    // SpaceBetween keeps the information block at the top and pushes the attempt button to the
    // bottom, with the leftover height between them.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        // Wrapping all top content in one Column makes the outer SpaceBetween treat it as a single
        // child, so only the button is separated from it.
        Column(verticalArrangement = Arrangement.Top) {
            QuizTopBar(quiz, onNavBack)
            Spacer(modifier = Modifier.height(32.dp))

            AsyncImage(
                model = quiz.photo,
                contentDescription = quiz.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(175.dp)
                    .clip(RoundedCornerShape(8.dp))
            )
            Spacer(modifier = Modifier.height(16.dp))

            Row(verticalAlignment = Alignment.Top) {
                // Only this first label gets start padding, which indents the row from the screen
                // edge; the second label follows it after a fixed 16 dp gap.
                IconValueLabel(
                    modifier = Modifier.padding(start = 16.dp, bottom = 8.dp),
                    value = "$durationInMinutes",
                    label = "Minutes",
                    icon = R.drawable.duration,
                    color = primary400
                )
                Spacer(modifier = Modifier.width(16.dp))
                IconValueLabel(
                    value = "${quiz.quizRewardPoints}",
                    label = "Points",
                    icon = R.drawable.points,
                    color = secondary300
                )
            }
            Spacer(modifier = Modifier.height(16.dp))

            ExpandingDropDownColumn(
                header = "Quiz Rules",
                contentVerticalSpacing = 12.dp
            ) {
                RuleItem(text = "This quiz has ${quiz.totalQuestions} questions and has a total reward of ${quiz.quizRewardPoints} points")
                // This line shows the raw maxTime text, while the minutes row above uses the
                // parsed and truncated value, so the two can read differently.
                RuleItem(text = "You have ${quiz.maxTime} seconds to attempt this quiz")
                RuleItem(text = "Each quiz can be attempted only once")
            }
            Spacer(modifier = Modifier.height(12.dp))

            ExpandingDropDownColumn(
                header = "Rewards",
                contentVerticalSpacing = 12.dp
            ) {
                // The rewards rules are fixed text and read nothing from the quiz.
                RuleItem(text = "Get Rewarded Credits on completing the quiz")
                RuleItem(text = "Increase rewarded points if everyone of the 10 questions of this quiz in attempted correctly")
                RuleItem(text = "No rewards for 60s timed out person")
            }
        }

        Button(
            onClick = {
                navController.navigate(Screen.QuizAttempt.route + "/" + quiz.id)
            },
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(8.dp)
        ) {
            Text("Attempt Quiz")
        }

    }

}

@Composable
fun RuleItem(modifier: Modifier = Modifier, text: String) {
    Row(modifier = modifier,verticalAlignment = Alignment.Top) {
        // The bullet and the text are separate Texts in a top-aligned Row. When the text wraps,
        // its later lines stay to the right of the bullet, and the bullet lines up with the first
        // line.
        LightGreyText(modifier = Modifier, text = "●", fontWeight = FontWeight.Normal)
        Spacer(modifier = Modifier.width(4.dp))
        LightGreyText(modifier = Modifier, text = text, fontWeight = FontWeight.Normal)
    }
}


@Composable
fun QuizTopBar(quiz: Quizze,onNavBack:()->Unit) {
    // remember keeps the same interaction source across recompositions, so the clickable is not
    // handed a new one each time.
    val interactionSource = remember {
        MutableInteractionSource()
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background)
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Setting indication to null removes the ripple on the back icon while keeping it
        // clickable.
        Icon(
            modifier = Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        onNavBack()
                    })
                .size(MaterialTheme.size.defaultIconSize),
            painter = painterResource(R.drawable.back_icon),
            contentDescription = "Back"
        )
        Column() {
            // A null title becomes an empty string before truncateTo(20) is applied. basicMarquee
            // with Int.MAX_VALUE iterations keeps scrolling the title whenever it is wider than
            // the space it gets.
            GoldenText(
                modifier = Modifier.basicMarquee(iterations = Int.MAX_VALUE),
                text = "${quiz.title?:""}".truncateTo(20)
            )
            WhiteText(text = "Test Your Cricket Knowledge", size = 16.sp)
        }
    }
}

/**
 * GoldenText is used here for the title with the default 20 sp size; callers can pass another size
 * through the size parameter.
 */
@Composable
fun GoldenText(modifier: Modifier = Modifier, text: String, size: TextUnit = 20.sp) {
    Text(
        text = text,
        modifier = modifier,
        style = TextStyle(
            color = secondary500,
            fontSize = size,
            fontWeight = FontWeight.Medium,
            fontFamily = manropeFontFamily
        )
    )
}
