/*
 * Shows a paginated feed of news stories in a lazy list and asks the pagination view model for the
 * next page once the list can no longer scroll forward. HomeStoriesPage reads the response state
 * and passes its stories to NewsLazyList. NewsLazyList lays out each story with NewsItem, puts a
 * banner ad above every fifth story after the first, and sends taps to the detail screen with the
 * story as a parameter. NewsItem draws the image, an optional zoomable full-screen dialog and
 * NewsItemDetails. NewsItemDetails shows the category, title, date and time, and, for expanded
 * items, the body. NewsItemArticleBody cuts long bodies short until they are tapped, then lets the
 * text scroll and ties that scrolling to a pager through ScrollHandler.
 */
package com.calsarel.cricradio.presentation.home_screen.components.stories_stats_shorts

import com.calsarel.cricradio.common.NonPrimitiveParam
import com.calsarel.cricradio.common.Routes
import com.calsarel.cricradio.common.navigate
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Fullscreen
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.calsarel.cricradio.R
import com.calsarel.cricradio.domin.model.home_news.News
import com.calsarel.cricradio.presentation.common.date_time_text.DateTimeText
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

@Composable
fun HomeStoriesPage(
    navController: NavController,
    scrollState: LazyListState,
    response: StoriesResponseState,
    storiesViewModel: StoriesPaginationViewModel
) {
    val stories = response.news
    // The effect restarts only when canScrollForward flips, not on every recomposition. Staying at
    // the end of the list does not fire it again; the flag has to change first.
    LaunchedEffect(key1 = scrollState.canScrollForward) {
        // All three checks must pass: the list sits at its end, more pages exist, and no load is
        // running, so a load never starts twice. With a null or empty list the flag is already
        // false, so the first pass requests items unless a load is running.
        if(!scrollState.canScrollForward && !response.endReached && !response.isLoading) {
            storiesViewModel.loadNextItems()
        }
    }
    // While the state holds no stories, nothing is drawn; the list appears once news is non-null.
    stories?.let { NewsLazyList(it, navController, scrollState) }

}

@Composable
private fun NewsLazyList(
    list: List<News>,
    controller: NavController,
    state1: LazyListState
) {
    // Bounds the lazy list to five screen heights. On a screen 800 dp tall, for example, the list
    // is capped at 4000 dp.
    val maxContentHeight = LocalConfiguration.current.screenHeightDp.dp * 5
    val context = LocalContext.current
    LazyColumn(
        state = state1,
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = maxContentHeight),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
        content = {
            itemsIndexed(list) { index, item ->
                when (index) {
                    // The first story is drawn expanded, with its body and the fullscreen button,
                    // and its click does nothing, so it stays in place. Every later story is
                    // collapsed and opens the detail screen.
                    0 -> {
                        NewsItem(
                            news = item,
                            onClick = { },
                            isExpanded = true
                        )
                    }

                    else -> {
                        // Every fifth index (5, 10, 15, …) shows a banner ad above its story,
                        // so the story at that index is still rendered. Index 0 never reaches this
                        // branch, so the list never opens with an ad.
                        Column(
                            verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium)
                        ) {
                            if (index % 5 == 0) {
                                // Every ad receives the one context read from LocalContext at the
                                // top of NewsLazyList.
                                AdMobBannerAd(context = context)
                            }
                            // The whole News object travels under NEWS_PARAM_KEY in the map given
                            // to the project's navigate extension.
                            NewsItem(
                                news = item,
                                onClick = {
                                    controller.navigate(
                                        Routes.NEWS_DETAILED_SCREEN,
                                        mapOf(
                                            NonPrimitiveParam.NEWS_PARAM_KEY to item
                                        )
                                    )
                                },
                                isExpanded = false
                            )
                        }
                    }
                }

            }
        }
    )
}

@Composable
fun NewsItem(
    modifier: Modifier = Modifier,
    news: News,
    isExpanded: Boolean,
    pagerState: PagerState? = null,
    onClick: () -> Unit
) {
    // The image is at least a quarter of the screen tall. Collapsed items allow up to half the
    // screen, while expanded items are capped at a quarter, so their height is fixed. On an 800 dp
    // screen a collapsed image spans 200–400 dp and an expanded one exactly 200 dp.
    val minHeight = LocalConfiguration.current.screenHeightDp.dp / 4
    val maxHeight = LocalConfiguration.current.screenHeightDp.dp / (if(!isExpanded) 2 else 4)
    // Both the dialog image and the item column use this one interaction source, and both pass a
    // null indication, so neither shows a ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Only the fullscreen button sets this to true, and that button exists only on expanded items.
    // Tapping the dialog image or dismissing the dialog sets it back to false.
    var showFullImage by remember { mutableStateOf(false) }

    // Zoom and rotation are remembered by this item rather than by the dialog, so they carry over
    // when the dialog is closed and opened again.
    var scale by remember { mutableFloatStateOf(1f) }
    var rotationState by remember { mutableFloatStateOf(0f) }
    var offset by remember { mutableStateOf(Offset.Zero) }
    // Each gesture step multiplies the scale and adds the rotation. Two pinches with zoom factors
    // 1.5 and 2 leave the scale at 3.
    val state = rememberTransformableState { zoomChange, offsetChange, rotationChange ->
        scale *= zoomChange
        rotationState += rotationChange
        offset += offsetChange
    }
    // The dialog is composed only while showFullImage is true. Its dismiss request, such as back
    // or a tap outside, clears the flag.
    AnimatedVisibility(visible = showFullImage) {
        Dialog(onDismissRequest = { showFullImage = false }) {
            Column(
                verticalArrangement = Arrangement.Center
            ) {
                AsyncImage(
                    model = news.imageUrl,
                    modifier = Modifier
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = { showFullImage = false }
                        )
                        .fillMaxWidth()
                        .graphicsLayer {
                            // The layer reads the transform state when it draws, so gestures
                            // change the image without changing its layout size.
                            scaleX = scale
                            scaleY = scale
                            rotationZ = rotationState
                        }
                        .transformable(state = state),
                    contentDescription = "",
                    placeholder = painterResource(id = R.drawable.scorecard_placeholder),
                    error = painterResource(id = R.drawable.scorecard_placeholder),
                    fallback = painterResource(id = R.drawable.scorecard_placeholder),
                    contentScale = ContentScale.FillWidth

                )
            }
        }
    }
    // The whole item, image and text together, runs onClick. That callback is empty for the first
    // story in the list.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            ),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium)
    ) {
        Box(
        ) {
            AsyncImage(
                model = news.imageUrl,
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(
                        min = minHeight,
                        max = maxHeight
                    ),
                contentDescription = "",
                placeholder = painterResource(id = R.drawable.scorecard_placeholder),
                error = painterResource(id = R.drawable.scorecard_placeholder),
                fallback = painterResource(id = R.drawable.scorecard_placeholder),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.FillWidth

            )
            // The fullscreen button sits at the top right of the image, on a background at 40%
            // opacity.
            if (isExpanded) {
                IconButton(
                    onClick = { showFullImage = true },
                    modifier = Modifier
                        .padding(
                            MaterialTheme.spacing.medSmall
                        )
                        .align(Alignment.TopEnd),
                    colors = IconButtonDefaults.iconButtonColors(
                        containerColor = MaterialTheme.colorScheme.background.copy(alpha = .4f),
                        contentColor = MaterialTheme.colorScheme.onSurface
                    ),
                    content = {
                        Icon(
                            imageVector = Icons.Default.Fullscreen,
                            contentDescription = ""
                        )
                    }
                )
            }
        }

        Box(
        ) {
            NewsItemDetails(
                news = news,
                isExpanded = isExpanded,
                pagerState = pagerState,
                onClick = { onClick() }
            )
        }
    }
}

@Composable
private fun NewsItemDetails(
    news: News,
    isExpanded: Boolean,
    pagerState: PagerState? = null,
    onClick: () -> Unit
) {
    // A null title shows as "UNTITLED". A null date or time is passed to DateTimeText as an empty
    // string.
    val newsTitle = news.title ?: "UNTITLED"
    val bodyTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.titleSmall.fontSize,
        fontWeight = FontWeight.Bold,
        fontFamily = manropeFontFamily
    )
    val categoryTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.labelSmall.fontSize,
        fontWeight = FontWeight.Normal,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )

    Column(
        modifier = Modifier.padding(
            horizontal = MaterialTheme.spacing.medium
        ),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small)
    ){
        // The category appears only for expanded items. It grows in over 200 ms and shrinks out
        // over 50 ms.
        AnimatedVisibility(
            visible = isExpanded,
            enter = expandVertically(animationSpec = tween(200)),
            exit = shrinkVertically(animationSpec = tween(50))
        ) {
            Text(
                text = news.category.name,
                modifier = Modifier.fillMaxWidth(),
                style = categoryTextStyle,
            )
        }
        Text(
            text = newsTitle,
            style = bodyTextStyle
        )

        DateTimeText(date = news.date ?: "", time = news.time ?: "")

        AnimatedVisibility(
            visible = isExpanded,
            enter = expandVertically(animationSpec = tween(200)),
            exit = shrinkVertically(animationSpec = tween(200))
        ) {
            // The body appears only for expanded items. The three newlines leave empty lines below
            // the text, inside the scroll area.
            NewsItemArticleBody(
                articleBody = news.body + "\n\n\n",
                pagerState = pagerState,
                onClick = { onClick() }
            )
        }

    }
}


@Composable
private fun NewsItemArticleBody(
    articleBody: String?,
    pagerState: PagerState? = null,
    onClick: () -> Unit
) {
    val spanStyle = SpanStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = .6f),
        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
        fontWeight = FontWeight.Bold,
        fontFamily = manropeFontFamily
    )

    val readMoreTextStyle = SpanStyle(
        color = MaterialTheme.colorScheme.primary,
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )

    val coroutineScope = rememberCoroutineScope()
    articleBody?.let {
        // This is a flag, not a length: it is true when the text, including the three appended
        // newlines, is longer than 100 characters. A body of 98 characters becomes 101 and counts
        // as long. A 1000-character body shows its first 400 characters and the read-more span,
        // and cannot scroll.
        val maxBodyLength = it.length > 100
        var readMoreTextSpan by remember {
            mutableStateOf(
                if (maxBodyLength) " ...Read Full Article" else ""
            )
        }
        // Short bodies start fully shown and scrollable, and have no read-more span, so the first
        // tap goes straight to onClick.
        var showFullText by remember { mutableStateOf(!maxBodyLength) }

        val scrollState = rememberScrollState()
        // The handler is built once, holding the column's scroll state, the optional pager state
        // and the scope. It serves as this column's nested scroll connection, so it sees scroll
        // deltas around the column's own scrolling.
        val scrollHandler = remember {
            ScrollHandler(
                scrollState,
                pagerState,
                coroutineScope
            )
        }
        // Until expanded, the text is cut to 400 characters. Shorter text passes through
        // unchanged.
        val bodyOfArticle = if (showFullText) it else it.take(400)
        val articleText = buildAnnotatedString {
            withStyle(style = spanStyle) {
                append(
                    bodyOfArticle
                )
            }
            // The annotation is pushed only around the read-more span. The click handler ignores
            // the tap offset, though, so a tap anywhere in the text acts.
            pushStringAnnotation(
                tag = "READ_MORE_BODY_TAG",
                annotation = "READ_MORE_BODY_TAG"
            )
            withStyle(style = readMoreTextStyle) {
                append(readMoreTextSpan)
            }
            // Popping here ends the annotation, so it covers the read-more span and nothing after
            // it.
            pop()
        }
        // Vertical scrolling turns on only once the full text is shown, so cut-short text cannot
        // scroll.
        Column(
            Modifier
                .padding(bottom = MaterialTheme.spacing.medium)
                // A list item has no height bound, which a scrolling column needs: one screen at most.
                .heightIn(max = LocalConfiguration.current.screenHeightDp.dp)
                .nestedScroll(scrollHandler)
                .verticalScroll(scrollState, enabled = showFullText),
            verticalArrangement = Arrangement.Top
        ) {
            ClickableText(
                text = articleText,
                onClick = remember(onClick) {
                    {
                        if (showFullText) {
                            onClick()
                        } else {
                            showFullText = true
                            readMoreTextSpan = ""
                        }
                    }
                },
                modifier = Modifier.padding(
                    top = MaterialTheme.spacing.extraSmall
                )
            )
        }
    }
}
