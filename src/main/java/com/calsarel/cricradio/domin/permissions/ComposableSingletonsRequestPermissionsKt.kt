/*
 * Holds one shared composable lambda that draws a rounded Cancel icon, labelled "Cancel" for
 * accessibility. Because it is a single object, callers reuse the same instance.
 */
package com.calsarel.cricradio.domin.permissions

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Cancel
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object ComposableSingletonsRequestPermissionsKt {
    internal val lambda_1: @Composable () -> Unit = {
        Icon(Icons.Rounded.Cancel, contentDescription = "Cancel")
    }
}
