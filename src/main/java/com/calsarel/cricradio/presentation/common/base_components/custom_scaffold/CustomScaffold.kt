/*
 * Lays out a full-screen Material 3 scaffold with a custom top app bar, a custom bottom navigation
 * bar and caller content. The bars get the dynamic tab name, text and URL from the view model's
 * collected response, falling back to stored values per field.
 */
package com.calsarel.cricradio.presentation.common.base_components.custom_scaffold

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DrawerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.calsarel.cricradio.presentation.common.base_components.custom_bottom_navigation_bar.BottomNavViewModel
import com.calsarel.cricradio.presentation.common.base_components.custom_top_app_bar.CustomTopAppBar
import com.calsarel.cricradio.presentation.common.base_components.custom_bottom_navigation_bar.CustomBottomNavigationBar

@Composable
fun CustomScaffold(
    drawerState: DrawerState,
    navController: NavController,
    scrollable: Boolean = true,
    model: BottomNavViewModel = hiltViewModel(),
    content: @Composable (PaddingValues) -> Unit
) {
    // Remembered so the scroll position survives recomposition; it is only used when scrollable is
    // true.
    val scrollState = rememberScrollState()
    // Pass false when the content scrolls itself, such as a lazy list, since vertical scroll gives
    // its child unbounded height.
    val modifier = if (scrollable) Modifier.verticalScroll(scrollState) else Modifier

    // Collects only while the lifecycle is at least started; each new emission recomposes the
    // bars.
    val dynamicTabState = model.dynamicTabResponse.collectAsStateWithLifecycle()
    // Fall back to the stored dynamic tab values when the response has none
    val dText = dynamicTabState.value.data?.responseData?.text
        ?: model.getDynamicTabData("DYNAMIC_TAB_TEXT")
    // The name feeds the top bar, while the text and URL feed the bottom bar.
    val dName = dynamicTabState.value.data?.responseData?.name
        ?: model.getDynamicTabData("DYNAMIC_TAB_NAME")
    val dUrl = dynamicTabState.value.data?.responseData?.url
        ?: model.getDynamicTabData("DYNAMIC_TAB_URL")


    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            CustomTopAppBar(drawerState, dName, navController)
        },
        bottomBar = {
            CustomBottomNavigationBar(navController, dText, dUrl)
        },
        containerColor = MaterialTheme.colorScheme.background,
        content = { innerPadding ->
            Column(
                modifier = modifier
            ) {
                // The Column does not apply the scaffold padding, so content must apply it to stay
                // clear of both bars.
                content(innerPadding)
            }
        }
    )
}
