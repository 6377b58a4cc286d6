/*
 * Renders a vertically paged, full-screen feed of stats cards. FullStats reads the stats response
 * from FullStatsViewModel and the starting page from the shared PagerViewModel, and passes them to
 * StatsLazyList only once the response carries stats. StatsLazyList holds an optional tag filter
 * and builds the list the pager reads from. It shows the FilterTag chip above the pager and logs a
 * content-view event for every page it composes. Each page is a FullStatsItem, which stacks the
 * image, title, subtitle with its source link, hashtags, and date and time.
 */
package com.calsarel.cricradio.presentation.full_sss.stats

import android.os.Bundle
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.sharp.Cancel
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.calsarel.cricradio.logMeta
import com.calsarel.cricradio.domin.model.home_stats.HomeStats
import com.calsarel.cricradio.domin.model.home_stats.StatData
import com.calsarel.cricradio.domin.model.home_stats.StatsTag
import com.calsarel.cricradio.presentation.common.date_time_text.DateTimeText
import com.calsarel.cricradio.presentation.common.pager_viewmodel.PagerViewModel
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.home_screen.components.stories_stats_shorts.StatsTitle

@Composable
fun FullStats(
    pagerViewModel: PagerViewModel,
    viewModel: FullStatsViewModel = hiltViewModel()
) {
    // Both flows are read through collectAsState, so a new response or a new starting page
    // recomposes this screen.
    val response = viewModel.response.collectAsState().value
    val statsIndex =  pagerViewModel.initialStatsPage.collectAsState().value
    val stats = response.stats
    // While the response has no stats, nothing is drawn at all.
    if (stats != null){
        StatsLazyList(stats,statsIndex)
    }
}

@Composable
fun StatsLazyList(
    stats : HomeStats,
    initialPage : Int
) {
    // A null value means no filter. In this file only the chip's remove action writes it, and it
    // always writes null.
    val filter = remember { mutableStateOf<String?>(null) }
    // The page count comes from the unfiltered stats size, and the starting page comes from
    // PagerViewModel.
    val statsPagerState = rememberPagerState(
        pageCount = { stats.stats?.size ?: 0 },
        initialPage = initialPage
    )
    val context = LocalContext.current
    // A single Bundle is created per composition and shared by every page, and each page
    // overwrites its "STATS" key before logging.
    val bundle = Bundle()
    stats.stats?.let { list  ->
        var finalList by remember { mutableStateOf(list + list) }
        val filterTag = filter.value
        if (filterTag != null) {
            // A non-blank filter is required here, because a blank one leaves the let block and
            // draws neither the chip nor the pager.
            if (filterTag.isBlank()) return@let
            // Keeps only the stats whose tags contain a StatsTag built from the filter text,
            // compared by StatsTag equality. Stats with null tags count as having none and are
            // dropped.
            finalList = finalList.filter {
                (it.tags ?: emptyList()).contains(StatsTag(filterTag))
            }
        }
        // With no active filter, the list is rebuilt from the doubled source, which discards any
        // earlier filtering.
        if (filterTag == null || filterTag.isBlank()) {
            finalList = list + list
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
        ) {
            // The chip's remove callback resets the filter to null, and the next recomposition
            // takes the branch that restores the full doubled list.
            FilterTag(filter.value) {
                filter.value = null
            }
            VerticalPager(
                state = statsPagerState,
                modifier = Modifier.fillMaxSize()
            ) { index ->
                val stat = finalList[index]
                // This runs each time the pager composes a page, so scrolling back to a page logs
                // it again.
                bundle.putString("STATS", stat.id)
                logMeta("fb_mobile_content_view", context, bundle)
                FullStatsItem(stat)
            }
        }
    }
}


@Composable
fun FullStatsItem(
    statData: StatData
) {
    // The image height is bounded by a quarter and a half of the screen height. For example, a
    // screenHeightDp of 800 gives an image between 200dp and 400dp tall.
    val imageHeight = (LocalConfiguration.current.screenHeightDp/4f).dp
    val maxImageHeight = (LocalConfiguration.current.screenHeightDp/2f).dp

    Column(
        modifier = Modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
        horizontalAlignment = Alignment.Start
    ) {
        // FillBounds stretches the image to the full width and the chosen height, so its aspect
        // ratio is not kept.
        AsyncImage(
            model = statData.imageUrl,
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(
                    min = imageHeight,
                    max = maxImageHeight
                ),
            contentScale = ContentScale.FillBounds
        )
        Spacer(Modifier.height(MaterialTheme.spacing.smallest))
        Column(
            modifier = Modifier
                .padding(horizontal = MaterialTheme.spacing.medium),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
            horizontalAlignment = Alignment.Start
        ){
            StatsTitle(statData.title)
            Spacer(Modifier.height(MaterialTheme.spacing.smallest))
            // A missing subtitle or source becomes an empty string, so with both missing the line
            // reads only ", from ".
            StatsSubtitle(statData.subtitle ?: "", statData.source ?: "") {

            }
            Spacer(Modifier.height(MaterialTheme.spacing.smallest))
            // Each tag is turned into its string form. When tags is null, null is passed on and
            // StatsTags draws an empty row.
            StatsTags(statData.tags?.map { it.tag.toString() })
            DateTimeText(
                date = statData.date ?: "",
                time = statData.time ?: ""
            )
            Spacer(Modifier.height(MaterialTheme.spacing.smallest))
        }
    }
}

@Composable
private fun StatsSubtitle(
    subtitle: String,
    source: String,
    onSourceClick: (String) -> Unit
) {
    // For example, the subtitle "Top scores" (10 chars) gives "Top scores, from " (17 chars), so
    // the source text starts at offset 17.
    val normalText = subtitle + ", from "
    val clickableText = source
    val clickableTag = "STATS_SOURCE_TAG"
    val normalSpanStyle = SpanStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
        fontWeight = FontWeight.Bold
    )
    val clickableStyle = normalSpanStyle.copy(
        color = MaterialTheme.colorScheme.primary,
        fontWeight = FontWeight.Bold,
        fontFamily = manropeFontFamily
    )
    val annotatedString = buildAnnotatedString {
        withStyle(style = normalSpanStyle) {
            append(normalText)
        }
        // The annotation is opened just before the source text and closed by pop, so only the
        // source characters carry the tag.
        pushStringAnnotation(tag = clickableTag, annotation = clickableTag)
        withStyle(style = clickableStyle) {
            append(clickableText)
        }
        pop()
    }
    // Gray is only the base colour. The span styles set their own colours, and these take
    // precedence over the base TextStyle.
    val color = Color.Gray
    ClickableText(
        text = annotatedString,
        style = TextStyle(
            color = color,
            textAlign = TextAlign.Start
        ),
        onClick = { offset ->
            annotatedString
                .getStringAnnotations(
                    tag = clickableTag,
                    start = offset,
                    end = offset
                )
                .firstOrNull()?.let {
                    // This fires only when the tapped offset falls inside the annotated source
                    // range. Taps on the subtitle part find no annotation and do nothing, and the
                    // callback receives the source string rather than the annotation value.
                    onSourceClick(source)
                }
        }
    )
}

@Composable
private fun StatsTags(tags: List<String>?) {
    // The tag text is drawn in the onSurface colour at half opacity, so tags look muted next to
    // the title.
    val textStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
        fontSize = MaterialTheme.typography.labelLarge.fontSize,
        fontWeight = FontWeight.Bold,
        fontFamily = manropeFontFamily
    )
    // FlowRow wraps the tags onto further lines when they don't fit the width.
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
        verticalArrangement = Arrangement.Center
    ) {
        // Every tag is drawn with a "#" prefix, so "ipl" shows as "#ipl".
        tags?.forEach {
            Text(
                text = "#$it",
                style = textStyle
            )
        }
    }
}

@Composable
fun FilterTag(filterTag: String?, onRemoved: () -> Unit) {
    val color = MaterialTheme.colorScheme.primary
    val bgColor = Color.DarkGray.copy(alpha = 0.4f)
    val textStyle = TextStyle(
        color = color,
        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )
    // A null filter draws nothing. A blank filter keeps the AnimatedVisibility in composition but
    // hidden, and a non-blank one expands it into view.
    filterTag?.let { filter ->
        AnimatedVisibility(
            visible = filter.isNotBlank(),
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            // The first padding sits outside the clip and acts as a margin, while the second sits
            // inside the background and spaces the text from the rounded edge.
            Row(
                modifier = Modifier
                    .padding(MaterialTheme.spacing.small)
                    .clip(shape = RoundedCornerShape(MaterialTheme.size.small))
                    .background(bgColor)
                    .padding(MaterialTheme.spacing.small),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "#$filter",
                    style = textStyle
                )
                Spacer(Modifier.width(MaterialTheme.spacing.small))
                Icon(
                    imageVector = Icons.Sharp.Cancel,
                    contentDescription = "Remove Filter",
                    modifier = Modifier
                        .size(MaterialTheme.size.defaultIconSize)
                        .clickable {
                            // The caller decides what removal means. In StatsLazyList it sets the
                            // filter to null, which removes this chip from composition through the
                            // let above.
                            onRemoved()
                        },
                    tint = MaterialTheme.colorScheme.primary
                )
            }
        }
    }
}
