package com.calsarel.cricradio.presentation.graphs_charts.probability_graph

import android.graphics.Typeface
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calsarel.cricradio.domin.model.graph.GraphDisplayData
import com.calsarel.cricradio.presentation.common.ui.theme.white
import com.patrykandpatrick.vico.compose.cartesian.CartesianChartHost
import com.patrykandpatrick.vico.compose.cartesian.fullWidth
import com.patrykandpatrick.vico.compose.cartesian.rememberVicoScrollState
import com.patrykandpatrick.vico.compose.cartesian.rememberVicoZoomState
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberBottomAxis
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberStartAxis
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLineCartesianLayer
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLineSpec
import com.patrykandpatrick.vico.compose.cartesian.rememberCartesianChart
import com.patrykandpatrick.vico.compose.common.component.rememberTextComponent
import com.patrykandpatrick.vico.compose.common.of
import com.patrykandpatrick.vico.compose.common.shader.color
import com.patrykandpatrick.vico.core.cartesian.FadingEdges
import com.patrykandpatrick.vico.core.cartesian.HorizontalLayout
import com.patrykandpatrick.vico.core.cartesian.Zoom
import com.patrykandpatrick.vico.core.cartesian.axis.AxisItemPlacer
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarker
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarkerVisibilityListener
import com.patrykandpatrick.vico.core.common.Dimensions
import com.patrykandpatrick.vico.core.common.shader.DynamicShader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val TAG = "GRAPH_TAG_DEBUG"

/**
 * Draws the probability lines with the overs axis, keeps a persistent marker at the last
 * marker position and reports the data under the marker through [onMarkerMoved].
 */
@Composable
fun ChartImpl(
    balls: BallByBallsOddsData,
    modifier: Modifier,
    linesGroups: List<List<FloatEntry>>,
    linesGroupsColors: List<Color>,
    updateIndex: Int,
    isTestFormat: Boolean,
    wicketMap: Map<Float, CartesianMarker>,
    onMarkerMoved: (GraphDisplayData) -> Unit
) {
    // This marker has axes and is used only as the persistent marker. markerV, without axes,
    // follows touch.
    val marker = rememberMarker(hasAxes = true, showLabel = true, endAnchor = false)
    val markerV = rememberMarker(hasAxes = false, showLabel = true, endAnchor = false)

    val lineSpecs = linesGroupsColors.map { color ->
        rememberLineSpec(DynamicShader.color(color))
    }

    val lineLayer = rememberLineCartesianLayer(lineSpecs)

    val selectedValue = remember { mutableStateOf<Float?>(null) }

    val singleMarker = selectedValue.value
        ?.let { value -> mapOf(value to marker) }
        ?: emptyMap()

    // On a shared x key the selection marker replaces the wicket marker, because the right-hand
    // map wins in Kotlin's map plus.
    val allMarkers = wicketMap + singleMarker

    // Test matches use a static zoom level. Other formats zoom to fit the content.
    val zoomValue =
        if (isTestFormat) Zoom.static() else Zoom.Content

    val context = LocalContext.current
    val typeface = Typeface.createFromAsset(
        context.assets,
        "roboto_light.ttf"
    )

    val verticalScrollState = rememberVicoScrollState()
    val zoomState = rememberVicoZoomState(zoomEnabled = true, initialZoom = zoomValue)

    // A ballIndex that is not an integer becomes a null key and never matches a label. When ball
    // indices repeat, the last over string wins.
    val ballIndexToOverMap: Map<Int?, String?> =
        balls.oddsData?.displayData?.associate { data ->
            val ballKey = data.ballIndex.toIntOrNull()
            ballKey to data.overStr
        } ?: emptyMap()

    val cartesianChart = rememberCartesianChart(
        lineLayer,
        startAxis = rememberStartAxis(
            title = "Probability",
            titleComponent = rememberTextComponent(
                color = white,
                textSize = 12.sp,
                padding = Dimensions.of(bottom = 4.dp),
                typeface = typeface
            ),
            label = rememberTextComponent(
                color = Color.LightGray,
                textSize = 8.sp,
                padding = Dimensions.of(end = 8.dp),
                margins = Dimensions.of(top = 4.dp),
                typeface = typeface
            ),
            guideline = null
        ),

        bottomAxis = rememberBottomAxis(
            title = "Overs",
            valueFormatter = CartesianValueFormatter { x, _, _ ->
                ballIndexToOverMap[x.toInt()].orEmpty()
            },
            titleComponent = rememberTextComponent(
                color = white,
                textSize = 12.sp,
                padding = Dimensions.of(bottom = 4.dp),
                typeface = typeface
            ),
            label = rememberTextComponent(
                color = Color.LightGray,
                textSize = 8.sp,
                padding = Dimensions.of(end = 8.dp),
                margins = Dimensions.of(top = 4.dp),
                typeface = typeface
            ),
            tickLength = 0.dp,
            guideline = null,
            itemPlacer = remember {
                // With spacing 1, a label slot is placed at every x step.
                AxisItemPlacer.Horizontal.default(spacing = 1, addExtremeLabelPadding = true)
            }

        ),

        fadingEdges = FadingEdges(),
        persistentMarkers = allMarkers
    )

    val modelProducer = remember {
        CartesianChartModelProducer.build()
    }

    LaunchedEffect(linesGroups, linesGroupsColors, updateIndex) {
        // An empty line list leaves the previous model in place instead of clearing the chart.
        if (linesGroups.isNotEmpty()) {
            withContext(Dispatchers.Default) {
                updateChartModel(
                    modelProducer = modelProducer,
                    linesGroups = linesGroups,
                )
            }
        }
    }

    // Preprocessing reruns only when balls changes by equality, not on every recomposition.
    val processedData = remember(
        balls
    ) {
        mutableStateOf(preprocessData(balls))
    }
    LaunchedEffect(processedData.value) {
        Log.d(TAG, "after processedData: ${processedData.value.size}")
    }

    val currentMarkerXPos = remember { mutableStateOf<Float?>(null) }

    val currentX: Float? = currentMarkerXPos.value
    val prev: Map<Float, GraphDisplayData> = processedData.value
    // Keyed on both the marker x and the processed map, so the callback runs again when new data
    // arrives while the marker stays still.
    LaunchedEffect(currentX, prev) {
        withContext(Dispatchers.Default) {
            val x: Float = currentMarkerXPos.value ?: return@withContext
            // The lookup needs an exact float key match. An x with no processed entry reports
            // nothing.
            val data: GraphDisplayData = processedData.value[x] ?: return@withContext
            // This runs on a Dispatchers.Default thread, not the main thread.
            onMarkerMoved(data)
        }
    }

    val markerListener = object : CartesianMarkerVisibilityListener {
        // When the touch marker hides, its last x is pinned as a persistent marker so the
        // selection stays visible. If no x was ever recorded, nothing is pinned.
        override fun onHidden(marker: CartesianMarker) {
            currentMarkerXPos.value?.let { lastXPos ->
                selectedValue.value = lastXPos.toFloat()
            }
        }

        override fun onMoved(marker: CartesianMarker, targets: List<CartesianMarker.Target>) {
            // Clearing the pinned marker while the touch marker is active keeps the two from
            // drawing at once.
            selectedValue.value = null
            // Only the first target is used. An empty target list stores null, which makes the
            // effect below skip the callback.
            val newX = targets.firstOrNull()?.x?.toFloat()
            currentMarkerXPos.value = newX
            super.onMoved(marker, targets)
        }

        override fun onShown(marker: CartesianMarker, targets: List<CartesianMarker.Target>) {
            selectedValue.value = null
            val newX = targets.firstOrNull()?.x?.toFloat()
            currentMarkerXPos.value = newX
        }
    }

    CartesianChartHost(
        modifier = modifier,
        chart = cartesianChart,
        modelProducer = modelProducer,
        marker = markerV,
        markerVisibilityListener = markerListener,
        scrollState = verticalScrollState,
        zoomState = zoomState,
        horizontalLayout = HorizontalLayout.fullWidth()
    )
}
