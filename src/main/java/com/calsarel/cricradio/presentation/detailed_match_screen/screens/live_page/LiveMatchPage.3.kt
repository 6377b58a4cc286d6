package com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page

import android.os.Build
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import com.calsarel.cricradio.R
import com.calsarel.cricradio.domin.utils.anim_util.getAnimationForCommentary
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.onPrimaryFixed
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

@Composable
fun GifAsyncImage(
    primary: String,
    isDone: Boolean = false,
    contentDesc: String = "",
    isCollapsed: Boolean,
    secondary: String
) {



    val context = LocalContext.current
    val imageLoader = ImageLoader.Builder(context)
        .components {
            // ImageDecoderDecoder needs API 28 (P). Older devices fall back to GifDecoder so
            // animated GIFs still play.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder.Factory())
            } else {
                add(GifDecoder.Factory())
            }
        }
        .build()
    val textStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface, // Apply color
        fontSize = MaterialTheme.typography.labelLarge.fontSize, // Apply fontSize
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )
    // Last resolved animation, passed back so the lookup can take it into account
    var gifUrl by remember { mutableStateOf<Int?>(null) }
    // The lookup is case-insensitive on primary, and it also gets the animation resolved last time
    // (null on the first composition).
    val gif = getAnimationForCommentary(primary.lowercase(), isDone, gifUrl)




    // Keyed on gif, so the write-back runs only when the resolved animation changes. The lookup
    // then sees the previous value on the next recomposition, not within the same one.
    LaunchedEffect(gif) {
        gifUrl = gif
    }


    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AnimatedVisibility(
            visible = !isCollapsed,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            // Placeholder and error use the same drawable, so the slot shows the default image
            // while loading and on failure.
            AsyncImage(
                model = ImageRequest.Builder(context).data(gif).build(),
                contentDescription = contentDesc,
                imageLoader = imageLoader,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(175.dp),
                placeholder = painterResource(R.drawable.default_new),
                error = painterResource(R.drawable.default_new),
                contentScale = ContentScale.FillWidth,
                alignment = Alignment.BottomCenter
            )
        }
        // The image and this banner are both driven by isCollapsed, so exactly one of them is
        // visible at a time.
        if(isCollapsed) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(onPrimaryFixed)
                    .padding(
                        horizontal = MaterialTheme.spacing.medium,
                        vertical = MaterialTheme.spacing.small
                    ),
                contentAlignment = Alignment.CenterStart
            ) {
                // With maxLines of 1 at 70% width, long secondary text scrolls by marquee instead
                // of wrapping.
                Text(
                    modifier = Modifier
                        .fillMaxWidth(0.7f)
                        .basicMarquee()
                    ,
                    text = secondary,
                    maxLines = 1,
                    style = textStyle,


                    )
            }

        }

    }
}
