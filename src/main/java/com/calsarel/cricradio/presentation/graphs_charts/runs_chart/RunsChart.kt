/*
 * Draws a per-over runs chart for two teams. The outer composable collects the view model's
 * response and turns it into per-over run and run-rate lists, which the internal RunsChart wraps
 * as paired bar inputs together with two local toggles. CustomBarChart stacks a Y axis, a
 * horizontally scrolling row of CustomBar pairs with wicket dots, and a RunRateChart overlay that
 * is sized from the bar row's measured width. Bar heights and line points are scaled against the
 * same maximum and the same 175dp height, so bars and lines share one vertical scale. The run-rate
 * toggle fades the bars while the lines are revealed, and the Test-format toggle asks the view
 * model to refresh with inning "1" or "2".
 */
package com.calsarel.cricradio.presentation.graphs_charts.runs_chart

import android.graphics.Paint
import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.calsarel.cricradio.R
import com.calsarel.cricradio.logScreenAnalyticsEvent
import com.calsarel.cricradio.domin.model.TeamsPair
import com.calsarel.cricradio.domin.model.graph.ChartOverData
import com.calsarel.cricradio.presentation.all_matches_screen.FilterComposable
import com.calsarel.cricradio.presentation.common.ui.theme.finishGreen
import com.calsarel.cricradio.presentation.common.ui.theme.finishPurple
import com.calsarel.cricradio.presentation.common.ui.theme.liveRed
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.common.ui.theme.teamChartGreen
import com.calsarel.cricradio.presentation.common.ui.theme.teamChartPurple
import com.calsarel.cricradio.presentation.graphs_charts.probability_graph.HeaderDropdownBox
import com.calsarel.cricradio.presentation.graphs_charts.probability_graph.TeamsRefreshRow
import com.nortavio.extension.toDp

/**
 * Log tag shared by logChart and by the separator lines written in CustomBarChart.
 */
const val CHARTS_RUN = "CHARTS_RUN"

@Composable
fun RunsChart(
    navController: NavController,
    isTestFormat: Boolean,
    teamsPair: TeamsPair,
    onIndexSelected: (Int) -> Unit,
    model: RunsChartViewModel = hiltViewModel(),
) {

    val context = LocalContext.current

    // Keyed on Unit, so the analytics event fires once each time the screen enters composition,
    // not on every recomposition.
    LaunchedEffect(key1 = Unit) {
        logScreenAnalyticsEvent(context, "Runs_Chart")
    }

    // Reading value here makes this composable recompose on every emission of the response flow
    // while the lifecycle is at least started.
    val state = model.response.collectAsStateWithLifecycle().value
    val response = state.response

    // Only the first entry is rebuilt with copy, which gives new instances of it and of its
    // firstTeamOver with the same values; all later entries are reused as they are. When response
    // or oversRuns is null, oversData is null and nothing below is drawn.
    val oversData = response?.oversRuns?.mapIndexed { index, cachedOverData ->
        if (index == 0) {
            cachedOverData.copy(
                firstTeamOver = cachedOverData.firstTeamOver?.copy(),
            )
        } else {
            cachedOverData
        }
    }
    val matchKey = model.matchKey.collectAsStateWithLifecycle()
    // A run rate that is null or not a number becomes 0f, so each list keeps exactly one entry per
    // row of oversData, in the same order as the bars; for example "7.5" gives 7.5f.
    val firstTeamRunsRate =
        oversData?.map { it.firstTeamOver?.runRate?.toFloatOrNull() ?: 0f } ?: emptyList()
    val secondTeamRunsRate =
        oversData?.map { it.secondTeamOver?.runRate?.toFloatOrNull() ?: 0f } ?: emptyList()
    // Missing overs count as 0 runs. These two lists are only used in the log effect below.
    val firstTeamRuns = oversData?.map { it.firstTeamOver?.runs ?: 0f } ?: emptyList()
    val secondTeamRuns = oversData?.map { it.secondTeamOver?.runs ?: 0f } ?: emptyList()

    // Keyed on oversData, so the four lists are logged again whenever the data list changes by
    // equality.
    LaunchedEffect(key1 = oversData) {
        logChart("Overs", "firstTeamRunsRate: ${firstTeamRunsRate.map { it.toInt() }}")
        logChart("Overs", "secondTeamRunsRate: ${secondTeamRunsRate.map { it.toInt() }}")
        logChart("Overs", "firstTeamRuns: $firstTeamRuns")
        logChart("Overs", "secondTeamRuns: $secondTeamRuns")
    }

    // While oversData is null the composable emits no UI at all.
    oversData?.let {
        RunsChart(
            firstTeamRunsRate = firstTeamRunsRate,
            secondTeamRunsRate = secondTeamRunsRate,
            oversData = it,
            pair = teamsPair,
            isTestFormat = isTestFormat,
            onRefresh = { model.refresh(key = matchKey.value) },
            onNavigateBack = {
                navController.popBackStack()
            },
            onIndexSelected = onIndexSelected,
            onShowSecondInning = { showSecondInning ->
                model.refresh(inning = if (showSecondInning) "2" else "1")
            },
        )
    }
}

/**
 * Used as a height in dp for the Spacer under the chart and as a pixel offset for the over labels
 * in CustomBar. The labels are drawn below each bar, into the room the Spacer reserves.
 */
internal const val EXTRA_HEIGHT = 55f

@Composable
internal fun RunsChart(
    firstTeamRunsRate: List<Float>,
    secondTeamRunsRate: List<Float>,
    oversData: List<ChartOverData>,
    pair: TeamsPair?,
    isTestFormat: Boolean,
    onRefresh: () -> Unit,
    onNavigateBack: () -> Unit,
    onIndexSelected: (Int) -> Unit,
    onShowSecondInning: (show2ndInning: Boolean) -> Unit,
) {
    val screenPadding = PaddingValues(
        start = MaterialTheme.spacing.extraSmall,
        end = MaterialTheme.spacing.extraSmall,
        bottom = MaterialTheme.spacing.small,
    )

    // Each over becomes one group: a green bar for the first team and a purple bar for the second,
    // both tagged with the over number. A side with no data gets a default BarChartInput.
    val data = oversData.map {
        val firstBar = it.firstTeamOver?.let { overData ->
            BarChartInput(
                color = teamChartGreen,
                value = overData.runs,
                extra = it.firstTeamOver.wickets,
                xIndex = it.over,
            )
        } ?: run { BarChartInput() }

        val secondBar = it.secondTeamOver?.let { overData ->
            BarChartInput(
                color = teamChartPurple,
                value = overData.runs,
                extra = it.secondTeamOver.wickets,
                xIndex = it.over,
            )
        } ?: run { BarChartInput() }

        GroupBarChartInput(
            firstBar,
            secondBar,
            xIndex = it.over,
        )
    }

    // Falls back to generic labels when the pair is null or a name is missing.
    val teamsPair = TeamsPair(
        pair?.firstTeam ?: "1st Team",
        pair?.secondTeam ?: "2nd Team",
    )
    // Both toggles live only in this composition. They survive recomposition but are reset when
    // the screen leaves composition.
    var showRunRate by remember { mutableStateOf(false) }
    var show2ndInning by remember { mutableStateOf(false) }

    // This effect also runs on the first composition, so onShowSecondInning(false) is called at
    // once, which requests inning "1". It runs again on every toggle change.
    LaunchedEffect(key1 = show2ndInning) {
        onShowSecondInning(show2ndInning)
    }
    Column(
        modifier = Modifier
            .padding(screenPadding)
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {

        Row(
            modifier = Modifier
                .padding(
                    top = MaterialTheme.spacing.small,
                    end = MaterialTheme.spacing.small,
                )
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {

            ChartHeader(
                onIndexSelected = onIndexSelected,
                onNavigateBack = onNavigateBack,
            )

            Row(
                modifier = Modifier.graphicsLayer { },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Exactly one filter is shown: Run Rate for formats that are not Test, and 2nd
                // Inning for Test.
                if (!isTestFormat)
                    FilterComposable("Run Rate", R.drawable.ease, showRunRate, {
                        showRunRate = !showRunRate
                    })
                if (isTestFormat)
                    FilterComposable(
                        "2nd Inning",
                        R.drawable.cricket_bat_icon,
                        show2ndInning,
                        {
                            show2ndInning = !show2ndInning
                        },
                    )
            }
        }

        // distinctBy keeps the first group for each over number, so a repeated over draws one
        // group. The run-rate lists are passed unfiltered, with one entry per row of oversData.
        CustomBarChart(
            modifier = Modifier.weight(1f),
            firstTeamRunsRate = firstTeamRunsRate,
            secondTeamRunsRate = secondTeamRunsRate,
            inputList = data.distinctBy { it.xIndex },
            teamsPair = teamsPair,
            showRunRate = showRunRate,
            onRefresh = onRefresh,
        )

    }
}

/**
 * Back arrow plus a dropdown that starts at index 0. Only selections 0 and 1 are forwarded, and
 * any other index is ignored.
 */
@Composable
fun ChartHeader(
    onIndexSelected: (Int) -> Unit,
    onNavigateBack: () -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = Icons.AutoMirrored.Rounded.ArrowBack,
            contentDescription = "",
            modifier = Modifier
                .size(MaterialTheme.size.smallIconSize)
                .clickable { onNavigateBack() },
            tint = MaterialTheme.colorScheme.onSurface,
        )

        // Both forwarded cases pass the selected index through unchanged.
        HeaderDropdownBox(0) { index ->
            when (index) {
                0 -> onIndexSelected(0)
                1 -> onIndexSelected(1)
            }
        }
    }
}

@Composable
internal fun CustomBarChart(
    modifier: Modifier,
    firstTeamRunsRate: List<Float>,
    secondTeamRunsRate: List<Float>,
    inputList: List<GroupBarChartInput>,
    teamsPair: TeamsPair,
    showRunRate: Boolean,
    onRefresh: () -> Unit,
) {
    var isClicked by remember { mutableStateOf(false) }

    // Tallest bar across both teams. An empty list falls back to 1.
    val allBarValues = inputList.map { it.firstBar.value } + inputList.map { it.secondBar.value }
    val maxValue =
        allBarValues.maxOrNull()?.toFloat() ?: 1f
    // One shared maximum for bars, lines and the axis. For example, a tallest bar of 18 runs and a
    // top rate of 9.5 give 18. A result of 0 or less becomes 1f, so later divisions never divide
    // by zero.
    val maxValues = maxOf(
        maxValue,
        firstTeamRunsRate.maxOrNull() ?: 1f,
        secondTeamRunsRate.maxOrNull() ?: 1f,
    ).takeIf { it > 0f } ?: 1f
    // The same height is given to the Y axis, to each bar slot and to the run-rate overlay, which
    // keeps their scales aligned.
    val chartHeight = 175.dp
    val scrollState = rememberScrollState()
    // Filled in by onGloballyPositioned. Both start at 0dp, so the overlay has no width until the
    // first layout pass writes a size and triggers a recomposition.
    var maxChartWidth by remember { mutableStateOf(0.dp) }
    var maxChartHeight by remember { mutableStateOf(0.dp) }

    //region calculate widthToDp
    val gap = 4.dp

    // With no items, freeSpace below is infinite. Then totalSpacing is 0 and widthToDp is half the
    // screen width, so the empty row still lays out.
    val xAxisItemCount = inputList.size
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val freeSpace = screenWidth / xAxisItemCount.toFloat() * 0.8f
    // gap.coerceAtMost never exceeds gap, so this is always gap times the item count.
    val totalSpacing = maxOf(
        gap,
        gap.coerceAtMost(freeSpace),
    ) * xAxisItemCount
    val availableWidth =
        maxOf(totalSpacing, screenWidth)
    // Example: a 400dp screen with 20 overs gives totalSpacing 80dp and widthToDp (400 − 80) / 21
    // / 2 ≈ 7.6dp. At 100 or more overs, totalSpacing reaches or passes the screen width, so the
    // spacing drops to 0.
    val widthToDp = (availableWidth - totalSpacing) / (xAxisItemCount + 1) / 2
    //endregion

    inputList.forEach {
        // Logs one line per group with both bar values, followed by a separator.
        logChart(
            "X Index: ${it.xIndex} ~> Green Bar",
            "${it.firstBar.value}, Purple Bar: ${it.secondBar.value}"
        )
        Log.d(CHARTS_RUN, "--------------------------------------------------------------")
    }
    logChart("FirstTeamRunsRate", "$firstTeamRunsRate")
    Log.d(CHARTS_RUN, "--------------------------------------------------------------")
    logChart("SecondTeamRunsRate", "$secondTeamRunsRate")
    Log.d(CHARTS_RUN, "--------------------------------------------------------------")

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start,
    ) {

        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.BottomStart,
        ) {

            // Min intrinsic width lets this row report its measured size, which the overlay below
            // copies so the line chart covers the same span.
            Row(
                modifier = Modifier
                    .width(IntrinsicSize.Min)
                    .align(Alignment.BottomStart)
                    .onGloballyPositioned {
                        maxChartWidth = it.size.width.toDp()
                        maxChartHeight = it.size.height.toDp()
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Axis labels step by 4 once the maximum is above 26, otherwise by 2.
                CustomYAxis(
                    axisHeight = chartHeight,
                    maxValue = maxValues.toInt(),
                    step = if (maxValues > 26) 4 else 2,
                )

                Spacer(modifier = Modifier.width(MaterialTheme.spacing.small))

                // Only the bars scroll. The run-rate overlay sits outside this scroll container,
                // so it does not move with them.
                Row(
                    modifier = Modifier
                        .padding(
                            end = MaterialTheme.spacing.medLarge,
                        )
                        .horizontalScroll(scrollState),
                    horizontalArrangement = Arrangement.spacedBy(widthToDp),
                    verticalAlignment = Alignment.Bottom,
                ) {
                    inputList.forEachIndexed { index, groupBarChartInput ->

                        val bar1Height =
                            maxOf(1.dp, (groupBarChartInput.firstBar.value / maxValues) * chartHeight)
                        val bar2Height =
                            maxOf(1.dp, (groupBarChartInput.secondBar.value / maxValues) * chartHeight)

                        Row(
                            modifier = Modifier
                                .height(chartHeight)
                                .padding(
                                    start = MaterialTheme.spacing.smallest,
                                    end = MaterialTheme.spacing.smallest,
                                    bottom = MaterialTheme.spacing.default,
                                ),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Bottom,
                        ) {

                            // The first bar keeps showIndex at its default, so only it draws the
                            // over number. The second bar passes false, giving one label per
                            // group.
                            CustomBar(
                                modifier = Modifier
                                    .height(bar1Height)
                                    .width(8.dp)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null,
                                    ) {
                                        // Each tap on either bar flips isClicked.
                                        isClicked = !isClicked
                                    },
                                primaryColor = groupBarChartInput.firstBar.color,
                                extra = groupBarChartInput.firstBar.extra,
                                xIndex = groupBarChartInput.firstBar.xIndex,
                                showRunRate = showRunRate,
                                index = index,
                                listSize = inputList.size,
                            )

                            CustomBar(
                                modifier = Modifier
                                    .height(bar2Height)
                                    .width(8.dp)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null,
                                    ) {
                                        isClicked = !isClicked
                                    },
                                primaryColor = groupBarChartInput.secondBar.color,
                                extra = groupBarChartInput.secondBar.extra,
                                xIndex = groupBarChartInput.secondBar.xIndex,
                                showIndex = false,
                                showRunRate = showRunRate,
                                index = index,
                                listSize = inputList.size,
                            )

                        }

                    }
                }

            }

            // Declared after the bar row inside the same Box, so it draws on top. It is
            // bottom-aligned and has the bar row's measured width.
            Row(
                modifier = Modifier
                    .width(maxChartWidth)
                    .height(chartHeight)
                    .align(Alignment.BottomStart),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The horizontal padding sets where the first and last rate points fall inside the
                // overlay. The bottom padding matches the bar slots' bottom padding so both share
                // a baseline.
                RunRateChart(
                    firstTeamRunsRate = firstTeamRunsRate,
                    secondTeamRunsRate = secondTeamRunsRate,
                    modifier = Modifier
                        .padding(
                            start = MaterialTheme.spacing.medium + 14.dp,
                            end = MaterialTheme.spacing.medium + 10.dp,
                            bottom = MaterialTheme.spacing.default,
                        )
                        .fillMaxSize(),
                    showRunRate = showRunRate,
                    maxValue = maxValues,
                )
            }

        }

        // Reserves the room that CustomBar's over labels draw into.
        Spacer(Modifier.height(EXTRA_HEIGHT.dp))
        TeamsRefreshRow(teamsPair.firstTeam, teamsPair.secondTeam, onRefresh)
    }

}

/**
 * Draws one gradient bar filling its modifier's bounds, an optional over label below it, and one
 * red dot per wicket above it. The bar and the dots fade when run rates are shown.
 */
@Composable
fun CustomBar(
    modifier: Modifier = Modifier,
    primaryColor: Color,
    extra: Int,
    xIndex: Int,
    showIndex: Boolean = true,
    showRunRate: Boolean = true,
    index: Int = 1,
    listSize: Int = 1,
) {

    val backgroundColor = MaterialTheme.colorScheme.background

    // Fade durations depend on position. When showing, a bar takes index × 200 + 500 ms, so left
    // bars finish first. When hiding, it takes (listSize − index) × 200 + 500 ms, so right bars
    // finish first. Example: 10 bars, index 2 gives 900 ms to fade and 2100 ms to return.
    val barOpacity = animateFloatAsState(
        targetValue = if (showRunRate) 0.3f else 1f,
        animationSpec = tween(durationMillis = if (showRunRate) index * 200 + 500 else (listSize - index) * 200 + 500),
        label = "",
    )

    val wicketOpacity = animateFloatAsState(
        targetValue = if (showRunRate) 0.6f else 1f,
        animationSpec = tween(durationMillis = if (showRunRate) index * 200 + 500 else (listSize - index) * 200 + 500),
        label = "",
    )

    // Six alpha steps, each scaled by the animated bar opacity, end in the background colour. The
    // default linear gradient then runs from the full team colour at the top-left to the
    // background.
    val matchGradient = listOf(1f, 0.85f, 0.75f, 0.65f, 0.55f, 0.45f).map { alpha ->
        primaryColor.copy(alpha = alpha * barOpacity.value)
    } + backgroundColor

    Box(
        modifier = modifier,
        contentAlignment = Alignment.BottomStart,
    ) {

        androidx.compose.foundation.Canvas(
            modifier = Modifier
                .fillMaxSize(),
        ) {

            val width = this.size.width
            val height = this.size.height
            // With right at 0, the path is the full canvas rectangle.
            val right = 0f

            val path = Path().apply {
                moveTo(0f, height) // Bottom left point
                lineTo(width, height) // Bottom right point
                lineTo(width - right, 0f) // Top right point
                lineTo(0f, 0f)    // Top left point
                close()
            }

            drawPath(
                path = path,
                brush = Brush.linearGradient(matchGradient),
            )

            // The label baseline sits EXTRA_HEIGHT pixels below the bar's bottom edge, starting
            // one fifth of the bar width in from the left.
            if (showIndex) {
                drawContext.canvas.nativeCanvas.apply {
                    drawText(
                        /* text = */ xIndex.toString(),
                        /* x = */ width / 5,
                        /* y = */ height + EXTRA_HEIGHT,
                        /* paint = */ Paint().apply {
                            color = Color.Gray.toArgb()
                            textSize = 8.dp.toPx()
                        },
                    )
                }
            }


            // Wicket markers stacked above the bar
            val r = 3.dp.toPx()
            // The dots have a 3dp radius. Each centre is 9dp (innerR + r) above the previous one,
            // and the first centre is 6dp above the bar top. For example, the third wicket (i = 2)
            // is centred 24dp above the top.
            val innerR = 6.dp.toPx()
            // An extra of zero or less draws no dots.
            repeat(extra) { i ->
                drawCircle(
                    color = liveRed.copy(alpha = wicketOpacity.value),
                    radius = r,
                    center = Offset(width / 2, -((innerR + r) * i + r * 2)),
                )
            }

        }

    }

}

/**
 * Overlays both teams' run-rate curves and reveals or hides them along their length as showRunRate
 * changes.
 */
@Composable
fun RunRateChart(
    firstTeamRunsRate: List<Float>, // Run rates for team 1
    secondTeamRunsRate: List<Float>, // Run rates for team 2
    modifier: Modifier = Modifier,
    showRunRate: Boolean,
    maxValue: Float,
) {

    val lineStrokeWidth = 4f

    // Progress runs from 0 to 1 and sets what fraction of each curve's length is drawn.
    val animatedProgress = remember { Animatable(0f) }
    // These are remembered across recompositions and given the fresh path on every draw with
    // setPath.
    val firstLinePathMeasure = remember { PathMeasure() }
    val secondLinePathMeasure = remember { PathMeasure() }

    // Reading the animated value during composition recomposes this chart on every animation
    // frame.
    val progressValue = animatedProgress.value
    val stroke = Stroke(width = lineStrokeWidth)

    // A change of showRunRate cancels any running animation. animateTo then continues from the
    // current value, so a toggle mid-way reverses from the point reached, still over 1500 ms.
    LaunchedEffect(showRunRate) {
        if (showRunRate)
            animatedProgress.animateTo(1f, animationSpec = tween(1500, easing = LinearEasing))
        else
            animatedProgress.animateTo(0f, animationSpec = tween(1500, easing = LinearEasing))
    }

    Canvas(modifier) {
        val width = size.width
        val height = size.height

        val pointCircleRadius = 8.dp.toPx()
        // The curves are rebuilt on each draw from the current canvas size and the shared maximum.
        val path1 = smoothCurve(
            height = height,
            maxValue = maxValue,
            width = width,
            runsRate = firstTeamRunsRate,
        )
        val path2 = smoothCurve(
            height = height,
            maxValue = maxValue,
            width = width,
            runsRate = secondTeamRunsRate,
        )

        val animatedPath1 = Path()
        val animatedPath2 = Path()

        firstLinePathMeasure.setPath(
            path = path1,
            forceClosed = false,
        )
        secondLinePathMeasure.setPath(
            path = path2,
            forceClosed = false,
        )

        // At progress 0 the segment has zero length, so nothing visible is drawn. At progress 1
        // the whole curve is copied.
        firstLinePathMeasure.getSegment(
            startDistance = 0f,
            stopDistance = progressValue * firstLinePathMeasure.length,      // Reveal path up to the animated progress
            destination = animatedPath1,
            startWithMoveTo = true,
        )

        secondLinePathMeasure.getSegment(
            startDistance = 0f,
            stopDistance = progressValue * secondLinePathMeasure.length,      // Reveal path up to the animated progress
            destination = animatedPath2,
            startWithMoveTo = true,
        )

        // The first team's curve is shifted left by 8dp (pointCircleRadius). The second curve is
        // drawn with no shift.
        if (firstTeamRunsRate.isNotEmpty()) {
            withTransform(
                transformBlock = {
                    translate(
                        left = -pointCircleRadius,
                        top = 0f,
                    )
                },
                drawBlock = {
                    drawPath(
                        path = animatedPath1,
                        color = finishGreen,
                        style = stroke,
                    )
                },
            )
        }
        if (secondTeamRunsRate.isNotEmpty()) {
            withTransform(
                transformBlock = {
                    translate(
                        left = 0f,
                        top = 0f,
                    )
                },
                drawBlock = {
                    drawPath(
                        path = animatedPath2,
                        color = finishPurple,
                        style = stroke,
                    )
                },
            )
        }

    }
}

// Builds a smooth cubic path through the run-rate points scaled to the canvas
private fun smoothCurve(
    height: Float,
    maxValue: Float,
    width: Float,
    runsRate: List<Float>,
): Path {
    // Empty input returns an empty path, which measures zero length and draws nothing.
    val path = Path()

    if (runsRate.isEmpty())
        return path

    // A rate of 0 maps to the bottom (y = height), and a rate equal to maxValue maps to the top (y
    // = 0).
    var previousPoint = Offset(0f, height - (runsRate.first() / maxValue * height))
    path.moveTo(previousPoint.x, previousPoint.y)

    // A single rate skips this loop, leaving only a moveTo. Because of that, the division by (size
    // − 1) below is only reached with two or more points.
    for (i in 1 until runsRate.size) {
        // Points are spread evenly from 0 to width. Example: rates [4, 8, 6] with width 300,
        // height 100 and max 10 give points (0,60), (150,20) and (300,40).
        val x = i * width / (runsRate.size - 1)
        val y = height - (runsRate[i] / maxValue * height)
        val currentPoint = Offset(x, y)
        logChart("$i nextPoint", "$currentPoint")
        // Smooth curve between previous and current point
        val midPoint = Offset(
            x = previousPoint.x + (currentPoint.x - previousPoint.x) / 2f,
            y = previousPoint.y, // Horizontal alignment
        )
        // Both control points sit at the horizontal midpoint, one at the previous y and one at the
        // current y. This gives an S-shaped step. For the example above, the first curve uses
        // controls (75,60) and (75,20).
        val midPoint2 = Offset(
            x = previousPoint.x + (currentPoint.x - previousPoint.x) / 2f,
            y = currentPoint.y, // Horizontal alignment
        )

        // Apply a cubic Bezier curve
        path.cubicTo(
            midPoint.x, midPoint.y, // Control point 1
            midPoint2.x, midPoint2.y, // Control point 2
            currentPoint.x, currentPoint.y, // End point
        )

        previousPoint = currentPoint
    }

    return path
}

/**
 * Draws gray numeric labels on a 12dp-wide strip, each placed at the height its value would reach
 * on the bars.
 */
@Composable
fun CustomYAxis(
    axisHeight: Dp,
    maxValue: Int,
    step: Int = 4,
    axisColor: Color = Color.Gray,
) {

    Box(
        modifier = Modifier
            .height(axisHeight)
            .width(12.dp),
    ) {

        Canvas(
            modifier = Modifier
                .fillMaxSize(),
        ) {

            val height = size.height
            // Labels run from 0 up to maxValue in steps of step, but never above 32. Example: max
            // 18 with step 2 gives 0, 2 … 18, with 18 at the top. Max 40 with step 4 stops at 32,
            // placed a fifth of the height below the top.
            val progression = 0..minOf(maxValue, 32) step step

            progression.forEach { index ->
                val offset = height - index.toFloat() / maxValue * height
                drawContext.canvas.nativeCanvas.apply {
                    drawText(
                        /* text = */ index.toString(),
                        /* x = */ 5f,
                        /* y = */ offset,
                        /* paint = */ Paint().apply {
                            color = axisColor.toArgb()
                            textSize = 8.dp.toPx()
                            this.textAlign = Paint.Align.LEFT
                        },
                    )
                }
            }


        }

    }

}

/**
 * Writes "label: value" as a debug log under the CHARTS_RUN tag.
 */
fun logChart(s: String, value: String) {
    Log.d(CHARTS_RUN, "$s: $value")
}
