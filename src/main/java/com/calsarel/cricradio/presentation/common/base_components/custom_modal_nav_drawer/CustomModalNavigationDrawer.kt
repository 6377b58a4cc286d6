/*
 * Wraps Material 3's ModalNavigationDrawer and passes the caller's modifier, drawer state, main
 * content and drawer content through unchanged, so screens can use one drawer entry point.
 */
package com.calsarel.cricradio.presentation.common.base_components.custom_modal_nav_drawer

import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Composable for a custom modal navigation drawer. */
@Composable
fun CustomModalNavigationDrawer(
  modifier: Modifier = Modifier,
  drawerState: DrawerState,
  content: @Composable () -> Unit,
  drawerContent: @Composable () -> Unit,
) {
  // The caller owns drawerState, so opening or closing it from outside controls this drawer.
  ModalNavigationDrawer(
    drawerContent = drawerContent,
    modifier = modifier,
    drawerState = drawerState,
    content = content,
  )
}
