/*
 * Plays one looping video in a full-size PlayerView with no controller, keeping one ExoPlayer per
 * uri. It plays only while visible and not a preview. It follows lifecycle pause and resume, and
 * it releases the player when the uri changes or the composable leaves.
 */
package com.calsarel.cricradio.presentation.full_sss.shorts

import android.net.Uri
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

@OptIn(UnstableApi::class)
@Composable
fun VideoPlayer(
    uri: Uri,
    isVisible: Boolean,
    isPreview: Boolean
) {
    val context = LocalContext.current
    val dataSourceFactory = DefaultDataSource.Factory(context)
    val dataSourceFactoryCache = DefaultDataSource.Factory(context, dataSourceFactory)
    val source = ProgressiveMediaSource.Factory(dataSourceFactoryCache)
        .createMediaSource(MediaItem.fromUri(uri))
    // A new uri builds a new player, recompositions with the same uri reuse it, and the
    // DisposableEffect keyed on uri releases it.
    val exoPlayer = remember(uri) {
        ExoPlayer.Builder(context).build().apply {
            setMediaSource(source)
            // Preview players are never prepared, so they load no media.
            if (!isPreview)
                prepare()
            videoScalingMode = androidx.media3.common.C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
            repeatMode = Player.REPEAT_MODE_ONE
        }
    }
    AndroidView(
        factory = {
            PlayerView(context).apply {
                hideController()
                useController = false
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                player = exoPlayer
                layoutParams =
                    FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
            }
        },
        modifier = Modifier.fillMaxSize()
    )
    // Checked on every recomposition, so a change in visibility starts or holds playback; only
    // isVisible true with isPreview false plays.
    if (isVisible && !isPreview) {
        exoPlayer.playWhenReady = true
    } else {
        exoPlayer.playWhenReady = false
    }

    // Lets the observer, created once per uri, read the latest values instead of those captured
    // when it was added.
    val lifecycleOwner by rememberUpdatedState(LocalLifecycleOwner.current)
    val currentIsVisible by rememberUpdatedState(isVisible)
    val currentIsPreview by rememberUpdatedState(isPreview)
    // Pauses on lifecycle pause and also when this composable leaves composition.
    LifecycleResumeEffect(Unit) {
        onPauseOrDispose {
            exoPlayer.pause()
        }
    }

    DisposableEffect(key1 = uri) {
        val lifecycleObserver = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    // Resumes only a visible non-preview item, matching the playWhenReady rule
                    // above.
                    if (currentIsVisible && !currentIsPreview) {
                        exoPlayer.play()
                    }
                }

                Lifecycle.Event.ON_PAUSE -> {
                    exoPlayer.pause()
                }

                else -> {}
            }
        }
        val lifecycle = lifecycleOwner.lifecycle
        lifecycle.addObserver(lifecycleObserver)
        // Removing the observer keeps later lifecycle events from reaching the released player.
        onDispose {
            exoPlayer.release()
            lifecycle.removeObserver(lifecycleObserver)
        }
    }
}
