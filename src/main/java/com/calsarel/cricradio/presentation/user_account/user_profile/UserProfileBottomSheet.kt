/*
 * Shows a modal sheet where the user edits name and email, picks a profile photo from the camera
 * or gallery, and submits both to UserProfileViewModel. UpdateProfileBottomSheet hosts the sheet
 * and turns null profile fields into empty strings. EditProfileBottomSheet holds the edited values
 * as remembered state, which its child composables write through callbacks. A tap on Done raises a
 * flag that a LaunchedEffect watches; the effect builds the update from current state, calls
 * updateUserProfileData with the image file, closes the sheet and lowers the flag. Camera and
 * gallery requests follow the same pattern: a click sets a flag, and an effect launches the
 * activity and clears it.
 */
package com.calsarel.cricradio.presentation.user_account.user_profile

import android.Manifest
import android.net.Uri
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import coil.compose.AsyncImage
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.calsarel.cricradio.R
import com.calsarel.cricradio.domin.model.update_account.UserUpdatedProfileDetails
import com.calsarel.cricradio.domin.permissions.RequestMediaPermissions
import com.calsarel.cricradio.domin.utils.uri_utils.createFileFromUri
import com.calsarel.cricradio.presentation.common.ui.theme.gray500
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.primary400
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page.bottomSheetColor
import java.io.File

/**
 * The sheet is composed only while openProfileBottomSheet is true. A swipe down or a tap outside
 * reaches the caller only through onDismissBS, and the sheet stays composed until the caller turns
 * the flag false.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UpdateProfileBottomSheet(
    userName: String?,
    dateOfBirth: String?,
    userEmail: String?,
    openProfileBottomSheet: Boolean,
    viewModel: UserProfileViewModel,
    onDismissBS: () -> Unit
){

    val keyboard = WindowInsets.ime
    // skipPartiallyExpanded makes the sheet open straight to full height instead of stopping at a
    // half-open state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    AnimatedVisibility(
        visible = openProfileBottomSheet,
    ) {
        // Both imePadding and the IME window insets are applied so the fields stay above the soft
        // keyboard when it opens.
        ModalBottomSheet(
            onDismissRequest = { onDismissBS() },
            modifier = Modifier
                .navigationBarsPadding()
                .imePadding(),
            sheetState = sheetState,
            containerColor = bottomSheetColor,
            windowInsets = keyboard
        ) {

            // Null fields become empty strings here, so EditProfileBottomSheet and its
            // placeholders never handle null; a null name, for example, shows a blank placeholder.
            EditProfileBottomSheet(
                userName = userName ?: "",
                dateOfBirth = dateOfBirth ?: "",
                userEmail = userEmail ?: "",
                viewModel = viewModel,
                onDismissBS
            )

        }
    }
}

/**
 * Owns the edited values. Each remember has no key, so the userName, userEmail and dateOfBirth
 * seen on first composition are kept, and later changes to these parameters do not reset what the
 * user typed.
 */
@Composable
fun EditProfileBottomSheet(
    userName: String,
    dateOfBirth: String,
    userEmail: String,
    viewModel: UserProfileViewModel,
    onDismissBS: () -> Unit
){

    val openTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(.6f),
        fontSize = MaterialTheme.typography.bodyLarge.fontSize,
        fontWeight = FontWeight.W400,
        fontFamily = manropeFontFamily
    )
    val inputTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(.8f),
        fontSize = MaterialTheme.typography.bodyLarge.fontSize,
        fontWeight = FontWeight.W400,
        fontFamily = manropeFontFamily
    )

    val context = LocalContext.current

    // Hand-off between the Done button and the LaunchedEffect below; it is true only from the tap
    // until the save runs.
    val saveProfile = remember {
        mutableStateOf(false)
    }

    val updatedUserName = remember {
        mutableStateOf(userName)
    }

    val updatedUserEmail = remember {
        mutableStateOf(userEmail)
    }

    // No field edits the date of birth, so this always holds the value passed in and is sent back
    // unchanged.
    val updatedDateOfBirth = remember {
        mutableStateOf(dateOfBirth)
    }

    // Starts as null, so until a photo is picked the image shows its fallback drawable and
    // createFileFromUri receives a null Uri.
    val updatedUserProfileImage = remember {
        mutableStateOf<Uri?>(null)
    }

    // Recomputed on every recomposition from the chosen Uri, so the file passed on save matches
    // the latest pick.
    val file = createFileFromUri(context, updatedUserProfileImage.value)

    // Rebuilt on every recomposition from current state, with gender always sent as 0. If a field
    // was never typed in, its state still holds the original value, so untouched fields are
    // resubmitted as they were.
    val updatedUserProfileDetails = UserUpdatedProfileDetails(
        dob = updatedDateOfBirth.value,
        email = updatedUserEmail.value,
        gender = 0,
        name = updatedUserName.value
    )

    // Keyed on the flag: setting it true restarts this effect, which saves, closes the sheet and
    // then sets the flag false. That reset restarts the effect again, but the if skips it, so each
    // tap saves once.
    LaunchedEffect(saveProfile.value) {
        if (saveProfile.value){
            viewModel.updateUserProfileData(
                updatedUserProfileDetails,
                file
            )
            onDismissBS()
            saveProfile.value = false
        }
    }

    Column(
        modifier = Modifier
            .background(bottomSheetColor)
            .padding(
                start = MaterialTheme.spacing.medium,
                top = MaterialTheme.spacing.small,
                end = MaterialTheme.spacing.medium,
                bottom = MaterialTheme.spacing.large
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        EditProfileNameAndRow()

        EditProfileImage(
            imageUri = updatedUserProfileImage.value,
            onUriUpdated = {
                updatedUserProfileImage.value = it
            }
        )

        // The placeholder shows the current name while the field itself starts empty. Each
        // keystroke replaces updatedUserName, so typing "a" and then deleting it sends an empty
        // name.
        EditProfileDetails(
            openTextStyle,
            inputTextStyle,
            userName
        ){
            updatedUserName.value = it
        }

        // Same pattern for the email: the initial email appears only as placeholder text until the
        // user types.
        EditProfileDetails(
            openTextStyle,
            inputTextStyle,
            userEmail
        ){
            updatedUserEmail.value = it
        }

        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medSmall))

        // Only raises the flag; the save itself runs in the LaunchedEffect above.
        EditProfileSave {
            saveProfile.value = true
        }
        
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medSmall))

    }

}

@Composable
fun EditProfileNameAndRow(){

    val nameStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(0.87f),
        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
        fontWeight = FontWeight.W700,
        fontFamily = manropeFontFamily
    )

    Row(
        modifier = Modifier
            .padding(
                bottom = MaterialTheme.spacing.avgMedium
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the title take all remaining width in the row.
        Text(
            text = "Update Profile",
            modifier = Modifier
                .weight(1f),
            style = nameStyle
        )

    }
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun EditProfileImage(
    imageUri: Uri?,
    onUriUpdated: (Uri) -> Unit
){

    val profileImageClicked = remember {
        mutableStateOf(false)
    }

    // Picks the permission by API level: from API 33 (TIRAMISU) onward it is READ_MEDIA_IMAGES,
    // and below that READ_EXTERNAL_STORAGE.
    val storagePermission = rememberPermissionState(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.READ_EXTERNAL_STORAGE // Fallback for older versions
    )

    // Read on each recomposition, so a grant made while the sheet is open is passed to the options
    // the next time they are drawn.
    val isPermissionGranted = storagePermission.status.isGranted

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ){
            // With a null Uri, while loading, or when loading fails, Coil draws the same
            // profile_image drawable, so the circle is never empty.
            AsyncImage(
                model = imageUri,
                contentDescription = "go back",
                modifier = Modifier
                    .padding(
                        bottom = MaterialTheme.spacing.medSmall
                    )
                    .size(MaterialTheme.size.doubleExtraLarge)
                    .clip(RoundedCornerShape(MaterialTheme.size.doubleExtraLarge))
                    .clickable {
                        // Tapping the photo toggles the camera and gallery options open and shut.
                        profileImageClicked.value = !profileImageClicked.value
                    },
                placeholder = painterResource(R.drawable.profile_image),
                error = painterResource(R.drawable.profile_image),
                fallback = painterResource(R.drawable.profile_image),
                contentScale = ContentScale.Crop,
            )
        }

        AnimatedVisibility(
            visible = profileImageClicked.value,
            modifier = Modifier
                .fillMaxWidth()
        ) {

            EditProfilePictureOptions(
                isPermissionGranted,
                { uri ->
                    onUriUpdated(uri)
                    // Hides the options after a successful pick, so choosing a new photo closes
                    // the menu.
                    profileImageClicked.value = false
                }
            )

        }
    }
}


@Composable
fun EditProfileDetails(
    style1: TextStyle,
    style2: TextStyle,
    placeHolder: String,
    onFieldValueChange: (String) -> Unit
){

    // Local to the field and not seeded from the parent, so the box starts empty and only the
    // placeholder shows the existing value.
    val textFieldValueField = remember {
        mutableStateOf("")
    }

    OutlinedTextField(
        value = textFieldValueField.value,
        onValueChange = {
            textFieldValueField.value = it
            onFieldValueChange(textFieldValueField.value)
                        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                MaterialTheme.spacing.avgLessSmall
            ),
        textStyle = style2,
        placeholder = {
            Text(
                text = placeHolder,
                style = style1
            )
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Ascii,
        ),
        singleLine = true,
        shape = RoundedCornerShape(
            MaterialTheme.spacing.small
        ),
        colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = Color.Gray,
            unfocusedBorderColor = Color.Gray,
        )
    )
}

/**
 * Turns a click into a single onProfileSave call.
 */
@Composable
fun EditProfileSave(onProfileSave: () -> Unit){

    val doneClicked = remember {
        mutableStateOf(false)
    }

    val style = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
        fontWeight = FontWeight.W700,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center
    )

    // The label color comes from style, which sets onSurface explicitly, so the Unspecified
    // contentColor below does not leave the text without a color.
    OutlinedButton(
        onClick = { doneClicked.value = true },
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = MaterialTheme.spacing.smallest,
                end = MaterialTheme.spacing.smallest,
                bottom = MaterialTheme.spacing.medium
            ),
        shape = RoundedCornerShape(
            MaterialTheme.spacing.extraSmall
        ),
        colors = ButtonColors(
            containerColor = primary400,
            contentColor = Color.Unspecified,
            disabledContainerColor = gray500,
            disabledContentColor = gray500
        ),
        border = BorderStroke(
            1.dp,
            Color.Transparent
        ),
    ) {
        Text(
            text = "Done",
            style = style
        )
    }

    // Checked during composition. The click sets the flag, and the next recomposition reaches this
    // block. The block clears the flag first, so a later recomposition cannot repeat the call, and
    // then invokes onProfileSave once.
    if (doneClicked.value){
        doneClicked.value = false
        onProfileSave()
    }

}

/**
 * Offers Camera and Gallery actions. Each click only sets a flag; the LaunchedEffects at the end
 * launch the matching activity, clear the flag, and report a chosen Uri through onProfileChanged.
 */
@Composable
fun EditProfilePictureOptions(
    isGranted: Boolean,
    onProfileChanged: (Uri) -> Unit
){

    val style = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(.87f),
        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
        fontWeight = FontWeight.W400,
        fontFamily = manropeFontFamily
    )

    val openCamera = remember {
        mutableStateOf(false)
    }

    val openGallery = remember {
        mutableStateOf(false)
    }

    // Holds the last gallery Uri. It stays Uri.EMPTY until a pick and is never passed on while
    // empty, because the launcher callback returns early on null.
    var pickedPhotoUri by remember {
        mutableStateOf(Uri.EMPTY)
    }

    // The camera writes its photo to this file in the cache, shared through the app's
    // FileProvider (res/xml/provider_paths.xml).
    val context = LocalContext.current
    // Remembered so every capture targets the same cache file. Each new photo overwrites
    // camera_photo.jpg and is reported with the same Uri.
    val cameraPhotoUri = remember {
        FileProvider.getUriForFile(context, context.packageName + ".provider", File(context.cacheDir, "camera_photo.jpg"))
    }

    // Once true, RequestMediaPermissions is composed below; nothing in this composable sets it
    // back to false.
    var requestPermission = remember {
        mutableStateOf(false)
    }

    //launch gallery activity to pick an image
    val galleryLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                pickedPhotoUri = uri
            } else {
                // A null uri means the picker was closed without a choice, so onProfileChanged is
                // not called and the previous image stays.
                return@rememberLauncherForActivityResult
            }

            onProfileChanged(pickedPhotoUri)

        }

    // TakePicture reports true only when the camera saved an image to cameraPhotoUri; on false
    // nothing is reported.
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) {
        if (it) {
            // Picture was taken successfully
            onProfileChanged(cameraPhotoUri)
        }
    }

    // Shared by both option rows with indication null, so neither row shows a ripple when tapped.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    
    Row(
        modifier = Modifier
            .padding(
                horizontal = MaterialTheme.spacing.medSmall
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {

        Row(
            modifier = Modifier
                .padding(
                    bottom = MaterialTheme.spacing.medium
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { openCamera.value = true }
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(
                    R.drawable.camera_icon
                ),
                contentDescription = "take picture on camera",
                modifier = Modifier
                    .size(
                        MaterialTheme.size.defaultIconSize
                    )
                    .padding(
                        end = MaterialTheme.spacing.small
                    )
                    .clickable(
                        onClick = { }
                    )
            )
            Text(
                text = "Camera",
                style = style
            )
        }

        Row(
            modifier = Modifier
                .padding(
                    bottom = MaterialTheme.spacing.small
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { openGallery.value = true }
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(
                    R.drawable.gallery_icon
                ),
                contentDescription = "add from gallery",
                modifier = Modifier
                    .size(
                        MaterialTheme.size.defaultIconSize
                    )
                    .padding(
                        end = MaterialTheme.spacing.small
                    )
            )
            Text(
                text = "Gallery",
                style = style
            )
        }
    }

    // Composed only while requestPermission is true, which the gallery effect sets when access is
    // missing.
    if (requestPermission.value)
        RequestMediaPermissions()

    // Launches the camera for the fixed cache Uri, then clears the flag. Clearing it restarts the
    // effect with false, which does nothing, and lets the next tap trigger a new launch.
    LaunchedEffect(key1 = openCamera.value) {

        if (openCamera.value == true){

            cameraLauncher.launch(cameraPhotoUri)

            openCamera.value = false
        }
    }

    LaunchedEffect(key1 = openGallery.value) {
        if (openGallery.value == true) {
            // When access is missing this asks for the permission. The picker is still launched in
            // the same pass rather than after the answer.
            if (!isGranted){
                requestPermission.value = true
            }
            galleryLauncher.launch("image/*")

            openGallery.value = false
        }
    }
}
