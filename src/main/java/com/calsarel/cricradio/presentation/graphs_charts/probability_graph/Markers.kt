/*
 * Builds three Vico chart markers for the probability graph: a general point marker, a wicket
 * marker and a break marker. Each function creates its drawing components with remember* calls
 * during composition, then wraps them in a remembered anonymous DefaultCartesianMarker subclass,
 * so the marker survives recomposition until its keys change. Indicator colour is applied by the
 * setIndicatorColor callback, which mutates the captured shape components, so those components are
 * state shared by every draw of that marker instance. Each subclass overrides updateInsets to
 * reserve top space computed from the shadow constants at the bottom of the file.
 */
package com.calsarel.cricradio.presentation.graphs_charts.probability_graph

import android.graphics.Typeface
import android.text.Layout
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calsarel.cricradio.presentation.common.ui.theme.LiveRed
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberAxisGuidelineComponent
import com.patrykandpatrick.vico.compose.common.component.rememberLayeredComponent
import com.patrykandpatrick.vico.compose.common.component.rememberLineComponent
import com.patrykandpatrick.vico.compose.common.component.rememberShapeComponent
import com.patrykandpatrick.vico.compose.common.component.fixed
import com.patrykandpatrick.vico.compose.common.component.rememberTextComponent
import com.patrykandpatrick.vico.compose.common.of
import com.patrykandpatrick.vico.compose.common.shape.markerCornered
import com.patrykandpatrick.vico.core.cartesian.CartesianMeasureContext
import com.patrykandpatrick.vico.core.cartesian.HorizontalDimensions
import com.patrykandpatrick.vico.core.cartesian.Insets
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarker
import com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarker
import com.patrykandpatrick.vico.core.common.Dimensions
import com.patrykandpatrick.vico.core.common.copyColor
import com.patrykandpatrick.vico.core.common.component.TextComponent
import com.patrykandpatrick.vico.core.common.shape.Corner
import com.patrykandpatrick.vico.core.common.shape.Shape

/**
 * Marker with a shadowed label, a layered dot indicator tinted with the
 * point's colour and an optional guideline
 */
@Composable
fun rememberMarker(
    labelPosition: DefaultCartesianMarker.LabelPosition = DefaultCartesianMarker.LabelPosition.AroundPoint,
    showIndicator: Boolean = true,
    showGuideline: Boolean = true,
    showLabel: Boolean = true,
): CartesianMarker {
    val labelBackgroundShape = Shape.markerCornered(Corner.FullyRounded)
    // The shadow radius and offset used here are the same constants that updateInsets turns into
    // the top inset, so changing them also changes the reserved space.
    val labelBackground =
        rememberShapeComponent(shape = labelBackgroundShape, color = MaterialTheme.colorScheme.surface)
            .setShadow(
                radius = LABEL_BACKGROUND_SHADOW_RADIUS_DP,
                dy = LABEL_BACKGROUND_SHADOW_DY_DP,
                applyElevationOverlay = true,
            )
    val labelComponent = rememberTextComponent(
        color = MaterialTheme.colorScheme.onSurface,
        background = labelBackground,
        padding = Dimensions.of(horizontal = 0.dp, vertical = 4.dp),
        typeface = Typeface.MONOSPACE,
        textAlignment = Layout.Alignment.ALIGN_CENTER,
        minWidth = TextComponent.MinWidth.fixed(40.dp),
    )
    // The marker still needs a label component, so a transparent, zero-size text stands in when
    // showLabel is false and nothing is drawn.
    val hiddenLabel = rememberTextComponent(Color.Transparent, textSize = 0.sp)
    val label = if (showLabel) labelComponent else hiddenLabel

    // Three pill layers form a ring: rear is a faint halo, center carries the point colour, and
    // inner is filled with the surface colour so the center shows only as an outline.
    val indicatorInnerComponent =
        rememberShapeComponent(shape = Shape.Pill, color = MaterialTheme.colorScheme.surface)
    val indicatorCenterComponent = rememberShapeComponent(shape = Shape.Pill)
    val indicatorRearComponent = rememberShapeComponent(shape = Shape.Pill)
    // Padding shrinks each front layer inside its rear on every side: with indicatorSizeDp 36,
    // rear is 36dp, center 36 - 2*10 = 16dp and inner 16 - 2*5 = 6dp.
    val indicator =
        rememberLayeredComponent(
            rear = indicatorRearComponent,
            front =
                rememberLayeredComponent(
                    rear = indicatorCenterComponent,
                    front = indicatorInnerComponent,
                    padding = Dimensions.of(5.dp),
                ),
            padding = Dimensions.of(10.dp),
        )
    val guideline =
        rememberAxisGuidelineComponent(color = Color.Gray)
    // The object is rebuilt only when one of these keys changes; otherwise the same marker and its
    // mutated components are reused.
    return remember(label, labelPosition, indicator, showIndicator, guideline) {
        object :
            DefaultCartesianMarker(
                label = label,
                labelPosition = labelPosition,
                indicator = indicator.takeIf { showIndicator },
                indicatorSizeDp = 36f,
                setIndicatorColor = { color: Int ->
                    indicatorRearComponent.color = color.copyColor(alpha = 0.15f)
                    indicatorCenterComponent.color = color
                    indicatorCenterComponent.setShadow(radius = 12f, color = color)
                    Unit
                }.takeIf { showIndicator },
                guideline = guideline.takeIf { showGuideline },
            ) {
            // The top inset keeps the label's shadow inside the chart: 1.4 * 4 - 2 = 3.6dp,
            // converted to pixels through the measuring context.
            override fun updateInsets(
                context: CartesianMeasureContext,
                horizontalDimensions: HorizontalDimensions,
                outInsets: Insets,
            ) {
                with(context) {
                    outInsets.ensureValuesAtLeast(top = (CLIPPING_FREE_SHADOW_RADIUS_MULTIPLIER * LABEL_BACKGROUND_SHADOW_RADIUS_DP -
                        LABEL_BACKGROUND_SHADOW_DY_DP).pixels)
                }
            }
        }
    }
}

/**
 * Marker for wickets - shows red indicator dot with no label text
 */
@Composable
fun rememberWicketMarker(): CartesianMarker {
    val labelBackgroundShape = Shape.markerCornered(Corner.FullyRounded)
    val label = rememberTextComponent(Color.Transparent, textSize = 0.sp)

    // Built with the same three-layer pill stack as rememberMarker, but drawn at an
    // indicatorSizeDp of 8.
    val indicatorInnerComponent =
        rememberShapeComponent(shape = Shape.Pill, color = MaterialTheme.colorScheme.surface)
    val indicatorCenterComponent = rememberShapeComponent(shape = Shape.Pill)
    val indicatorRearComponent = rememberShapeComponent(shape = Shape.Pill)
    val indicator =
        rememberLayeredComponent(
            rear = indicatorRearComponent,
            front =
                rememberLayeredComponent(
                    rear = indicatorCenterComponent,
                    front = indicatorInnerComponent,
                    padding = Dimensions.of(5.dp),
                ),
            padding = Dimensions.of(10.dp),
        )

    // Keyed only on the label and the indicator, because the colours used below are fixed and do
    // not depend on composition inputs.
    return remember(label, indicator) {
        object :
            DefaultCartesianMarker(
                label = label,
                labelPosition = DefaultCartesianMarker.LabelPosition.AroundPoint,
                indicator = indicator,
                indicatorSizeDp = 8f,
                setIndicatorColor = { _: Int ->
                    indicatorRearComponent.color = LiveRed.copy(0.8f).toArgb() // Use LiveRed
                    indicatorCenterComponent.color = LiveRed.toArgb()
                    indicatorCenterComponent.setShadow(radius = 6f, color = LiveRed.toArgb())
                },
                guideline = null,
            ) {
            // The first inset call reserves the same 3.6dp shadow margin as the general marker.
            override fun updateInsets(
                context: CartesianMeasureContext,
                horizontalDimensions: HorizontalDimensions,
                outInsets: Insets,
            ) {
                with(context) {
                    outInsets.ensureValuesAtLeast(top = (CLIPPING_FREE_SHADOW_RADIUS_MULTIPLIER * LABEL_BACKGROUND_SHADOW_RADIUS_DP -
                        LABEL_BACKGROUND_SHADOW_DY_DP).pixels)
                    if (labelPosition == DefaultCartesianMarker.LabelPosition.AroundPoint) return
                    outInsets.ensureValuesAtLeast(top = outInsets.top + label.getHeight(context) + labelBackgroundShape.tickSizeDp.pixels)
                }
            }
        }
    }
}

/**
 * Marker for break annotations - shows only a thin vertical line
 */
@Composable
fun rememberBreakMarker(): CartesianMarker {
    // The label is invisible, and with no indicator only the guideline shows at the marked x
    // position.
    val labelPosition = DefaultCartesianMarker.LabelPosition.AroundPoint
    val label = rememberTextComponent(Color.Transparent, textSize = 0.sp) // Hidden label
    val guidelineThickness = 1.dp
    // The guideline is a plain 1dp dark gray line rather than the axis guideline component used by
    // rememberMarker.
    val guideline =
        rememberLineComponent(
            color = Color.DarkGray,
            thickness = guidelineThickness,
        )

    // Keyed on the guideline alone; label and labelPosition are captured from the first
    // composition.
    return remember(guideline) {
        object :
            DefaultCartesianMarker(
                label = label,
                labelPosition = labelPosition,
                indicator = null,
                indicatorSizeDp = 36f,
                setIndicatorColor = null,
                guideline = guideline,
            ) {
            override fun updateInsets(
                context: CartesianMeasureContext,
                horizontalDimensions: HorizontalDimensions,
                outInsets: Insets,
            ) {
                // Works out to 1.4 * 4 - 2 = 3.6dp, the same top reserve as the other markers,
                // even though this marker draws no shadowed label.
                val topInsets = CLIPPING_FREE_SHADOW_RADIUS_MULTIPLIER * LABEL_BACKGROUND_SHADOW_RADIUS_DP -
                    LABEL_BACKGROUND_SHADOW_DY_DP
                with(context) {
                    outInsets.ensureValuesAtLeast(top = topInsets.pixels)
                }
            }
        }
    }
}

/**
 * Shadow blur radius and downward offset for the label background, in dp; the inset formulas in
 * all three markers also depend on these values.
 */
private const val LABEL_BACKGROUND_SHADOW_RADIUS_DP = 4f
private const val LABEL_BACKGROUND_SHADOW_DY_DP = 2f

// Extra top inset so that label shadows aren't clipped.
private const val CLIPPING_FREE_SHADOW_RADIUS_MULTIPLIER = 1.4f
