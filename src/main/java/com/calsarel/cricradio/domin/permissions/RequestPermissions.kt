/*
 * Asks the user for runtime permissions through an in-app dialog shown before the system prompt.
 * RequestMediaPermissions and RequestNotificationPermissions choose a permission and its texts by
 * SDK level and hand them to RequestPermissionDialog. That function reads the Accompanist
 * permission state and decides which text to show and what the Allow action does. PermissionDialog
 * draws the dialog, and openAppSpecificSettings handles the route for a previously denied
 * permission.
 */
package com.calsarel.cricradio.domin.permissions

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import androidx.annotation.RequiresApi
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.core.content.ContextCompat
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun RequestMediaPermissions(){
    // Only below API 33 (TIRAMISU) is READ_EXTERNAL_STORAGE requested; on API 33 and above this
    // composable emits nothing.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU){
        RequestPermissionDialog(
            permission = Manifest.permission.READ_EXTERNAL_STORAGE,
            header = "Storage Permission",
            rational = "The Media access is required to update your profile image," +
                    "Navigate to the app settings and then allow the Media permissions.",
            body = "The Media access is required to update your profile image," +
                    "please allow the permission."
        )
    }
}


@RequiresApi(Build.VERSION_CODES.TIRAMISU)
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun RequestNotificationPermissions(){
     // The runtime check repeats the RequiresApi contract, so a call on an older device composes
     // nothing instead of requesting a permission the platform does not have.
     if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
        RequestPermissionDialog(
            permission = Manifest.permission.POST_NOTIFICATIONS,
            header = "Notifications Permission",
            rational = "The Notifications are important for this app experience, " +
                    "Navigate to the app settings and then allow the notifications permissions.",
            body = "The Notifications are important for this app experience, " +
                    "please allow the permission."
        )
    }
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun RequestPermissionDialog(
    permission: String,
    header: String,
    rational:String,
    body:String
){
    // The remembered state is observable, so a change in the grant result recomposes this function
    // and re-runs the branches below.
    val permissionState = rememberPermissionState(permission)
    val context = LocalContext.current

    // Once the permission is granted, no dialog is composed, which removes any dialog already on
    // screen.
    if (!permissionState.status.isGranted){
        // A true rationale flag means the user has already denied the request once. Allow then
        // opens the app's settings page instead of launching the system prompt again.
        if (permissionState.status.shouldShowRationale){
            PermissionDialog(
                body =rational,
                header =header,
                onAllow = {
                    openAppSpecificSettings(context)
                }
            )
        }else{
            // In this case Allow launches the system permission request directly through the
            // state's launcher.
            PermissionDialog(
                body =body,
                header =header,
                onAllow = permissionState::launchPermissionRequest
            )
        }
    }

}

@Composable
fun PermissionDialog(
    body: String,
    header: String,
    onAllow: () -> Unit = {},
    onDismiss: () -> Unit = {}
){
    val shape: RoundedCornerShape = RoundedCornerShape(MaterialTheme.size.smallestIconSize)
    // The flag is remembered per composition. Only the close button and a dismiss request set it
    // to false, so the Allow path relies on the caller no longer composing this dialog once the
    // permission is granted.
    var isToShow by remember {
        mutableStateOf(true)
    }

    val headerStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )

    // The body uses the same colour as the header at 0.9 alpha, so it reads slightly softer than
    // the title.
    val bodyStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.9f),
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = FontWeight.Normal,
        fontFamily = manropeFontFamily
    )

    // The Dialog sits inside AnimatedVisibility, so setting the flag to false removes the Dialog
    // from composition.
    AnimatedVisibility(visible =isToShow ) {
        // A back press or an outside tap hides the dialog locally before the caller's onDismiss
        // runs.
        Dialog(onDismissRequest = {
            isToShow = false
            onDismiss()
        } ) {
            // The Box lets the close IconButton overlay the top-end corner of the content column.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
            ) {

                Column(
                    modifier = Modifier
                        .clip(shape)
                        .fillMaxWidth()
                        .background(
                            color = MaterialTheme.colorScheme.background,
                            shape = shape
                        )
                        .padding(
                            horizontal = MaterialTheme.spacing.small,
                            vertical = MaterialTheme.spacing.medium
                        ),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medSmall)
                ) {

                    Text(
                        text = header,
                        style = headerStyle
                    )

                    Text(
                        text = body,
                        style = bodyStyle
                    )

                    // Modifier order matters here. Clip and border come before clickable, so the
                    // ripple stays inside the rounded border. Padding comes after clickable, so
                    // the padded area is also tappable.
                    Text(
                        text = "Allow",
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .border(1.dp, Color.Black, RoundedCornerShape(8.dp))
                            .clickable { onAllow() }
                            .padding(
                                horizontal = MaterialTheme.spacing.medLarge,
                                vertical = MaterialTheme.spacing.small
                            )
                    )
                }
                // This button repeats the dismiss logic so closing by icon and closing by system
                // dismiss behave the same.
                IconButton(
                    onClick = {
                        isToShow = false
                        onDismiss()
                    },
                    modifier = Modifier.align(Alignment.TopEnd)
                ){
                    Icon(
                        imageVector = Icons.Default.Close,
                        tint = MaterialTheme.colorScheme.onSecondary,
                        contentDescription = "Dialog close Button",
                    )
                }
            }
        }
    }
}
/**
 * Opens the system application-details screen, where the user can turn on a permission that the
 * in-app request can no longer obtain.
 */
fun openAppSpecificSettings(context: Context) {
    Intent(
        ACTION_APPLICATION_DETAILS_SETTINGS
    ).also {
        // The package scheme with the app id builds a URI of the form
        // package:com.calsarel.cricradio, which selects this app's details page.
        it.data = Uri.fromParts(
            "package",
            "com.calsarel.cricradio",
            null
        )
        // The empty Bundle passes no launch options.
        ContextCompat.startActivity(context,it,Bundle())
    }
}
