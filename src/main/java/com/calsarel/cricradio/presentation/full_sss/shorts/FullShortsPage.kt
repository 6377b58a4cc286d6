/*
 * Shows a full-screen vertical feed of short videos with a like button and a caption on each page.
 * FullShorts reads the shorts list from FullShortsViewModel's response state and opens the pager
 * at the page held by PagerViewModel. Each page stacks a VideoPlayer, a sidebar of buttons and a
 * footer. A like flips local state and sends the new state through likeCurrentShort, then a
 * LaunchedEffect adjusts the displayed count. A content-view event carrying the short's id is
 * logged as each page composes.
 */
package com.calsarel.cricradio.presentation.full_sss.shorts

import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.calsarel.cricradio.R
import com.calsarel.cricradio.data.di.dto.shorts.LikeShortData
import com.calsarel.cricradio.domin.model.shorts.ShortData
import com.calsarel.cricradio.logMeta
import com.calsarel.cricradio.presentation.common.pager_viewmodel.PagerViewModel
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.sizes
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.common.ui.theme.teamChartGreen

@Composable
fun FullShorts(
    pagerViewModel: PagerViewModel,
    shortsViewModel: FullShortsViewModel = hiltViewModel(),
){
    val data=shortsViewModel.response.collectAsState()
    // If either the response's shorts or its inner list is null, the list is empty, so the pager
    // has zero pages and the page lambda never runs.
    val shortsList = data.value.shorts?.shorts ?: listOf()
    // initialPage is used only when the pager state is first created. The page-count lambda reads
    // shortsList on each call, so the page count follows the response as it updates.
    val pagerState = rememberPagerState(initialPage = pagerViewModel.initialShortsPage.collectAsState().value){
        shortsList.size}
    val context = LocalContext.current
    // A single Bundle is shared by every page in this composition. Each page overwrites the
    // "SHORTS" key just before logging, so the logged bundle holds that page's id.
    val bundle=Bundle()
    VerticalPager(
        state = pagerState,
    ){
        page->
        val shortData = shortsList[page]
        // Passed to VideoPlayer as isVisible, so the player can tell the settled page apart from
        // neighbouring pages that the pager also composes.
        val isCurrentPage = pagerState.currentPage == page

        bundle.putString("SHORTS",shortData.shortId)

        // This runs each time the page content composes, including recompositions, and not only
        // when the page becomes current.
        logMeta("fb_mobile_content_view",context,bundle)

        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            //video player
            VideoPlayer(uri = Uri.parse(shortData.videoUrl), isVisible = isCurrentPage, isPreview = false)
            //sidebar buttons for interaction
            ShortInteractiveElements(
                modifier = Modifier
                    .padding(
                        end = MaterialTheme.spacing.medium,
                        bottom = MaterialTheme.spacing.extraLarge,
                    )
                    .align(Alignment.BottomEnd),
                shortData = shortData,
                viewModel= shortsViewModel
            )

            //title and description
            ShortsFooter(
                modifier = Modifier
                    .padding(
                        start = MaterialTheme.spacing.medium,
                        end = MaterialTheme.spacing.extraLarge,
                        bottom = MaterialTheme.spacing.medLarge
                    )
                    .align(Alignment.BottomStart),
                shortData = shortData,
            )
        }
    }


}

@Composable
private fun ShortInteractiveElements(
    modifier: Modifier,
    shortData:ShortData,
    viewModel: FullShortsViewModel
) {
    // The like count is kept as a String, and a null count shows as "0". The count is saved across
    // configuration changes together with hasLiked.
    var likeCount by rememberSaveable { mutableStateOf(shortData.likes ?: "0") }
    val likeIcon = R.drawable.like_icon
    // A null hasLiked from the server is treated as not liked.
    var hasLiked by rememberSaveable { mutableStateOf(shortData.hasLiked ?: false) }

    // State to track whether the like button has been clicked
    var isLikeClicked by remember { mutableStateOf(false) }

    // Holds the +1 or -1 from the most recent click. It is only read inside the effect below.
    var clickedByUser by remember { mutableIntStateOf(0) }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium)
    ) {
        // hasLiked is flipped before the request is built, so the request carries the new state.
        // For example, hasLiked false, then a click makes it true and sends isLike = true. Setting
        // isLikeClicked then starts the count update.
        ShortsSidebarButton(
            hasLiked = hasLiked,
            count = likeCount,
            icon = likeIcon,
            onClick = {
                // Toggle liked state and trigger API call
                hasLiked = !hasLiked
                viewModel.likeCurrentShort(LikeShortData(shortId = shortData.shortId, isLike = hasLiked)
                                      )
                isLikeClicked = true
            }
        )
    }

    // Side-effect to update local like count and reset state after click
    LaunchedEffect(isLikeClicked) {
        // The effect also runs on first composition and again after the flag is reset, both times
        // with false. This guard makes only a real click change the count.
        if (isLikeClicked) {
            // Increment or decrement the count based on hasLiked
            clickedByUser = if (hasLiked) 1 else -1
           // For example, "12" becomes "13" on a like and "12" again on an unlike. If the count is
           // not numeric, toIntOrNull gives null, and the text becomes "null".
           likeCount = (likeCount.toIntOrNull()?.plus(clickedByUser)).toString()
            // Reset the click flag
            isLikeClicked = false
        }
    }
}
/**
 * Draws an icon above a count text. The whole column acts as one click target, and indication is
 * null, so no ripple is drawn.
 */
@Composable
fun ShortsSidebarButton(
    count : String,
    icon: Int,
    onClick:()->Unit={},
    hasLiked: Boolean
){

    // Remembered so that the clickable keeps the same interaction source across recompositions.
    val interactionSource = remember {
        MutableInteractionSource()
    }

    Column (
        Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onClick
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.extraSmall)
    ){
        // The icon is tinted green only when hasLiked is true and the icon is not the share icon.
        // Otherwise the icon is drawn with its own colours.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = "",
            modifier = Modifier.size(MaterialTheme.sizes.defaultIconSize),
            tint = if(hasLiked && icon != R.drawable.share_shorts_icon) teamChartGreen else Color.Unspecified
        )
        Text(
            text= count,
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = MaterialTheme.typography.bodySmall.fontSize

        )
    }
}

/**
 * Draws a channel row, made of an avatar and a fixed handle, above the short's description.
 */
@Composable
private fun ShortsFooter(
    modifier: Modifier,
    shortData: ShortData,

) {
    // Both text styles are rebuilt from the current theme on each composition.
    val titleStyle = TextStyle(
        color = MaterialTheme.colorScheme.onBackground,
        fontSize = MaterialTheme.typography.bodyLarge.fontSize,
        fontWeight = FontWeight.Bold,
        fontFamily = manropeFontFamily
    )

    val description = TextStyle(
        color = MaterialTheme.colorScheme.onBackground,
        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small)
        ){
            // The model is null, so Coil shows the fallback painter, the rounded logo, in place of
            // a loaded image.
            AsyncImage(
                model = null,
                contentDescription = shortData.title,
                modifier = Modifier
                    .size(MaterialTheme.sizes.mediumIconSize)
                    .clip(CircleShape),
                placeholder = painterResource(R.drawable.rounded_cric_radio_logo),
                error = painterResource(R.drawable.rounded_cric_radio_logo),
                fallback = painterResource(R.drawable.rounded_cric_radio_logo),
                contentScale = ContentScale.FillBounds
            )


            Text(
                text = "@ExampleChannel",
                style = titleStyle
            )
        }

        Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))

        // A null description shows the literal text "NAN". Longer descriptions are cut to two
        // lines.
        Text(
            text = shortData.description ?: "NAN",
            style = description,
            maxLines = 2
        )
    }
}
