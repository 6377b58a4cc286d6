package com.calsarel.cricradio.presentation.common.lifecycle_handler

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.LifecycleResumeEffect

// ========== HOME SCREEN LIFECYCLE HANDLER ==========
@Composable
fun HomeLifecycleHandler(onRefresh: () -> Unit, onClear: () -> Unit) {
    // onRefresh runs on every resume, including a return from background, so it must tolerate
    // repeated calls.
    LifecycleResumeEffect(Unit) {

        // When screen resumes
        onRefresh()

        // When screen is paused or disposed
        onPauseOrDispose {
            // Runs on pause or on leaving composition, so each onRefresh gets one onClear before
            // the next resume.
            onClear()
        }
    }
}

// ========== DETAIL/COMMENTARY SCREEN LIFECYCLE HANDLER ==========
@Composable
fun DetailLifecycleHandler(onRefresh: () -> Unit, onClear: () -> Unit) {
    LifecycleResumeEffect(Unit) {

        // When screen resumes
        onRefresh()

        // When screen is paused or disposed
        onPauseOrDispose {
            onClear()
        }
    }
}

@Composable
fun CommentaryLifecycleHandler(onRefresh: () -> Unit, onClear: () -> Unit) {
    LifecycleResumeEffect(Unit) {

        // When screen resumes
        onRefresh()

        // When screen is paused or disposed
        onPauseOrDispose {
            onClear()
        }
    }
}
