/*
 * Holds the stories banner hook, a nested-scroll connection and small state helpers. ScrollHandler
 * is installed around a story's body. When the body reaches its top or bottom edge, it passes the
 * leftover scroll to the stories pager on the given scope and reports that scroll as used, so
 * outer scrollers don't get it too.
 */
package com.calsarel.cricradio.presentation.home_screen.components.stories_stats_shorts

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import com.calsarel.cricradio.presentation.ads.ad_mob.BannerAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The banner placed between stories. */
@Composable
fun AdMobBannerAd(context: Context) = BannerAd()

/**
 * Hands the scroll an article body leaves over at its top or bottom edge to the stories pager,
 * so the next story follows the end of a long article.
 */
class ScrollHandler(
    private val scrollState: ScrollState,
    private val pagerState: PagerState?,
    private val scope: CoroutineScope,
) : NestedScrollConnection {
    // Example: at the article's end a drag leaves available.y = -40, and canScrollForward is
    // false, so the pager is scrolled by +40 toward the next story and -40 is returned as
    // consumed. When there is no pager, no leftover, or no edge reached, nothing is consumed.
    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        val atEdge = if (available.y < 0) !scrollState.canScrollForward else !scrollState.canScrollBackward
        if (pagerState == null || available.y == 0f || !atEdge) return Offset.Zero
        scope.launch { pagerState.scrollBy(-available.y) }
        return Offset(0f, available.y)
    }
}

internal fun newsItemShowFullImage(showFullImage: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) {
    showFullImage.value = value
}

internal fun newsItemScale(scale: androidx.compose.runtime.MutableFloatState) = scale.floatValue

internal fun newsItemRotation(rotation: androidx.compose.runtime.MutableFloatState) = rotation.floatValue
