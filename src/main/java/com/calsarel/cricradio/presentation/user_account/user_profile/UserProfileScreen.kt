/*
 * Renders the account screen: the profile picture and name, a card with name, email and phone, and
 * buttons to change password, log out and delete the account. UserProfileScreen reads the profile
 * response and the isUpdated flag from UserProfileViewModel and passes plain values down to the
 * smaller composables. When isUpdated turns true it fetches the user data again and, on success,
 * writes false back through the view model's _isUpdated. Local remembered flags open the
 * edit-profile sheet, the change-password sheet and the delete confirmation dialog, and each close
 * callback clears its own flag. Logout and account deletion both end by navigating to the home
 * route with popUpTo(0).
 */
package com.calsarel.cricradio.presentation.user_account.user_profile

import android.util.Log
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import com.calsarel.cricradio.R
import com.calsarel.cricradio.common.Screen
import com.calsarel.cricradio.logScreenAnalyticsEvent
import com.calsarel.cricradio.presentation.common.ui.theme.ManropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.Primary400
import com.calsarel.cricradio.presentation.common.ui.theme.WorkSansFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.Gray500
import com.calsarel.cricradio.presentation.common.ui.theme.LiveRed
import com.calsarel.cricradio.presentation.common.ui.theme.fontSize
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Top-level screen composable. The same profile fields are passed on in three forms: "--" for a
 * missing name in the header, empty strings in the info card, and the raw nullable values to
 * UpdateProfileBottomSheet.
 */
@Composable
fun UserProfileScreen(
    navController: NavHostController,
    viewModel: UserProfileViewModel = hiltViewModel(),
) {
    val context = LocalContext.current

    // Keyed on Unit, so the analytics event is logged once each time the screen enters composition
    // and not again on recomposition.
    LaunchedEffect(Unit) {
        logScreenAnalyticsEvent(context, "Profile_Screen")
    }

    val spacing = MaterialTheme.spacing.medium
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED by
    // default, so the screen stops reading the flow while it is in the background.
    val state = viewModel.response.collectAsStateWithLifecycle()
    // Each field passes through two nullable levels (response data, then inner data). Before a
    // response arrives, or if either level is null, every field here is null.
    val image = state.value.data?.data?.profileImage
    val userName = state.value.data?.data?.name
    val dob = state.value.data?.data?.dobString
    val mobile = state.value.data?.data?.mobileNo
    val email = state.value.data?.data?.email
    // Kept with remember rather than rememberSaveable, so an open edit sheet does not survive a
    // configuration change.
    var openProfileBottomSheet by remember { mutableStateOf(false) }

    val scope = rememberCoroutineScope()
    // Shared with the back handler below: while this is still true, going back rebuilds home
    // instead of popping.
    val isUpdated = viewModel.isUpdated.collectAsStateWithLifecycle()
    // collect isUpdated state
    LaunchedEffect(key1 = isUpdated.value) {
        // The effect restarts on every change of the key but only acts on true. After the success
        // branch writes false, the restarted effect finds false and does nothing, so there is no
        // refetch loop.
        if (isUpdated.value) {
            Log.d("UI_CHE", "isUpdated: true")
            // Launched in the screen's remembered scope rather than the effect's own coroutine.
            // The key change caused by resetting the flag therefore does not cancel this job; it
            // is cancelled only when the screen leaves composition.
            scope.launch {
                // Only the success branch resets the flag. The failure and completion handlers are
                // empty, so after a failed refetch isUpdated stays true and the back arrow still
                // goes to home.
                viewModel.getUserData().fold(
                    onTaskSuccess = {
                        viewModel._isUpdated.update {
                            false
                        }
                    },
                    onTaskFailure = {},
                    onComplete = {}
                )
            }
        }
    }


    Column(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(
                start = spacing,
                end = spacing,
                top = MaterialTheme.spacing.small,
                bottom = spacing
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // If the profile changed and the flag is still set, the app navigates to the home route
        // with popUpTo(0), dropping the earlier back stack entries so home is composed fresh.
        // Otherwise it just pops back to the previous entry.
        UserAccountTopBar() {
            if (isUpdated.value) {
                navController.navigate(Screen.HomeScreen.route) { popUpTo(0) }
            } else {
                navController.popBackStack()
            }
        }

        // Tapping Edit Profile only flips the local flag; the sheet below reads it.
        UserAccountProfileNamePic(image, userName ?: "--") {
            openProfileBottomSheet = true
        }

        // divider
        HorizontalDivider(
            modifier = Modifier.padding(vertical = MaterialTheme.spacing.avgMedium),
            color = MaterialTheme.colorScheme.onSurface.copy(0.2f)
        )

        // Empty strings keep the value Texts non-null; an empty value leaves its row blank next to
        // the label.
        UserAccountBasicInfo(
            userName = userName ?: "",
            userEmail = email ?: "",
            userContactNumber = mobile ?: ""
        )

        // Gets the same view model instance, so logout, delete and change password act on the
        // state this screen reads.
        UserAccountOtherInfo(viewModel, navController)
    }

    // Composed on every pass and handed the open flag, unlike ChangePasswordBottomSheet further
    // down, which is composed only while its flag is true. Dismissal resets the flag so Edit
    // Profile can open the sheet again.
    UpdateProfileBottomSheet(
        userName,
        dob,
        email,
        openProfileBottomSheet,
        viewModel = viewModel,
        onDismissBS = { openProfileBottomSheet = false }
    )
}

/**
 * Row with a back arrow that calls onBack and a fixed title. The caller decides between going home
 * and popping back.
 */
@Composable
fun UserAccountTopBar(
    onBack: () -> Unit
) {
    val textStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.fontSize.medium,
        fontFamily = ManropeFontFamily,
        fontWeight = FontWeight.W400,
    )
    // Despite its name this is an interaction source, not a focus manager. It is remembered so the
    // same instance survives recomposition and is paired with indication = null, so tapping the
    // arrow draws no ripple.
    val focusManager = remember { MutableInteractionSource() }


    Row(
        Modifier
            .fillMaxWidth()
            .padding(
                start = 0.dp,
                end = 0.dp,
                bottom = MaterialTheme.spacing.avgMedium,
                top = MaterialTheme.spacing.extraSmall
            ),
        Arrangement.Start,
        Alignment.CenterVertically
    ) {
        // Modifiers apply outside-in: the end padding sits outside the sized, clickable area, so
        // only the icon itself responds to taps.
        Image(
            painter = painterResource(id = R.drawable.back_icon),
            contentDescription = "go back",
            modifier = Modifier
                .padding(
                    end = MaterialTheme.spacing.small
                )
                .size(MaterialTheme.size.smallIconSize)
                .clickable(
                    interactionSource = focusManager,
                    indication = null
                ) { onBack() }
        )
        Text(text = "My Account", style = textStyle)
    }
}

/**
 * Header row with a round avatar, the user's name and an outlined Edit Profile label that calls
 * onActiveChange when tapped.
 */
@Composable
fun UserAccountProfileNamePic(
    image: String?,
    userName: String,
    onActiveChange: () -> Unit
) {

    val textStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(0.87f),
        fontSize = MaterialTheme.typography.titleLarge.fontSize,
        fontFamily = WorkSansFontFamily,
        fontWeight = FontWeight.W400,
    )

    Row(
        Modifier
            .fillMaxWidth(),
        Arrangement.Start,
        Alignment.CenterVertically
    ) {
        // Coil shows the placeholder while loading, the error image if loading fails and the
        // fallback when the model is null, so a missing profileImage shows the default avatar. The
        // corner radius equals the full size, which is at least half of each side, so the clip is
        // a circle.
        AsyncImage(
            modifier = Modifier
                .padding(
                    end = MaterialTheme.spacing.avgMedium
                )
                .size(MaterialTheme.size.doubleExtraLarge)
                .clip(RoundedCornerShape(MaterialTheme.size.doubleExtraLarge)),
            placeholder = painterResource(id = R.drawable.profile_image),
            error = painterResource(id = R.drawable.profile_image),
            fallback = painterResource(id = R.drawable.profile_image),
            contentScale = ContentScale.Crop,
            model = image,
            contentDescription = "go back"
        )

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                userName,
                modifier = Modifier
                    .padding(
                        bottom = MaterialTheme.spacing.medium
                    ),
                style = textStyle
            )
            // Label text at 0.6 alpha and border at 0.4 alpha of onSurface make the Edit Profile
            // pill look secondary to the 0.87 name text above.
            val textColor = MaterialTheme.colorScheme.onSurface.copy(0.6f)
            val borderColor = MaterialTheme.colorScheme.onSurface.copy(0.4f)

            val rectAngle = RoundedCornerShape(8.dp)
            // Order matters: the border and clip wrap the padded text, and clickable comes after
            // padding. The tappable area is therefore the text inside the pill, not its padded
            // edge.
            Text(
                text = "Edit Profile",
                modifier = Modifier
                    .border(
                        BorderStroke(
                            width = 1.dp,
                            color = borderColor
                        ),
                        shape = rectAngle
                    )
                    .clip(rectAngle)
                    .background(Color.Transparent, rectAngle)
                    .padding(
                        start = MaterialTheme.spacing.small,
                        end = MaterialTheme.spacing.small,
                        top = MaterialTheme.spacing.extraSmall,
                        bottom = MaterialTheme.spacing.extraSmall
                    )
                    .clickable { onActiveChange() },
                color = textColor,
                fontSize = MaterialTheme.typography.bodySmall.fontSize
            )
        }
    }
}

/**
 * The opt-in covers basicMarquee used on the value texts. The composable shows name, email and
 * phone as label/value rows in a bordered card under a "Your Info" heading.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun UserAccountBasicInfo(
    userName: String,
    userEmail: String,
    userContactNumber: String
) {
    
    // Three styles share the Manrope W500 base: the heading in Primary400, the labels dimmed to
    // 0.6 alpha, and the values at 0.87 alpha and a larger bodyMedium size.
    val subTitleTextStyle = TextStyle(
        color = Primary400,
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontFamily = ManropeFontFamily,
        fontWeight = FontWeight.W500,
    )
    val itemTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(0.6f),
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontFamily = ManropeFontFamily,
        fontWeight = FontWeight.W500,
    )
    val valueTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(0.87f),
        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
        fontFamily = ManropeFontFamily,
        fontWeight = FontWeight.W500,
    )
    Column(
        modifier = Modifier
            .padding(
                bottom = MaterialTheme.spacing.avgMedium
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        
        // your info
        Text(
            "Your Info",
            modifier = Modifier
                .padding(
                    bottom = MaterialTheme.spacing.medium
                ),
            style = subTitleTextStyle
        )

        Card(
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.background
            ),
            border = BorderStroke(
                color = MaterialTheme.colorScheme.onSurface.copy(0.2f),
                width = 1.dp
            ),
        ) {

            Column(
                modifier = Modifier.padding(
                    MaterialTheme.spacing.medium
                )
            ) {
                Column(
                    modifier = Modifier
                        .padding(
                            bottom = MaterialTheme.spacing.small
                        )
                ) {
                    // Weights 1 and 2 split the row one third to two thirds. For example, a 300dp
                    // row gives the label 100dp and the value 200dp, whatever the text lengths.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                bottom = MaterialTheme.spacing.small
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "Username",
                            modifier = Modifier.weight(1f),
                            style = itemTextStyle,
                        )

                        // basicMarquee only scrolls when the text is wider than its two-thirds
                        // slot. Int.MAX_VALUE iterations keeps a long email scrolling without
                        // stopping, while short values stay still.
                        Text(
                            text = userName,
                            modifier = Modifier
                                .weight(2f)
                                .basicMarquee(iterations = Int.MAX_VALUE),
                            style = valueTextStyle
                        )

                    }
                    HorizontalDivider(
                        color = MaterialTheme.colorScheme.onSurface.copy(0.2f)
                    )
                }

                // Email
                Column(
                    modifier = Modifier
                        .padding(
                            bottom = MaterialTheme.spacing.small
                        )
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                bottom = MaterialTheme.spacing.small
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "Email",
                            modifier = Modifier.weight(1f),
                            style = itemTextStyle,
                        )

                        Text(
                            text = userEmail,
                            modifier = Modifier
                                .weight(2f)
                                .basicMarquee(iterations = Int.MAX_VALUE),
                            style = valueTextStyle
                        )

                    }
                    HorizontalDivider(
                        color = MaterialTheme.colorScheme.onSurface.copy(0.2f)
                    )
                }

                // phone
                Column {
                    // The last row has no bottom padding and no divider, so the card's own padding
                    // closes it off.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "Phone Number",
                            modifier = Modifier.weight(1f),
                            style = itemTextStyle,
                        )

                        Text(
                            text = userContactNumber,
                            modifier = Modifier
                                .weight(2f)
                                .basicMarquee(iterations = Int.MAX_VALUE),
                            style = valueTextStyle
                        )
                    }
                }
            }
        }
        
        
    }
}

/**
 * Account action buttons plus the delete confirmation dialog and the change-password sheet, each
 * shown through its own remembered flag.
 */
@Composable
fun UserAccountOtherInfo(
    viewModel: UserProfileViewModel,
    navController: NavController
) {
   
    // Heading style matches the one in UserAccountBasicInfo. Item labels use 0.87 alpha here
    // because they sit on buttons rather than beside values.
    val subTitleTextStyle = TextStyle(
        color = Primary400,
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontFamily = ManropeFontFamily,
        fontWeight = FontWeight.W500,
    )
    val itemTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(0.87f),
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontFamily = ManropeFontFamily,
        fontWeight = FontWeight.W500,
    )

    // While true, ChangePasswordBottomSheet is composed at the bottom of this function; the
    // sheet's callback sets it back to false.
    var initiateChangePassword by remember { mutableStateOf(false) }
    // Gates the confirmation dialog, so Delete Account never deletes directly; it only opens the
    // dialog.
    var showWarning by remember { mutableStateOf(false) }
    // Despite the name this is onSurface at 0.87 alpha. The change-password icon tints it with
    // copy(0.5f), which replaces the alpha with 0.5 rather than multiplying (0.5, not 0.435).
    val white = MaterialTheme.colorScheme.onSurface.copy(0.87f)
    // One source shared by Cancel and Delete in the dialog; both use indication = null, so neither
    // shows a ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Used for both the shadow and the card shape so the red shadow follows the dialog's 20dp
    // corners.
    val roundedCornerShape = RoundedCornerShape(20.dp)
    val scope = rememberCoroutineScope()

    // Runs in the composable's remembered scope: calls deleteAccount on the view model, waits 1000
    // ms, then navigates home with popUpTo(0). Nothing returned by deleteAccount is checked, so
    // the navigation follows the delay in every case unless the scope is cancelled first.
    fun deleteAccount() {
        scope.launch {
            viewModel.deleteAccount()
            delay(1000)
            navController.navigate(Screen.HomeScreen.route) { popUpTo(0) }
        }
    }
    
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The three buttons below differ only in action and colours. Change Password and Delete
        // Account only set local flags, while Logout calls viewModel.logout() and immediately
        // navigates home with popUpTo(0) in the same click.
        Text(
            "Account actions",
            modifier = Modifier
                .padding(
                    bottom = MaterialTheme.spacing.medium
                ),
            style = subTitleTextStyle
        )

        // change password
        OutlinedButton(
            onClick = { initiateChangePassword = true },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    bottom = MaterialTheme.spacing.small
                ),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonColors(
                containerColor = MaterialTheme.colorScheme.background,
                contentColor = Color.Unspecified,
                disabledContainerColor = Gray500,
                disabledContentColor = Gray500
            ),
            border = BorderStroke(
                width = 1.dp,
                color = MaterialTheme.colorScheme.onSurface.copy(0.3f),
            )
        ) {
            // SpaceBetween pushes the label to the start and the icon to the end of the full-width
            // button.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Change Password",
                    style = itemTextStyle
                )

                Icon(
                    painter = painterResource(id = R.drawable.change_password),
                    contentDescription = "change_password",
                    modifier = Modifier.size(MaterialTheme.size.defaultIconSize),
                    tint = white.copy(0.5f)
                )
            }

        }

        // logout
        OutlinedButton(
            onClick = {
                viewModel.logout()
                navController.navigate(Screen.HomeScreen.route) { popUpTo(0) }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    bottom = MaterialTheme.spacing.small
                ),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonColors(
                containerColor = Color.DarkGray.copy(0.075f),
                contentColor = Color.Unspecified,
                disabledContainerColor = Gray500,
                disabledContentColor = Gray500
            ),
            border = BorderStroke(
                width = 1.dp,
                color = MaterialTheme.colorScheme.onSurface.copy(0.3f),
            )
        ) {
            // Same layout as the change-password row; the logout icon uses the full 0.87 tint.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Logout",
                    style = itemTextStyle
                )

                Icon(
                    painter = painterResource(id = R.drawable.logout_icon),
                    contentDescription = "logout button",
                    modifier = Modifier.size(MaterialTheme.size.defaultIconSize),
                    tint = white
                )
            }

        }

        // delete account
        OutlinedButton(
            onClick = { showWarning = true },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    bottom = MaterialTheme.spacing.small
                ),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonColors(
                containerColor = Color.DarkGray.copy(0.075f),
                contentColor = Color.Unspecified,
                disabledContainerColor = Gray500,
                disabledContentColor = Gray500
            ),
            border = BorderStroke(
                width = 1.dp,
                color = LiveRed.copy(0.3f),
            )
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Red text at 0.8 alpha, a red icon at 0.6 alpha and a 0.3-alpha red border mark
                // this as the destructive action.
                Text(
                    text = "Delete Account",
                    style = itemTextStyle.copy(
                        color = LiveRed.copy(0.8f)
                    )
                )
                Icon(
                    painter = painterResource(id = R.drawable.delete),
                    contentDescription = "delete account button!",
                    modifier = Modifier
                        .size(MaterialTheme.size.defaultIconSize),
                    tint = LiveRed.copy(0.6f)
                )
            }

        }
    }

    // The dialog exists only while showWarning is true. Tapping outside or pressing back calls
    // onDismissRequest, which closes it without deleting.
    if (showWarning) {
        Dialog(onDismissRequest = { showWarning = false }) {
            // Card takes 70% of the dialog window width; the shadow uses LiveRed for both ambient
            // and spot colours.
            Card(
                modifier = Modifier
                    .fillMaxWidth(.7f)
                    .shadow(
                        elevation = 5.dp,
                        shape = roundedCornerShape,
                        ambientColor = LiveRed,
                        spotColor = LiveRed
                    ),
                shape = roundedCornerShape,
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.background
                )
            ) {
                Column(
                    modifier = Modifier.padding(MaterialTheme.spacing.medium),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(text = "Are you sure you want to delete your account?")
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = MaterialTheme.spacing.medium),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Text(
                            text = "Cancel",
                            modifier = Modifier.clickable(
                                interactionSource = interactionSource,
                                indication = null
                            ) { showWarning = false }
                        )
                        Text(
                            text = "Delete",
                            color = LiveRed,
                            modifier = Modifier.clickable(
                                interactionSource = interactionSource,
                                indication = null
                            ) {
                                // The dialog flag is cleared before the delete coroutine starts,
                                // so the dialog is gone during the one-second wait before
                                // navigation.
                                showWarning = false
                                deleteAccount()
                            }
                        )
                    }
                }
            }
        }
    }

    // Composed only while the flag is true, so leaving composition removes the sheet. The trailing
    // lambda clears the flag and closes it.
    if (initiateChangePassword) {
        ChangePasswordBottomSheet(
            viewModel
        ) {
            initiateChangePassword = false
        }
    }

}
