/*
 * Draws the header rows that sit above a horizontal pager and let the user jump between pages.
 * Each tab marks itself selected when the caller's currentPage equals its list index. Tapping a
 * tab launches a coroutine that animates the shared PagerState to that index. There are three
 * variants: an equal-width row with an underline, a Material scrollable tab row, and a row of
 * bordered pills behind a back icon. PagerHeader.header is passed to stringResource, so it is read
 * as a string resource id.
 */
package com.calsarel.cricradio.presentation.home_screen.components.home_sss_pager

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBackIos
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.calsarel.cricradio.R
import com.calsarel.cricradio.domin.model.PagerHeader
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

import kotlinx.coroutines.launch

/**
 * Gives each header an equal share of the width. Its underline comes from PagerHeader, and a
 * header's position in the list is the page it opens.
 */
@Composable
fun PagerHeadersBar(
    headers: List<PagerHeader>,
    currentPage: Int, pagerState: PagerState
) {
    // animateScrollToPage is a suspend function, so it needs a scope. This one is tied to the
    // composition, so a pending scroll is cancelled if the bar leaves the screen.
    val coroutineScope = rememberCoroutineScope()
    // A single interaction source is remembered across recompositions and shared by every header.
    // Because indication is null, taps draw no ripple.
    val interaction = remember {
        MutableInteractionSource()
    }
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With three headers, weight(1f) gives each one a third of the row, and tapping the header
        // at index 2 scrolls to page 2.
        headers.forEachIndexed { index, pagerHeader ->
            PagerHeader(
                modifier = Modifier
                    .weight(1f)
                    .clickable(interactionSource = interaction, indication = null) {
                        coroutineScope.launch {
                            pagerState.animateScrollToPage(index)
                        }
                    },
                isSelected = currentPage == index,
                pagerHeader = pagerHeader
            )
        }
    }
}

@Composable
fun ScrollablePagerHeadersBar(
    headers: List<PagerHeader>,
    currentPage: Int,
    pagerState: PagerState
) {
    // When there are no headers, nothing is drawn, not even an empty tab row.
    if (headers.isNotEmpty()) {
        val coroutineScope = rememberCoroutineScope()
        var selectedTabIndex by remember {
            mutableIntStateOf(0)
        }
        // Passing currentPage as selectedTabIndex makes the row's indicator and scroll position
        // follow the pager. The empty divider lambda removes the line under the tabs.
        ScrollableTabRow(
            selectedTabIndex = currentPage,
            containerColor = MaterialTheme.colorScheme.background,
            edgePadding = MaterialTheme.spacing.smallest,
            divider = {},
            tabs = {
                headers.forEachIndexed { index, header ->
                    val isSelected = currentPage == index
                    // Text is resolved per tab, so it follows the current locale and
                    // configuration.
                    val headerText = stringResource(header.header)

                    // Selected tabs use the primary colour, and the rest use onSurface at 80%
                    // alpha.
                    val indicatorColor = if (isSelected)
                        MaterialTheme.colorScheme.primary
                    else
                        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f)

                    // When isSelected flips, the text colour moves to the new target through an
                    // animation instead of jumping.
                    val animatedIndicatorColor by animateColorAsState(
                        targetValue = indicatorColor,
                        label = ""
                    )

                    // The style is rebuilt on each recomposition, so it picks up each animated
                    // colour frame.
                    val textStyle = TextStyle(
                        color = animatedIndicatorColor,
                        fontSize = MaterialTheme.typography.labelMedium.fontSize,
                        fontWeight = FontWeight.Medium,
                        fontFamily = manropeFontFamily,
                        textAlign = TextAlign.Center
                    )

                    Tab(
                        selected = isSelected,
                        onClick = {
                            coroutineScope.launch {
                                selectedTabIndex = index
                                // When the pager settles, the caller supplies the new currentPage,
                                // and that is what moves the highlight.
                                pagerState.animateScrollToPage(index)
                            }
                        },
                        text = {
                            Text(
                                text = headerText,
                                modifier = Modifier.fillMaxWidth(),
                                style = textStyle
                            )
                        }
                    )

                }
            }
        )
    }
}

/**
 * Draws one label with an animated colour and an underline that is shown only while the label is
 * selected. The caller supplies the modifier, which carries the weight and the click handler.
 */
@Composable
fun PagerHeader(
    modifier: Modifier,
    pagerHeader: PagerHeader,
    isSelected: Boolean
) {
    val headerText = stringResource(pagerHeader.header)

    // Uses the same colour rule as the scrollable tabs: primary when selected, and 80% alpha
    // onSurface otherwise.
    val indicatorColor = if (isSelected)
        MaterialTheme.colorScheme.primary
    else
        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f)

    val animatedIndicatorColor by animateColorAsState(
        targetValue = indicatorColor,
        label = ""
    )
    val textStyle = TextStyle(
        color = animatedIndicatorColor,
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Fixed spacers above and below the text keep the underline at the same offset whether or
        // not it is visible.
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
        Text(
            text = headerText,
            modifier = Modifier.fillMaxWidth(),
            style = textStyle
        )
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medSmall))
        // The underline fades in while growing outward from the centre. The spring's 0.5 damping
        // ratio lets it overshoot slightly before it settles. On exit it only fades.
        AnimatedVisibility(
            visible = isSelected,
            enter = fadeIn() + expandHorizontally(
                animationSpec = spring(
                    dampingRatio = 0.5f,
                    stiffness = 200f
                ),
                expandFrom = Alignment.CenterHorizontally
            ),
            exit = fadeOut(),
        ) {
            // The underline's thickness is the theme's extraSmall size, and it stays in the
            // primary colour for as long as it is visible.
            HorizontalDivider(
                thickness = MaterialTheme.size.extraSmall,
                color = MaterialTheme.colorScheme.primary
            )
        }

    }


}

/**
 * Places a back icon first, then one rounded pill per header in the remaining width. The pills are
 * spaced by the theme's small spacing, and a tap on a pill scrolls the pager just as the other
 * bars do.
 */
@Composable
fun CustomPagerHeadersBar(
    headers: List<PagerHeader>,
    currentPage: Int, pagerState: PagerState,
    onBackClick: () -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    val interaction = remember {
        MutableInteractionSource()
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = MaterialTheme.spacing.small,
                vertical = MaterialTheme.spacing.small
            ),
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // clip comes before background and clickable, so both the half-transparent fill and the
        // touch area are circular.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBackIos,
            contentDescription = stringResource(R.string.go_back),
            modifier = Modifier
                .clip(CircleShape)
                .size(MaterialTheme.size.defaultIconSize)
                .background(MaterialTheme.colorScheme.background.copy(alpha = 0.5f))
                .clickable {
                    // Navigating back is left to the caller; the bar never touches the pager here.
                    onBackClick()
                },
            tint = MaterialTheme.colorScheme.onSurface
        )
        // The headers share whatever width is left after the icon and the gaps, in equal weights.
        headers.forEachIndexed { index, pagerHeader ->
            val isSelected = currentPage == index
            CustomPagerHeader(
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(MaterialTheme.size.medium))
                    .background(
                        if (isSelected)
                            MaterialTheme.colorScheme.background.copy(0.4f)
                        else Color.Transparent
                    )
                    .clickable(interactionSource = interaction, indication = null) {
                        // The click handler is the same as in PagerHeadersBar: it animates the
                        // pager to this index. Without a ripple, selection shows only through the
                        // fill, border and text colour.
                        coroutineScope.launch {
                            pagerState.animateScrollToPage(index)
                        }
                    },
                isSelected = isSelected,
                pagerHeader = pagerHeader
            )
        }
    }
}

/**
 * Draws a label inside a 1dp rounded border whose colour marks selection. The caller supplies
 * weight, clip, background and click handling through the modifier.
 */
@Composable
fun CustomPagerHeader(
    modifier: Modifier,
    pagerHeader: PagerHeader,
    isSelected: Boolean
) {
    val headerText = stringResource(pagerHeader.header)

    // This colour drives the border directly, while the text uses the animated copy. So the border
    // switches at once while the text colour eases over.
    val indicatorColor = if (isSelected)
        MaterialTheme.colorScheme.primary
    else
        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f)

    val animatedIndicatorColor by animateColorAsState(
        targetValue = indicatorColor,
        label = ""
    )
    // Rebuilt on each recomposition, so the text colour tracks the animation.
    val textStyle = TextStyle(
        color = animatedIndicatorColor,
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )

    // The border is applied after the caller's modifier, so it is drawn on top of the clipped
    // background. Its corner radius, size.medium, matches the caller's clip. The vertical padding
    // sets the pill's height around the text.
    Column(
        modifier = modifier
            .border(
                1.dp,
                indicatorColor,
                RoundedCornerShape(MaterialTheme.size.medium)
            )
            .padding(vertical = MaterialTheme.spacing.small),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = headerText,
            modifier = Modifier,
            style = textStyle
        )
    }
}
