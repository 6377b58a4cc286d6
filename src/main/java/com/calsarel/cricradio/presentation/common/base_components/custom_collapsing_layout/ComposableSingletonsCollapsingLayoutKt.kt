package com.calsarel.cricradio.presentation.common.base_components.custom_collapsing_layout

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.calsarel.cricradio.R

/** Shared composable lambdas used by CollapsingLayout. */
internal object ComposableSingletonsCollapsingLayoutKt {
  // Arrow-down icon.
  internal val lambda_1: @Composable () -> Unit =
    {
      Icon(
        painterResource(id = R.drawable.arrow_down_icon),
        contentDescription = stringResource(id = R.string.arrow_down),
      )
    }

  // Arrow-down icon.
  internal val lambda_2: @Composable () -> Unit =
    {
      Icon(
        painterResource(id = R.drawable.arrow_down_icon),
        contentDescription = stringResource(id = R.string.arrow_down),
      )
    }
}
