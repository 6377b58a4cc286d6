/*
 * Renders one quiz attempt in Compose from state held in QuizAttemptViewModel, and switches to a
 * results view once the attempt is finished. QuizAttempt collects five view-model flows. While the
 * finished attempt id is blank, it shows the current question: its image, a numbered progress row,
 * up to four tappable options and a Next button. Taps and Next only call the view model, which
 * owns the question index, the selection and the progress. Once a non-blank attempt id arrives,
 * QuizResultScreen parses the string counts and offers navigation either to the answers route or
 * back to the parts screen.
 */
package com.calsarel.cricradio.presentation.parts_screen

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.calsarel.cricradio.R
import com.calsarel.cricradio.common.Screen
import com.calsarel.cricradio.data.di.dto.quiz.attempt.QuizResult
import com.calsarel.cricradio.data.di.dto.quiz.quiz_list.Quizze
import com.calsarel.cricradio.presentation.common.ui.theme.CricRadioTheme
import com.calsarel.cricradio.presentation.common.ui.theme.black
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.primary500
import com.calsarel.cricradio.presentation.common.ui.theme.secondary600
import com.calsarel.cricradio.presentation.common.ui.theme.white
import com.calsarel.cricradio.presentation.more_page.more_screens.series.pages.WhiteText

/**
 * The screen holds no state of its own and is recomposed whenever any collected flow emits. It
 * picks exactly one of two branches: the question view or the result view.
 */
@Composable
fun QuizAttempt(
    navController: NavController,
    viewModel: QuizAttemptViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so these
    // values stop updating while the screen is in the background.
    val quizAttemptState = viewModel.quizAttemptState.collectAsStateWithLifecycle().value
    val finishQuizState = viewModel.finishQuizState.collectAsStateWithLifecycle().value
    val currentQuestionIndex = viewModel.currentQuestionIndex.collectAsStateWithLifecycle().value
    val selectedOptionIndex = viewModel.selectedOptionIndex.collectAsStateWithLifecycle().value
    val progressList = viewModel.progressList.collectAsStateWithLifecycle().value
    // An index past the end, such as 5 in a five-question list, gives null. In that case the
    // question branch below draws nothing, and neither does the result branch unless the quiz is
    // finished.
    val question = quizAttemptState.questions.getOrNull(currentQuestionIndex) // Safely get current question

    // Keyed on the question object, so setCurrentQuestion runs once each time the displayed
    // question changes rather than on every recomposition. It also reruns if the same index yields
    // a different question instance.
    LaunchedEffect(question) {
        question?.let {
            viewModel.setCurrentQuestion(it.id, it.index)
        }
    }

    // Each safe-call chain yields null if finishedAttempt or responseData is missing, so a partial
    // response reads as unfinished.
    val finishedAttemptId = finishQuizState.finishedAttempt?.responseData?.attemptId
    val finishedRightAnswers = finishQuizState.finishedAttempt?.responseData?.rightAnswers
    val finishedTotalAnswers = finishQuizState.finishedAttempt?.responseData?.totalQuestions
    val finishedPointsWon = finishQuizState.finishedAttempt?.responseData?.pointsWon
    // A null, empty or whitespace-only attempt id all count as not finished; only a non-blank id
    // switches to the result view.
    val isQuizFinished = !finishedAttemptId.isNullOrBlank()

    // This branch and the one at the end test opposite values of isQuizFinished, so the question
    // view and the result view never render together.
    if (!isQuizFinished) {
        question?.let {
            val options = it.options

            Column (
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){
                Column (
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.background),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box (
                        modifier = Modifier
                            .padding(top = 4.dp, end = 16.dp)
                            .fillMaxWidth()
                    ){
                        // The top bar gets a Quizze built from a literal title instead of data
                        // from quizAttemptState, and its trailing lambda does nothing.
                        QuizTopBar(
                            quiz = Quizze(
                                title = "IPL 2024 Quiz"
                            )
                        ) {}
                        // onTimeUp is an empty lambda, so the 300 passed as totalTime running out
                        // has no effect on this screen's state.
                        CountdownTimer(
                            totalTime = 300,
                            onTimeUp = {},
                            modifier = Modifier.align(Alignment.CenterEnd)
                        )
                    }
                    Column (
                        modifier = Modifier
                            .padding(16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ){
                        Spacer(modifier = Modifier.height(4.dp))
                        // FillBounds stretches the loaded image to the full width and a fixed
                        // 175dp height without keeping its aspect ratio. The question text doubles
                        // as the accessibility description.
                        AsyncImage(
                            model = it.questionImage,
                            contentDescription = it.questionText,
                            contentScale = ContentScale.FillBounds,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(175.dp)
                                .clip(RoundedCornerShape(8.dp))
                        )
                        Spacer(modifier = Modifier.height(28.dp))
                        CustomProgressIndicator(
                            modifier = Modifier.fillMaxWidth(),
                            items = progressList
                        )
                        Spacer(modifier = Modifier.height(28.dp))
                    }
                }

                Column (
                    verticalArrangement = Arrangement.SpaceBetween,
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.background)
                        .weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ){
                    WhiteText(
                        modifier = Modifier.padding(bottom = 16.dp),
                        text = it.questionText.trim(),
                        size = 20.sp,
                        color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.87f),
                        fontWeight = FontWeight.Medium
                    )
                    Column (
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // At most the first four options are shown. The last-row check uses the
                        // untruncated list: with six options lastIndex is 5, so all four shown
                        // rows keep 16dp below them.
                        options.take(4).forEachIndexed { index, item ->
                            val bottomPadding = if (index == options.lastIndex) 0.dp else 16.dp
                            // Selection is matched on the option's own index field rather than the
                            // loop position, because that is the value handed to setSelectedOption
                            // below.
                            val isSelected = selectedOptionIndex == item.index
                            Box (
                                modifier = Modifier
                                    .padding(bottom = bottomPadding)
                                    .clip(RoundedCornerShape(8.dp))
                                    .clickable { viewModel.setSelectedOption(item.id, item.index) },
                                contentAlignment = Alignment.TopStart
                            ){
                                OptionItem(
                                    padding = PaddingValues(0.dp),
                                    option = item.option,
                                    isSelected = isSelected
                                )
                            }
                        }
                    }
                    // Advancing the index, recording progress and finishing the attempt are all
                    // left to loadNextQuestion. This button can be pressed with no option
                    // selected.
                    Button(
                        onClick = {
                            viewModel.loadNextQuestion()
                        },
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(8.dp)
                    ) {
                        Text(text = "Next")
                    }
                }
            }
        }
    }

    if (isQuizFinished) {
        QuizResultScreen(
            quizResult = QuizResult(
                attemptId = finishedAttemptId,
                rightAnswers = finishedRightAnswers,
                totalQuestions = finishedTotalAnswers,
                pointsWon = finishedPointsWon
            ),
            navController = navController
        )
    }
}

/**
 * Selection shows two ways: a 20% primary tint over the background and a border of 2dp instead of
 * 1dp. The border colour is the same in both states.
 */
@Composable
fun OptionItem(
    padding: PaddingValues,
    option: String,
    isSelected: Boolean
) {
    val shape = RoundedCornerShape(8.dp)
    val textStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium
    )
    val backgroundColor = if (isSelected) {
        MaterialTheme.colorScheme.primary.copy(alpha = 0.2f)
    } else {
        MaterialTheme.colorScheme.background
    }
    val borderColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f)

    // The trailing vertical padding sits inside the border, so it only adds height to the text
    // area. The caller's padding is applied outside everything.
    Box(
        modifier = Modifier
            .padding(padding)
            .fillMaxWidth()
            .clip(shape)
            .background(backgroundColor, shape)
            .border(
                width = if (isSelected) 2.dp else 1.dp,
                color = borderColor,
                shape = shape
            )
            .padding(vertical = 12.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = option,
            style = textStyle
        )
    }
}

/**
 * Lays out one numbered circle per item in a single row. Each circle except the last is followed
 * by a connector line of itemSpacing length.
 */
@Composable
fun CustomProgressIndicator(
    modifier: Modifier = Modifier,
    items: List<QuizProgressIndexedItem>
) {
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val widthFix = 20.dp
    // Spacing spreads the leftover screen width across the gaps. On a 360dp screen with 5 items:
    // (360 − 5×20) / 4 = 65dp. With one item the divisor is 0 and Dp division gives infinity, but
    // that value is never used because the only item is also the last. The 16dp row padding is not
    // subtracted here.
    val itemSpacing = (screenWidth - (items.size * widthFix)) / (items.size - 1)

    Row(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .scale(1.03f),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        items.forEachIndexed { index, item ->
            val itemColor = when (item.state) {
                IndexedItemState.Current -> secondary600
                IndexedItemState.Skipped -> Color.LightGray
                IndexedItemState.Answered -> primary500
                else -> Color.DarkGray
            }
            val textColor = when (item.state) {
                IndexedItemState.Current -> black
                IndexedItemState.Skipped -> black
                IndexedItemState.Answered -> white
                else -> Color.Gray
            }
            // Spacing is added as end padding on every item except the last, which ends the row
            // flush.
            val padding = if (index != items.lastIndex) itemSpacing else 0.dp
            val label: String = "${index + 1}"
            val textStyle = TextStyle(color = textColor, fontSize = 14.sp, fontWeight = FontWeight.Medium)
            // The connector line takes the colour of the next step
            val lineColor = items.getOrNull(index + 1)?.state?.let { nextState ->
                when (nextState) {
                    IndexedItemState.Current -> secondary600
                    IndexedItemState.Skipped -> Color.LightGray
                    IndexedItemState.Answered -> primary500
                    else -> Color.DarkGray
                }
            } ?: Color.DarkGray

            // The line into the current step is dashed, with 10px on and 10px off. Every other
            // connector gets a null effect, which draws solid.
            val pathEffect = items.getOrNull(index + 1)?.state?.let { nextState ->
                if (nextState == IndexedItemState.Current) {
                    PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
                } else null
            }

            Box(
                modifier = Modifier.padding(end = padding),
                contentAlignment = Alignment.Center
            ) {
                // This Canvas gets no size modifier, so inside the centred Box it measures to
                // zero. Its origin is then the Box's centre, and the circle and line are drawn
                // around that point behind the label.
                Canvas(modifier = Modifier) {
                    if (index != items.lastIndex) {
                        // The line starts half the circle width right of the centre, on the
                        // circle's right edge, and runs itemSpacing further toward the next item.
                        drawLine(
                            color = lineColor,
                            start = Offset(size.width + (widthFix / 2).toPx(), size.height / 2),
                            end = Offset(size.width + (widthFix / 2).toPx() + itemSpacing.toPx(), size.height / 2),
                            strokeWidth = 1.dp.toPx(),
                            pathEffect = pathEffect
                        )
                    }

                    // The radius is half of widthFix, so each circle's diameter is the 20dp per
                    // item that the spacing formula subtracts.
                    drawCircle(
                        color = itemColor,
                        radius = (widthFix / 2).toPx()
                    )
                }

                Text(
                    text = label,
                    style = textStyle
                )
            }
        }
    }
}

/**
 * Every count arrives as a nullable string and is parsed here. A missing or non-numeric value
 * becomes 0 rather than failing.
 */
@Composable
fun QuizResultScreen(
    quizResult: QuizResult,
    navController: NavController
) {
    // Elvis binds tighter than >, so this reads as (parsed points or 0) > 0. For example "10"
    // gives true, while null, "abc", "0" or "-5" give false.
    val isSuccess = quizResult.pointsWon?.toIntOrNull() ?: 0 > 0
    val correctAnswers = quizResult.rightAnswers?.toIntOrNull() ?: 0
    val totalQuestions = quizResult.totalQuestions?.toIntOrNull() ?: 0
    val pointsEarned = quizResult.pointsWon?.toIntOrNull() ?: 0
    val quizAttemptId = quizResult.attemptId

    // The banner, and the layout below it, depend only on whether any points were won, not on the
    // number of right answers.
    val bannerImage = if (isSuccess) R.drawable.success_quiz else R.drawable.fail_quiz

    val whiteTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.9f),
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = manropeFontFamily
    )

    Column(
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxSize()
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Image(
                painter = painterResource(id = bannerImage),
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier.fillMaxWidth()
            )

            Spacer(modifier = Modifier.height(16.dp))

            // On success, the score sentence comes first and the divider follows with 64dp above
            // it. On failure, the divider comes first with 64dp below it, followed by a fixed
            // encouragement message.
            if (isSuccess) {
                AnnotatedQuizResultText(
                    rightAnswers = correctAnswers.toString(),
                    totalQuestions = totalQuestions.toString()
                )
                Image(
                    painter = painterResource(id = R.drawable.divider),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(start = 16.dp, top = 64.dp, end = 16.dp)
                        .fillMaxWidth(),
                )
            } else {
                Image(
                    painter = painterResource(id = R.drawable.divider),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, bottom = 64.dp)
                        .fillMaxWidth(),
                )
                Text(
                    text = "Every attempt is a learning experience.\nLet's see what we can improve on.",
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = whiteTextStyle
                )
            }
        }

        Column (
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp)
        ) {
            Button(
                onClick = {
                    navController.navigate(Screen.QuizResult.route + "/" + quizAttemptId + "/" + correctAnswers + "/" + totalQuestions + "/" + pointsEarned)
                },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(8.dp)
            ) {
                Text(text = "View Answers")
            }
            OutlinedButton(
                onClick = {
                    navController.navigate(Screen.PartsScreen.route) {
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                border = BorderStroke(
                    width = 1.dp,
                    color = Color.White.copy(alpha = 0.2f)
                )
            ) {
                Text(text = "Back")
            }
        }
    }
}

/**
 * Builds one centred sentence from three spans so that only the middle part, such as "3 out of 5",
 * stands out in bold blue.
 */
@Composable
fun AnnotatedQuizResultText(
    rightAnswers: String,
    totalQuestions: String
) {
    val whiteTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f),
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = manropeFontFamily
    )

    val blueTextStyle = TextStyle(
        color = Color(0xFF6EAEFA),
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = manropeFontFamily
    )

    val annotatedText = buildAnnotatedString {
        // withStyle takes a SpanStyle, so the colour, size, weight and family are copied from the
        // TextStyle field by field.
        withStyle(
            style = SpanStyle(
                color = whiteTextStyle.color,
                fontSize = whiteTextStyle.fontSize,
                fontWeight = whiteTextStyle.fontWeight,
                fontFamily = whiteTextStyle.fontFamily
            )
        ) {
            append("You have successfully answered\n")
        }

        withStyle(
            style = SpanStyle(
                color = blueTextStyle.color,
                fontSize = blueTextStyle.fontSize,
                fontWeight = blueTextStyle.fontWeight,
                fontFamily = blueTextStyle.fontFamily
            )
        ) {
            append("$rightAnswers out of $totalQuestions")
        }

        withStyle(
            style = SpanStyle(
                color = whiteTextStyle.color,
                fontSize = whiteTextStyle.fontSize,
                fontWeight = whiteTextStyle.fontWeight,
                fontFamily = whiteTextStyle.fontFamily
            )
        ) {
            append(" correct answers.")
        }
    }

    Text(
        text = annotatedText,
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center
    )
}

/**
 * The theme wrapper has an empty content block, so this preview shows only the default background
 * in dark mode.
 */
@Preview(showBackground = true)
@Composable
fun Preview() {
    CricRadioTheme (
        darkTheme = true
    ) {
    }
}
