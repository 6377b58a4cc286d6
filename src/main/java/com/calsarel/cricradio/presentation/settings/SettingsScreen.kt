/*
 * Builds the settings screen: a scaffold whose top bar leads to the home route and whose body
 * lists theme choices. The body reads user settings from the view model's state flow. On Android
 * 13 and newer, each composition writes the notification permission status into the view model and
 * asks for the permission while it is missing. Each theme row is an outlined button with a checked
 * or unchecked icon. A row is selected when the stored theme string equals its display name, and
 * tapping an enabled row stores that name through the view model.
 */
package com.calsarel.cricradio.presentation.settings

import android.Manifest
import android.os.Build
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.calsarel.cricradio.R
import com.calsarel.cricradio.common.Screen
import com.calsarel.cricradio.domin.permissions.RequestNotificationPermissions
import com.calsarel.cricradio.presentation.common.ui.theme.CricRadioTheme
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.primary400
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.dynamic_pages.DynamicPageViewModel

/**
 * The view model defaults to a Hilt-provided instance, and the same instance is handed to
 * SettingsContent, so the settings it reads and writes come from one source.
 */
@Composable
fun SettingsScreen(
    navController: NavHostController,
    viewModel: DynamicPageViewModel = hiltViewModel(),
) {

    // Padding stacks: extraSmall is applied around the whole scaffold, and the body column then
    // adds the scaffold's inner padding plus another extraSmall.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface)
            .padding(MaterialTheme.spacing.extraSmall),
        topBar = {
            SettingsTopBar(navController = navController)
        },
        containerColor = MaterialTheme.colorScheme.surface,
    ) { innerPadding ->

        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface)
                .padding(innerPadding)
                .padding(MaterialTheme.spacing.extraSmall),
        ) {
            SettingsContent(viewModel = viewModel)
        }
    }

}

@Composable
fun SettingsTopBar(navController: NavHostController) {
    // The color comes from the current color scheme, so the title follows whichever theme is
    // active when it recomposes.
    val manRopeStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.bodyLarge.fontSize,
        fontWeight = FontWeight.W400,
        fontFamily = manropeFontFamily
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(MaterialTheme.spacing.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = R.drawable.back_icon),
            contentDescription = "go back icon",
            modifier = Modifier
                .padding(end = MaterialTheme.spacing.small)
                .size(MaterialTheme.size.mediumIconSize)
                .clip(RoundedCornerShape(MaterialTheme.size.mediumIconSize))
                .clickable {
                    // Tapping navigates to the home route by its route string; nothing here pops
                    // the back stack.
                    navController.navigate(Screen.HomeScreen.route)
                }
        )

        Text(
            text = "Settings",
            style = manRopeStyle,
            textAlign = TextAlign.Center,
        )

    }
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun SettingsContent(
    viewModel: DynamicPageViewModel
) {
    // The heading style uses the fixed primary400 color, and manRopeStyle1 is the option text
    // style, whose color each button overrides by its enabled flag.
    val manRopeStyle = TextStyle(
        color = primary400,
        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
        fontWeight = FontWeight.W500,
        fontFamily = manropeFontFamily
    )
    val manRopeStyle1 = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
        fontWeight = FontWeight.W500,
        fontFamily = manropeFontFamily
    )
    // Reading the value here makes this composable recompose whenever the settings flow emits, so
    // the checked marks follow the stored theme.
    val userPreferences =
        viewModel.userSettingsStateFlow.collectAsStateWithLifecycle().value

    // Keep the stored notification setting in sync with the runtime permission
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // The permission status is read during composition, so a change in the grant triggers
        // recomposition and the branch below is chosen again.
        val state =
            rememberPermissionState(permission = Manifest.permission.POST_NOTIFICATIONS)
        if (state.status.isGranted) {
            // This call runs in composition, not in an effect, so it repeats on every
            // recomposition of SettingsContent; below Android 13 the stored notification setting
            // is never touched here.
            viewModel.updateAppNotificationSettings(true)
        } else {
            viewModel.updateAppNotificationSettings(false)
            // The request composable stays in composition only while the permission is denied;
            // once it is granted, the next pass takes the other branch and drops it.
            RequestNotificationPermissions()
        }
    }
    Column(modifier = Modifier.padding(MaterialTheme.spacing.small)) {


        Text(
            text = "Themes",
            modifier = Modifier
                .padding(bottom = MaterialTheme.spacing.medSmall),
            style = manRopeStyle
        )

        Column(modifier = Modifier.padding(bottom = MaterialTheme.spacing.medium)) {
            // Selection is a string comparison: if the stored theme equals the dark mode display
            // name, this row shows checked and the light row unchecked; if it matches neither, no
            // row is checked.
            ThemeModesComposable(
                isSelected = userPreferences.theme == ThemeModes.DARK_MODE.displayName,
                mode = ThemeModes.DARK_MODE.displayName,
                style = manRopeStyle1,
                onModeChanged = {
                    viewModel.updateAppThemeSettings(ThemeModes.DARK_MODE.displayName)
                })
            ThemeModesComposable(
                isSelected = userPreferences.theme == ThemeModes.LIGHT_MODE.displayName,
                mode = ThemeModes.LIGHT_MODE.displayName,
                style = manRopeStyle1,
                onModeChanged = {
                    viewModel.updateAppThemeSettings(ThemeModes.LIGHT_MODE.displayName)
                }, enabled = false
            )
        }

    }
}

@Composable
fun ThemeModesComposable(
    isSelected: Boolean,
    mode: String,
    style: TextStyle,
    enabled: Boolean = true,
    onModeChanged: () -> Unit
) {

    // The icon depends only on isSelected, not on enabled, so a disabled row can still appear
    // checked.
    val selectionIcon = if (isSelected) R.drawable.checked_button else R.drawable.unchecked_button
    OutlinedButton(
        onClick = {
            if (enabled)
                onModeChanged()
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = MaterialTheme.spacing.small),
        shape = RoundedCornerShape(MaterialTheme.size.small),
        border = BorderStroke(
            width = MaterialTheme.size.borderStrokeWidth,
            color = Color(0xFF43474E).copy(
                alpha = if (enabled) {
                    1f
                } else {
                    0.5f
                }
            )
        ),
        contentPadding = PaddingValues(
            horizontal = MaterialTheme.spacing.medium,
            vertical = MaterialTheme.spacing.avgLessSmall
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(MaterialTheme.spacing.smallest),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            androidx.compose.foundation.Image(
                painter = painterResource(id = selectionIcon),
                contentDescription = "mode selection icon button",
                modifier = Modifier
                    .padding(end = MaterialTheme.spacing.small)
                    .size(MaterialTheme.size.smallIconSize),
                colorFilter = if (enabled) {
                    null
                } else {
                    ColorFilter.tint(Color.DarkGray)
                }
            )
            Text(
                text = mode,
                style = style.copy(
                    color = if (enabled) {
                        MaterialTheme.colorScheme.onSurface
                    } else {
                        Color.DarkGray
                    }
                )
            )
        }
    }
}

@Preview
@Composable
fun SettingsScreenPreview() {
    // The preview creates its own nav controller, sets the light theme, and takes the view model
    // from SettingsScreen's default argument.
    val controller = rememberNavController()
    CricRadioTheme(darkTheme = false) {
        SettingsScreen(controller)
    }
}
