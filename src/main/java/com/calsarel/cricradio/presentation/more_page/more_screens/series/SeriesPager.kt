/*
 * Builds the series details screen: a top bar with back and share actions sits in the collapsing
 * slot of a CollapsingLayout, and a header bar above a horizontal pager of seven series pages
 * fills its body. SeriesPager owns the pager state and a share flag. Tapping share in
 * MoreScreensTopBar sets the flag, which shows ShareAppsBottomSheet with a link from
 * createSeriesLink, and dismissing the sheet clears it. MoreScreensTopBar is a reusable row with a
 * back button, a title, an optional share icon and an optional filter chip.
 */
package com.calsarel.cricradio.presentation.more_page.more_screens.series

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.calsarel.cricradio.R
import com.calsarel.cricradio.domin.model.PagerHeader
import com.calsarel.cricradio.presentation.common.base_components.custom_collapsing_layout.CollapsingLayout
import com.calsarel.cricradio.presentation.common.bottom_sheets.ShareAppsBottomSheet
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.sizes
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.home_screen.components.home_sss_pager.ScrollablePagerHeadersBar
import com.calsarel.cricradio.presentation.more_page.more_screens.series.pages.AllSeriesMatches
import com.calsarel.cricradio.presentation.more_page.more_screens.series.pages.SeriesOverviewPage
import com.calsarel.cricradio.presentation.more_page.more_screens.series.pages.SeriesRecordsPage
import com.calsarel.cricradio.presentation.more_page.more_screens.series.pages.SquadPager
import com.calsarel.cricradio.presentation.more_page.more_screens.series.pages.StatsPage
import com.calsarel.cricradio.presentation.more_page.more_screens.series.pages.StoriesPage
import com.calsarel.cricradio.presentation.more_page.more_screens.series.pages.TablesPage

/**
 * The header is shown as the title and is also passed to the stories page, the stats page and the
 * share sheet. The seriesKey goes to the records page and into the share link.
 */
@Composable
fun SeriesPager(
    navController: NavController,
    header: String,
    seriesKey: String
) {
    // The order of these headers must match the index branches of the pager below, because header
    // i labels page i. The pager's page count comes from this list's size, so adding a header
    // without a matching branch gives a page with no content.
    val pagerHeaders = mutableListOf(
        PagerHeader(R.string.header_overview),
        PagerHeader(R.string.header_matches),
        PagerHeader(R.string.header_table),
        PagerHeader(R.string.header_squads),
        PagerHeader(R.string.header_records),
        PagerHeader(R.string.header_stories),
        PagerHeader(R.string.header_stats)
    )
    // True while the share sheet is open. The top bar's share action sets it and the sheet's
    // onDismiss clears it. It is remembered so the open sheet survives recomposition.
    var initiateShare by remember { mutableStateOf(false) }
    // Starts on the overview page. The lambda supplies the page count, which is seven here.
    val pagerState = rememberPagerState(initialPage = 0) { pagerHeaders.size }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The collapsing slot holds only the top bar, and its lambda argument is ignored. The
        // header bar and the pager go in the body.
        CollapsingLayout(
            collapsingTop = { _ ->
                MoreScreensTopBar(
                    header = header,
                    showShareIcon = true,
                    onBackClick = { navController.popBackStack() },
                    onShare = {
                        initiateShare = true
                    }
                )
            },
            bodyContent = {
                ScrollablePagerHeadersBar(pagerHeaders, pagerState.currentPage, pagerState)
                HorizontalPager(
                    state = pagerState,
                    verticalAlignment = Alignment.Top,
                ) { index ->
                    when (index) {
                        // The overview is the only page given the pager state itself.
                        0 -> SeriesOverviewPage(pagerState)
                        1 -> AllSeriesMatches(navController)
                        2 -> TablesPage()
                        3 -> SquadPager(navController)
                        // Only the records page receives seriesKey, while the stories and stats
                        // pages receive the series name instead.
                        4 -> SeriesRecordsPage(navController, seriesKey)
                        5 -> StoriesPage(header)
                        6 -> StatsPage(header)
                    }
                }
            },
            innerPadding = PaddingValues()
        )
    }
    // The sheet is composed only while the flag is set, and the link is built while it is
    // composed.
    if (initiateShare) {
        val deepLink = createSeriesLink(seriesKey, header)
        ShareAppsBottomSheet(
            sheetTitle = "Share Series info of $header",
            messageData = header,
            link = deepLink,
            onDismiss = { initiateShare = false },
        )
    }
}

/**
 * Builds the share path as base/seriesKey/name. For example, key "s12" and name "Asia Cup Final"
 * give base/s12/Asia%20Cup%20Final. Characters other than spaces pass through unchanged, so a "/"
 * in the name adds a further path segment. The seriesKey is inserted without any escaping.
 */
fun createSeriesLink(
    seriesKey: String,
    seriesName: String
): String {
    val baseUrl = "https://app.example/share/series"
    // Only spaces in the series name are escaped
    val cleanParams = seriesName.replace(" ", "%20")
    return "$baseUrl/$seriesKey/$cleanParams"
}

/**
 * Lays out a back button and a one-line title on the left, an optional share icon after them, and
 * an optional filter chip pinned to the end. The filter flag alone turns on the chip and
 * showShareIcon alone shows the share icon. Both default to off, and onFilter and onShare default
 * to doing nothing.
 */
@Composable
fun MoreScreensTopBar(
    header: String,
    filter: Boolean = false,
    showShareIcon: Boolean = false,
    @DrawableRes filterIcon: Int = R.drawable.filter_new,
    filterName: String = "Filter",
    background: Color = MaterialTheme.colorScheme.background,
    paddingValues: PaddingValues = PaddingValues(
        start = MaterialTheme.spacing.smallest, top = 0.dp,
        end = MaterialTheme.spacing.smallest, bottom = 0.dp
    ),
    onBackClick: () -> Unit,
    onFilter: () -> Unit = {},
    onShare: () -> Unit = {}
) {
    // One shape serves both the clip and the background, so the chip's ripple and fill share the
    // same rounded corners. The corner radius reuses the small icon size.
    val shape = RoundedCornerShape(MaterialTheme.sizes.smallIconSize)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(paddingValues),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier
                .weight(1f), // leaves the filter its room at the end
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.default),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This weighted inner row takes all the width left in its parent, which pushes the
            // share icon to the end of the middle row.
            Row(
                modifier = Modifier
                    .weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = onBackClick) {
                    Icon(
                        painter = painterResource(id = R.drawable.back_icon),
                        contentDescription = stringResource(R.string.go_back),
                        modifier = Modifier.size(MaterialTheme.sizes.mediumIconSize2),
                        tint = MaterialTheme.colorScheme.onBackground
                    )
                }
                // Long titles are held to a single line. The end padding keeps the title clear of
                // the share icon.
                Text(
                    text = header,
                    modifier = Modifier.padding(end = MaterialTheme.spacing.medSmall),
                    maxLines = 1,
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = MaterialTheme.typography.bodyLarge.fontSize,
                        fontWeight = FontWeight.Medium,
                        fontFamily = manropeFontFamily
                    )
                )
            }
            if (showShareIcon) {
                IconButton(onClick = onShare) {
                    Icon(
                        painter = painterResource(id = R.drawable.share_match),
                        contentDescription = stringResource(R.string.go_back),
                        modifier = Modifier.size(MaterialTheme.sizes.smallestIconSize),
                        tint = MaterialTheme.colorScheme.onBackground
                    )
                }
            }
        }
        // When filter is false the chip is left out entirely, and the weighted middle row then
        // takes the full width.
        if (filter) {
            // Clip comes before clickable so the touch ripple stays inside the rounded shape. The
            // two paddings add up: small on every side, plus medSmall more on the left and right.
            Row(
                modifier = Modifier
                    .clip(shape)
                    .background(background, shape)
                    .clickable(onClick = onFilter)
                    .padding(all = MaterialTheme.spacing.small)
                    .padding(
                        horizontal = MaterialTheme.spacing.medSmall,
                        vertical = 0.dp
                    ),
                horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.default),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = filterName,
                    modifier = Modifier
                        .padding(end = MaterialTheme.spacing.medSmall),
                    maxLines = 1,
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
                        fontWeight = FontWeight.Medium,
                        fontFamily = manropeFontFamily
                    )
                )

                // The icon's description reuses filterName, so a custom label also names the icon
                // for accessibility. The icon is tinted onSurface, while the label uses
                // onBackground.
                Icon(
                    painter = painterResource(filterIcon),
                    contentDescription = filterName,
                    modifier = Modifier.size(MaterialTheme.sizes.smallIconSize),
                    tint = MaterialTheme.colorScheme.onSurface
                )
            }
        }
    }
}
