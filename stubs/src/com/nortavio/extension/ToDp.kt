// Stand-in for com.nortavio.extension.toDp (a module that isn't in the tree): pixels to dp with the
// display's density. RunsChart calls it on layout sizes outside composition, so no Density is at hand.
package com.nortavio.extension

import android.content.res.Resources
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Int.toDp(): Dp = (this / Resources.getSystem().displayMetrics.density).dp
