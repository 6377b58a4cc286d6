package com.calsarel.cricradio.presentation.settings.voice_settings.voice_output

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.calsarel.cricradio.R
import com.calsarel.cricradio.presentation.common.ui.theme.size

/**
 * Shared composable lambdas used by the speech settings screen.
 */
internal object ComposableSingletonsSpeechSettingsScreenKt {
  // Check mark shown next to the selected speech option.
  internal val `lambda-1`: @Composable AnimatedVisibilityScope.() -> Unit = {
    val tmp3_imageVector = Icons.Default.Check
    val tmp4_contentDescription = stringResource(R.string.speech_language)
    val tmp5_tint = MaterialTheme.colorScheme.onSurface
    val tmp0_androidx_compose_ui_Modifier = Modifier.size(MaterialTheme.size.defaultIconSize)
    Icon(
       imageVector = tmp3_imageVector,
       contentDescription = tmp4_contentDescription,
       modifier = tmp0_androidx_compose_ui_Modifier,
       tint = tmp5_tint,
    )
  }

  // Preview content for the speech settings screen.
  internal val `lambda-2`: @Composable () -> Unit = {
    SpeechSettingsScreen(rememberNavController() as NavController)
  }
}
