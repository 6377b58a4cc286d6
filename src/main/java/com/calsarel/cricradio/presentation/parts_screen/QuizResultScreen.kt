/*
 * Renders the quiz answers screen. QuizResultScreen collects the result, the right-answer count
 * and the question count from the view model, builds a "right / total" score string, and passes
 * the non-null attempts to a stateless composable. That composable draws a top bar whose back
 * action goes to the parts screen, then a score card, then a scrolling column of AttemptItem rows.
 * Each row draws a numbered circle coloured by outcome, plus a dashed connector toward the next
 * row whose length comes from the card height measured after layout. Beside the circle it shows
 * the question, the user's answer and the correct answer.
 */
package com.calsarel.cricradio.presentation.parts_screen

import android.util.Log
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.calsarel.cricradio.common.Screen
import com.calsarel.cricradio.data.di.dto.quiz.quiz_result.Attempt
import com.calsarel.cricradio.presentation.common.ui.theme.CricRadioTheme
import com.calsarel.cricradio.presentation.more_page.more_screens.series.MoreScreensTopBar
import com.calsarel.cricradio.presentation.more_page.more_screens.series.pages.WhiteText

@Composable
fun QuizResultScreen(
    navController: NavController,
    viewModel: QuizAttemptResultViewModel = hiltViewModel()
) {
    val quizResultState by viewModel.quizResultState.collectAsStateWithLifecycle()
    val responseData = quizResultState.quizResult?.responseData
    // If either the response or its attempt list is null this falls back to an empty list, so the
    // screen shows only the top bar and the score card.
    val attemptList = responseData?.attempt ?: emptyList()
    val rightAnswers by viewModel.rightAnswers.collectAsStateWithLifecycle()
    val totalQuestions by viewModel.totalQuestions.collectAsStateWithLifecycle()

    // For example, 6 right answers out of 10 questions gives "6 / 10".
    val score = "$rightAnswers / $totalQuestions"
    // Keyed on responseData, so the log runs again only when a different response object arrives,
    // not on every recomposition.
    LaunchedEffect(responseData) {
        Log.d("PARTS_LOG", "QuizResultScreen: $attemptList")
    }
    // filterNotNull drops null entries, so the numbers shown in the circles count only the
    // non-null attempts.
    QuizResultStateless(score, attemptList.filterNotNull(),navController)
}

@Composable
private fun QuizResultStateless(
    userScore: String = "6 / 10",
    attempts: List<Attempt>,
    navController : NavController
) {

    val cardShape = RoundedCornerShape(8.dp)

    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .fillMaxSize()
    ) {
        MoreScreensTopBar(
            header = "Quiz Answers",
            onBackClick = {
                navController.navigate(Screen.PartsScreen.route){
                    // popUpTo(0) clears the whole back stack before showing the parts screen, so
                    // pressing back there does not return to these results.
                    popUpTo(0)
                }
            }
        )

        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp)
                .fillMaxWidth()
                .clip(cardShape)
                .background(MaterialTheme.colorScheme.onPrimary, shape = cardShape)
                .padding(horizontal = 16.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            WhiteText(text = "YOUR SCORE", size = 11.sp)
            GoldenText(text = userScore)

        }

        // The column scrolls as a whole, and forEachIndexed composes every item up front rather
        // than lazily.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState())
        ) {
            attempts.forEachIndexed { i, it ->

                AttemptItem(attempt = it, index = i, isLast = i == attempts.lastIndex)

            }
        }

    }

}

@Composable
fun AttemptItem(attempt: Attempt, index: Int, isLast: Boolean) {
    Log.d("AttemptItem", "$index isLast: $isLast")
    val cardShape = RoundedCornerShape(8.dp)
    val cardBackgroundColor = Color(0xFF86BDFC).copy(alpha = 0.08f)
    val correctGreen = Color(0xFF6DD246)
    val wrongRed = Color(0xFFFF5449)

    val question = attempt.questionText ?: ""
    val userChoice = attempt.optionText ?: ""
    // A null option becomes "" through the elvis above and is then blank, so both null and blank
    // choices show as "Not Attempted". The colour checks below compare against this exact literal.
    val userChoiceText = userChoice.ifBlank { "Not Attempted" }
    // A null isCorrect is treated as wrong.
    val isCorrect = attempt.isCorrect == true
    val correctAnswer = attempt.rightAnswer ?: ""

    val density = LocalDensity.current
    // Holds the card's measured height in dp. It starts at zero and is set after layout by
    // onGloballyPositioned, which triggers a recomposition so the connector is redrawn with the
    // real height.
    var height by remember {
        mutableStateOf(0.dp)
    }

    val circleSize = 26.dp
    // Dashes of 20px separated by gaps of 20px, starting at phase 0.
    val pathEffect =  PathEffect.dashPathEffect(floatArrayOf(20f, 20f), 0f)
    // A not-attempted answer is grey whatever isCorrect says. Otherwise the circle is green when
    // correct and red when wrong.
    val circleColor = if (userChoiceText == "Not Attempted") {
        Color.Gray
    } else {
        if (isCorrect) correctGreen else wrongRed
    }

    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .width(64.dp)
                .height(IntrinsicSize.Min),
            contentAlignment = Alignment.Center
        ) {
            Canvas(
                modifier = Modifier.size(64.dp)
            ) {

                // Dashed connector running down from this item's circle
                if(!isLast){
                    // The line starts just under the circle, at the centre plus the 13dp radius.
                    // It ends at the centre plus half the card height, minus 26dp. For example,
                    // with a 64dp canvas and a 120dp card it runs from 45dp to 32 + 60 - 26 =
                    // 66dp, which is below the canvas's own 64dp bottom edge.
                    drawLine(
                        color = Color.DarkGray,
                        start = Offset(
                            x =size.width / 2,
                            y = size.height / 2 + (circleSize / 2).toPx()
                        ),
                        end = Offset(
                            x = size.width / 2,
                            y = size.height / 2 + (height / 2).toPx() - circleSize.toPx()
                        ),
                        strokeWidth = 1.dp.toPx(),
                        pathEffect = pathEffect
                    )
                }

                drawCircle(
                    color = circleColor,
                    radius = (circleSize / 2).toPx(),
                    center = Offset(size.width / 2, size.height / 2)
                )
            }

            // The number sits over the circle. On the grey not-attempted circle it uses
            // onBackground, and on the green or red fills it uses the background colour for
            // contrast.
            Text(
                text = "${index + 1}",
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(8.dp),
                color = if (userChoiceText == "Not Attempted") {
                    MaterialTheme.colorScheme.onBackground
                } else {
                    MaterialTheme.colorScheme.background
                },
                fontSize = 14.sp
            )
        }

        // weight(1f) gives the card all the width left over after the 64dp marker column.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp)
                .weight(1f)
                .clip(cardShape)
                .background(cardBackgroundColor, shape = cardShape)
                .onGloballyPositioned {
                    // This is placed before the inner padding, so the measured height includes the
                    // 20dp vertical padding. The pixel size is converted to dp with the current
                    // density.
                    height = with(density) { it.size.height.toDp() }
                }
                .padding(horizontal = 16.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            WhiteText(
                text = question,
                textAlign = TextAlign.Start
            )

            ItemChoice(
                optionText = userChoiceText,
                isCorrect = isCorrect,
                correctGreen = correctGreen,
                wrongRed = wrongRed
            )

            CorrectChoice(correctAnswer = correctAnswer)

        }

    }

}

@Composable
fun ItemChoice(optionText: String, isCorrect: Boolean, correctGreen: Color, wrongRed: Color) {
    // This repeats the "Not Attempted" literal check, so the text AttemptItem passes in must match
    // it exactly for the grey colour to apply.
    val textColor = if (optionText == "Not Attempted") {
        Color.Gray
    } else {
        if (isCorrect) correctGreen else wrongRed
    }

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label is dark grey, and the answer after it carries the outcome colour.
        WhiteText(text = "Your Answer - ", color = Color.DarkGray)
        WhiteText(text = optionText, color = textColor)

    }
}

@Composable
fun CorrectChoice(correctAnswer: String) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        WhiteText(text = "Correct Answer - ", color = Color.DarkGray)
        // Only the weight is set here. The correct answer keeps WhiteText's default colour because
        // no colour is passed.
        WhiteText(
            text = correctAnswer,
            fontWeight = FontWeight.Bold
        )

    }
}


@Preview
@Composable
private fun Preview1() {

    // These samples mix correct and wrong attempts. Entries whose rightAnswer is "Not Attempted"
    // still have a non-blank optionText, so they render as red wrong answers, not grey.
    val previewList = listOf(
        Attempt(
            isCorrect = true,
            optionText = "Mumbai Indians",
            questionText = "Which team kicked off IPL 2024 against the Chennai Super Kings in the opening match?",
            rightAnswer = "Mumbai Indians",
        ),
        Attempt(
            isCorrect = true,
            optionText = "Mumbai Indians",
            questionText = "Which team kicked off IPL 2024 against the Chennai Super Kings in the opening match?",
            rightAnswer = "Mumbai Indians",
        ),
        Attempt(
            isCorrect = false,
            optionText = "Mumbai Indians",
            questionText = "Which team kicked off IPL 2024 against the Chennai Super Kings in the opening match?",
            rightAnswer = "Not Attempted",
        ),
        Attempt(
            isCorrect = true,
            optionText = "Mumbai Indians",
            questionText = "Which team kicked off IPL 2024 against the Chennai Super Kings in the opening match?",
            rightAnswer = "Mumbai Indians",
        ),
        Attempt(
            isCorrect = false,
            optionText = "Mumbai Indians",
            questionText = "Which team kicked off IPL 2024 against the Chennai Super Kings in the opening match?",
            rightAnswer = "Not Attempted",
        ),
        Attempt(
            isCorrect = false,
            optionText = "Mumbai Indians",
            questionText = "Which team kicked off IPL 2024 against the Chennai Super Kings in the opening match?",
            rightAnswer = "Delhi Giants",
        ),
    )

    // With no nav host in a preview, a bare NavController built from the preview context fills the
    // parameter, and the score falls back to the "6 / 10" default.
    CricRadioTheme (true) {
        QuizResultStateless(
            attempts = previewList,
            navController = LocalContext.current.let { NavController(it) }
        )
    }
}
