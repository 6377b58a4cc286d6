/*
 * Slides a header up out of view as the content below it scrolls up, and brings it back as the
 * content scrolls down. The body always sits just under the header's moving bottom edge. Both
 * layouts keep a target offset clamped between minus the measured header height and zero. A nested
 * scroll connection on the outer box changes that target from scroll and fling deltas, before or
 * after the scrollable child sees them. An animated copy of the target places the header and the
 * body, and once the header is fully collapsed an arrow button resets the target to zero. The
 * second layout makes the same moves but lets a downward gesture reopen the header only while a
 * view-model flag says the list is at its top, and it logs scroll events.
 */
package com.calsarel.cricradio.presentation.common.base_components.custom_collapsing_layout

import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.drop
import com.calsarel.cricradio.R
import com.calsarel.cricradio.presentation.common.ui.theme.size
import kotlin.math.roundToInt

/**
 * Log tag for the debug messages written by CollapsingLayoutTest.
 */
const val LAYOUT_TEST = "LAYOUT_TEST"

/**
 * The header height is learned at layout time through onSizeChanged, so every bound is zero until
 * the header is first measured. collapsingTop receives the collapsed flag on each recomposition.
 */
@Composable
fun CollapsingLayout(
    collapsingTop: @Composable ColumnScope.(isCollapsed: Boolean) -> Unit,
    bodyContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    innerPadding: PaddingValues,
    isShowArrow: Boolean = true,
    visible: Boolean = true,
) {
    // Measured header height in pixels; it survives configuration change and is overwritten on
    // every size change.
    var collapsingTopHeight by rememberSaveable { mutableFloatStateOf(0f) }
    // Target vertical shift of the header in pixels, kept within -collapsingTopHeight..0: 0 shows
    // the header fully and -collapsingTopHeight moves it entirely above the box.
    val offset = rememberSaveable {
        mutableFloatStateOf(0f)
    }
    // Smoothed copy of offset used only for placement, so snaps such as the fling jump to
    // -collapsingTopHeight or the arrow reset to 0 slide instead of jumping; the scroll logic
    // always reads the raw target.
    val offsetAnimated = animateFloatAsState(targetValue = offset.floatValue, label = "")
    // Stores the Animatable as its current float and rebuilds a new Animatable from that float on
    // restore.
    val offsetSaver = Saver<Animatable<Float, AnimationVector1D>, Float>(
        save = { it.value },
        restore = { Animatable(it) },
    )
    val offsetAnimatable =
        rememberSaveable(stateSaver = offsetSaver) {
            mutableStateOf(Animatable(0f))
        }
    // Exact float comparison, so the header counts as collapsed only when clamping lands exactly
    // on -collapsingTopHeight; before the first measurement both values are zero, so this is true.
    val isCollapsed = -collapsingTopHeight == offset.floatValue
    // The second key is the height only while hidden, so a resize while invisible re-runs the
    // effect and keeps the header pushed fully up at the new height; while visible the key stays
    // 0f and resizes do not restart it.
    LaunchedEffect(visible, if (visible) 0f else collapsingTopHeight) {
        if (!visible) {
            offset.floatValue = -collapsingTopHeight
        }
        if (visible) {
            offset.floatValue = 0f
        }
    }
    // Remembered without keys; the handlers still see current values because offset and the
    // delegated collapsingTopHeight are read through their state objects at event time.
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(
                available: Offset,
                source: NestedScrollSource,
            ): Offset {
                // Pre-scroll handles only upward drags (negative y); downward drags reach the
                // child first and come to the header in onPostScroll.
                if (available.y >= 0f) {
                    return Offset.Zero
                }
                // Already fully collapsed: the whole delta is left to the child so the list
                // scrolls.
                if (offset.floatValue == -collapsingTopHeight) {
                    return Offset.Zero
                }
                // The header takes what it can before the child does, e.g. height 200, offset -50
                // and y -80 leave offset -130 and consume all -80.
                return calculateOffset(offset, collapsingTopHeight, available.y)
            }

            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource,
            ): Offset {
                // Only the downward delta the child could not use expands the header, which
                // happens once the list is at its own top.
                if (available.y <= 0f) {
                    return Offset.Zero
                }
                // Header already fully shown: nothing is taken and the leftover passes on to the
                // parent.
                if (offset.floatValue == 0f) {
                    return Offset.Zero
                }
                // Example: offset -30 with leftover y 100 clamps to 0 and consumes 30, so 70 stays
                // unconsumed.
                return calculateOffset(offset, collapsingTopHeight, available.y)
            }

            /**
             * Returns Velocity.Zero on both paths, as the default super call does, so the child
             * still receives the full fling; only the header target changes.
             */
            override suspend fun onPreFling(available: Velocity): Velocity {
                val isFlingUp = available.y < 0

                // Any upward fling, however slow, snaps the header fully away, and the animation
                // turns the jump into a slide.
                offset.floatValue = if (isFlingUp) -collapsingTopHeight else offset.floatValue

                // Fling down
                val isFlingDownHigherThan = available.y > 1000.0
                val isFullyCollapsed = offset.floatValue == -collapsingTopHeight
                // A fast downward fling reopens a fully hidden header at once, even if the list is
                // not at its top.
                if (isFlingDownHigherThan && isFullyCollapsed) {
                    offset.floatValue = 0f
                    return Velocity.Zero
                }
                return super.onPreFling(available)
            }
        }
    }
    // The key is the remembered state holder, so one collector runs for the whole composition and
    // copies every later animatable value into offset, skipping its current value.
    LaunchedEffect(offsetAnimatable) {
        snapshotFlow {
            offsetAnimatable.value.value
        }.drop(1).collect {
            offset.floatValue = it
        }
    }
    // The outer box receives nested scroll events from any scrollable inside bodyContent; the
    // header and body are stacked in it and placed only by offset.
    Box(
        modifier = modifier
            .padding(innerPadding)
            .fillMaxSize()
            .nestedScroll(nestedScrollConnection)
    ) {

        //                         Move down by pressing the collapsed icon
        Box(
            modifier = Modifier
                .onSizeChanged {
                    // Feeds the clamp bounds and the body position, so a header that changes
                    // height moves the collapsed limit with it.
                    collapsingTopHeight = it.height.toFloat()
                }
                .offset {
                    IntOffset(
                        x = 0,
                        y = offsetAnimated.value.roundToInt()
                    )
                }
        ) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                collapsingTop(isCollapsed)
            }
        }
        // The body top is header height plus offset: height 200 with offset -200 puts it at 0, and
        // offset 0 puts it at 200.
        Box(
            modifier = Modifier.offset {
                val bottomLayoutOffset = offsetAnimated.value
                IntOffset(
                    x = 0,
                    y = (collapsingTopHeight + bottomLayoutOffset).roundToInt()
                )
            }
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The arrow appears only when the header is exactly collapsed, and it expands 100
                // ms after that.
                AnimatedVisibility(
                    visible = isCollapsed && isShowArrow,
                    enter = expandVertically(animationSpec = tween(delayMillis = 100)) // Add a delay,
                ) {
                    // Setting the target to 0 expands the header and makes isCollapsed false,
                    // which hides the arrow again.
                    IconButton(
                        onClick = {
                            // Show/Hide the collapsing TopBar
                            offset.floatValue = 0f
                        },
                        modifier = Modifier
                            .size(MaterialTheme.size.mediumIconSize)
                            .shadow(10.dp),
                        colors = IconButtonDefaults.iconButtonColors(
                            containerColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.1f),
                            contentColor = MaterialTheme.colorScheme.primary,
                            disabledContainerColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.1f),
                            disabledContentColor = MaterialTheme.colorScheme.primary,
                        ),
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_arrow_down),
                            contentDescription = "arrow down",
                            modifier = Modifier.size(30.dp),
                        )
                    }
                }
                bodyContent()
            }
        }
    }
}

/**
 * Moves the stored offset by target within -collapsingTopHeight..0 and returns the part of target
 * actually used, which the nested scroll system treats as consumed.
 */
private fun calculateOffset(
    offset: MutableFloatState,
    collapsingTopHeight: Float,
    target: Float,
): Offset {
    // [Collapsing top state] = [List offset] + [Scroll amount(available.y)].
    val newOffsetValue = offset.floatValue + target
    // E.g. height 200, offset -150 and target -80 give -230, which is clamped to -200.
    val limitedOffsetValue = newOffsetValue.coerceIn(-collapsingTopHeight, 0f)
    // Only the movement that fit is consumed: -200 minus -150 is -50, leaving -30 for the child to
    // scroll.
    val offsetAmount = limitedOffsetValue - offset.floatValue
    // Collapsing top state
    offset.floatValue = limitedOffsetValue
    // Propagate the offset amount to consume and scroll the list
    return Offset(x = 0f, y = offsetAmount)
}

/**
 * Same layout with a different scroll policy: upward drags are absorbed whole until the header is
 * hidden, and downward drags or flings reopen it only while the view model reports the list at its
 * top.
 */
@Composable
fun CollapsingLayoutTest(
    collapsingLayoutViewModel: CollapsingLayoutViewModel,
    collapsingTop: @Composable ColumnScope.(isCollapsed: Boolean) -> Unit,
    bodyContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    innerPadding: PaddingValues,
    isShowArrow: Boolean = true,
    visible: Boolean = true,
) {
    // The scroll handlers read this State at event time, so they act on the latest at-top value.
    val isAtTop = collapsingLayoutViewModel.isAtTop.collectAsStateWithLifecycle()

    // Logs each change of the at-top flag under LAYOUT_TEST.
    LaunchedEffect(key1 = isAtTop.value) {
        Log.d(LAYOUT_TEST, "layout -> isAtTop: ${isAtTop.value}")
    }

    var collapsingTopHeight by rememberSaveable { mutableFloatStateOf(0f) }
    val offset = rememberSaveable {
        mutableFloatStateOf(0f)
    }
    val offsetAnimated = animateFloatAsState(targetValue = offset.floatValue, label = "")
    val offsetSaver = Saver<Animatable<Float, AnimationVector1D>, Float>(
        save = { it.value },
        restore = { Animatable(it) },
    )
    val offsetAnimatable =
        rememberSaveable(stateSaver = offsetSaver) {
            mutableStateOf(Animatable(0f))
        }
    val isCollapsed = -collapsingTopHeight == offset.floatValue
    // Keyed only on visible, unlike CollapsingLayout, so the hidden offset uses the height at the
    // moment visible changes.
    LaunchedEffect(visible) {
        if (!visible) {
            offset.floatValue = -collapsingTopHeight
        }
        if (visible) {
            offset.floatValue = 0f
        }
    }
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(
                available: Offset,
                source: NestedScrollSource,
            ): Offset {
                // Logs every pre-scroll delta together with the at-top flag.
                Log.d(LAYOUT_TEST, "layout -> y: ${available.y}, isAtTop: ${isAtTop.value}")
                // For an upward drag while not fully collapsed, all of available.y is consumed
                // even when clamping uses less. E.g. height 200, offset -190 and y -50 set -200
                // and still consume -50, so the list does not move that frame.
                if (available.y < 0f && offset.floatValue != -collapsingTopHeight) {
                    // [Collapsing top state] = [List offset] + [Scroll amount(available.y)].
                    val newOffsetValue = offset.floatValue + available.y
                    val limitedOffsetValue = newOffsetValue.coerceIn(-collapsingTopHeight, 0f)
                    // Collapsing top state
                    offset.floatValue = limitedOffsetValue
                    // Consume the whole scroll amount
                    return Offset(x = 0f, y = available.y)
                }
                // A downward scroll expands a collapsed top only while the list is at its top. The
                // top then jumps straight to 0 and the whole delta is consumed; once it is shown,
                // the scroll goes on to the parent (the pull to refresh).
                if (available.y > 0f && isAtTop.value && offset.floatValue != 0f) {
                    val newOffsetValue = 0f
                    // Collapsing top state
                    offset.floatValue = newOffsetValue
                    // Consume the whole scroll amount
                    return Offset(x = 0f, y = available.y)
                }
                return Offset.Zero
            }

            /**
             * No post-scroll handling here; leftover deltas pass through untouched.
             */
            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource,
            ): Offset {
                return Offset.Zero
            }

            /**
             * Any upward fling hides the header, and a downward one reopens it only at the list
             * top; Velocity.Zero comes back, so the child still flings.
             */
            override suspend fun onPreFling(available: Velocity): Velocity {
                if (available.y < 0f) {
                    offset.floatValue = -collapsingTopHeight
                }
                if (available.y > 0f && isAtTop.value) {
                    offset.floatValue = 0f
                }
                return super.onPreFling(available)
            }
        }
    }
    LaunchedEffect(offsetAnimatable) {
        snapshotFlow {
            offsetAnimatable.value.value
        }.drop(1).collect {
            offset.floatValue = it
        }
    }
    Box(
        modifier = modifier
            .padding(innerPadding)
            .fillMaxSize()
            .nestedScroll(nestedScrollConnection)
    ) {

        //                         Move down by pressing the collapsed icon
        Box(
            modifier = Modifier
                .onSizeChanged {
                    collapsingTopHeight = it.height.toFloat()
                }
                .offset {
                    IntOffset(
                        x = 0,
                        y = offsetAnimated.value.roundToInt()
                    )
                }
        ) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                collapsingTop(isCollapsed)
            }
        }
        Box(
            modifier = Modifier.offset {
                val bottomLayoutOffset = offsetAnimated.value
                IntOffset(
                    x = 0,
                    y = (collapsingTopHeight + bottomLayoutOffset).roundToInt()
                )
            }
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AnimatedVisibility(
                    visible = isCollapsed && isShowArrow,
                    enter = expandVertically(animationSpec = tween(delayMillis = 100)) // Add a delay,
                ) {
                    IconButton(
                        onClick = {
                            // Show/Hide the collapsing TopBar
                            offset.floatValue = 0f
                        },
                        modifier = Modifier
                            .size(MaterialTheme.size.mediumIconSize)
                            .shadow(10.dp),
                        colors = IconButtonDefaults.iconButtonColors(
                            containerColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.1f),
                            contentColor = MaterialTheme.colorScheme.primary,
                            disabledContainerColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.1f),
                            disabledContentColor = MaterialTheme.colorScheme.primary,
                        ),
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_arrow_down),
                            contentDescription = "arrow down",
                            modifier = Modifier.size(30.dp),
                        )
                    }
                }
                bodyContent()
            }
        }
    }
}

/**
 * True only when the first item shows from its very top edge; a list scrolled even one pixel into
 * item 0 gives false.
 */
fun LazyListState.isAtTop(): Boolean {
    return firstVisibleItemIndex == 0 && firstVisibleItemScrollOffset == 0
}
