/*
 * Shows a dialog for picking a country dialing code, with a search card at the top and a scrolling
 * list of codes below it. CountryCodeDropDownMenu holds the list that is shown.
 * CountryCodeSearchBox filters AllCountryCodes.getAllCountryCodes() on each edit and passes the
 * result back through a callback, which replaces that list. Tapping a row reports that entry's
 * dialCode and then calls onDismiss, so the caller must set showDialog to false to hide the
 * dialog.
 */
package com.calsarel.cricradio.presentation.user_account.user_profile

import android.view.Gravity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogWindowProvider

import com.calsarel.cricradio.presentation.common.ui.theme.fontSize
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.primary200
import com.calsarel.cricradio.presentation.common.ui.theme.secondary400
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page.bottomSheetColor

/**
 * Stateless about visibility: showDialog and onDismiss come from the caller, and
 * selectedCountryCode receives only the chosen dialCode string, not the whole entry.
 */
@Composable
fun CountryCodeDropDownMenu(
    showDialog: Boolean,
    onDismiss: () -> Unit,
    selectedCountryCode: (String) -> Unit
) {
    // Keyed on showDialog, so the list is rebuilt from the full set each time the flag changes,
    // and a filter left over from an earlier opening is dropped.
    var allCountryCodes by remember(showDialog) { mutableStateOf(AllCountryCodes.getAllCountryCodes()) }

    // One style shared by both texts in every row, so the id and the dial code look the same.
    val iconStyle = TextStyle(
        color = secondary400,
        fontSize = MaterialTheme.fontSize.medium,
        fontWeight = FontWeight.W700,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Center,
    )

    // The Dialog is composed only while showDialog is true, which is how the caller's flag opens
    // and closes it.
    AnimatedVisibility(visible = showDialog) {
        Dialog(onDismissRequest = onDismiss) {
            val view = LocalView.current
            // Reaches the dialog's own window through the host view's parent so the window can be
            // adjusted; a dim amount of 0 leaves the screen behind the dialog undimmed.
            val dialogWindowProvider = view.parent as DialogWindowProvider
            dialogWindowProvider.window.setDimAmount(0f)

            Card(
                modifier = Modifier
                    .fillMaxHeight(.35f)
                    .padding(MaterialTheme.spacing.small),
                shape = RoundedCornerShape(MaterialTheme.spacing.small)
            ) {
                val view = LocalView.current
                val dialogWindowProvider = view.parent as DialogWindowProvider
                // Centres the dialog window on screen; the Card itself takes 35% of the available
                // height.
                dialogWindowProvider.window.setGravity(Gravity.CENTER)
                // Each search result replaces allCountryCodes, which recomposes the LazyColumn
                // below with only the matching entries.
                CountryCodeSearchBox(
                    onSearchedCountryCodes = {
                        allCountryCodes = it
                    }
                )
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(MaterialTheme.spacing.small),
                    contentPadding = PaddingValues(MaterialTheme.spacing.default),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // One row per entry in the current, possibly filtered, list; no key is given,
                    // so rows are tracked by position.
                    items(allCountryCodes) { countryCode ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = MaterialTheme.spacing.small)
                                .clickable {
                                    // The code is reported before onDismiss runs, so the caller
                                    // already has the selection when it hides the dialog.
                                    selectedCountryCode(countryCode.dialCode)
                                    onDismiss()
                                },
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            // The first text shows the entry's id, and the second shows its
                            // dialCode.
                            Text(
                                text = countryCode.id,
                                modifier = Modifier.padding(MaterialTheme.spacing.small),
                                style = iconStyle
                            )

                            Text(
                                text = countryCode.dialCode,
                                style = iconStyle
                            )
                        }
                    }
                }
            }
        }
    }
}


/**
 * A single-line search field that pushes a filtered copy of AllCountryCodes.getAllCountryCodes() to the
 * caller on every edit. It pushes the full list when the text is empty or cleared.
 */
@Composable
fun CountryCodeSearchBox(
    onSearchedCountryCodes: (List<CountryCode>) -> Unit,
) {
    // Holds the lowercased, trimmed form of the input rather than the raw keystrokes, so the field
    // shows the normalised text; typing " IN" displays "in".
    var countryCodeSearchText by remember {
        mutableStateOf("")
    }

    // Tracks focus of the text field and decides which trailing icon is drawn, Close while focused
    // and Search otherwise.
    var searchBarActive by remember {
        mutableStateOf(false)
    }




    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // Text style for the typed search text.
    val textStyle = TextStyle(
        color = primary200,
        fontSize = MaterialTheme.fontSize.medSmall,
        fontWeight = FontWeight.W400,
        fontFamily = manropeFontFamily,
    )


    // Bordered container for the field and its icon; the border width reuses spacing.default.
    Card(
        modifier = Modifier
            .padding(MaterialTheme.spacing.small)
            .fillMaxWidth(),
        shape = RoundedCornerShape(MaterialTheme.spacing.extraSmall),
        colors = CardDefaults.cardColors(
            containerColor = bottomSheetColor,
        ),
        border = BorderStroke(MaterialTheme.spacing.default, primary200)
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(MaterialTheme.spacing.avgSmall),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The weight of 1f lets the field take all width left over after the icon.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Matching is a case-insensitive substring test against the id, falling back to
                // the dialCode. For example, "91" keeps entries whose dialCode contains "91". The
                // empty-input check uses the raw value: input of only spaces is not empty, but it
                // trims to "", which every entry contains, so the full list comes back either way.
                BasicTextField(
                    value = countryCodeSearchText,
                    onValueChange = {
                        countryCodeSearchText = it.lowercase().trim()
                        val searchedCountryCodes =
                            AllCountryCodes.getAllCountryCodes().filter { countryCode ->
                                if (countryCode.id.lowercase().trim()
                                        .contains(countryCodeSearchText)
                                )
                                    // The if/else acts as a logical OR: an id match alone keeps
                                    // the entry, and the dialCode is checked only when the id
                                    // fails.
                                    true
                                else countryCode.dialCode.lowercase().trim()
                                    .contains(countryCodeSearchText)
                            }

                        onSearchedCountryCodes(if (it.isEmpty()) AllCountryCodes.getAllCountryCodes() else searchedCountryCodes)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .onFocusChanged {
                            // Uses hasFocus, so the flag follows the field gaining or losing
                            // focus, including through the Done action.
                            searchBarActive = it.hasFocus
                        },
                    textStyle = textStyle,
                    keyboardActions = KeyboardActions(
                        onDone = {
                            keyboardController?.hide()
                            focusManager.clearFocus()
                        }
                    ),
                    singleLine = true
                )
            }

            // close or search icon for TextField
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The Close icon is the only clickable icon; the Search icon below does nothing
                // when tapped.
                if (searchBarActive) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "Close Icon",
                        modifier = Modifier.clickable {
                            // Close works in two stages. The first tap with text present clears it
                            // and restores the full list. A tap with empty text drops focus and
                            // hides the keyboard, which switches back to the Search icon.
                            if (countryCodeSearchText.isNotEmpty()) {
                                countryCodeSearchText = ""
                                onSearchedCountryCodes(AllCountryCodes.getAllCountryCodes())
                            }
                            else {
                                // Setting the flag directly changes the icon at once instead of
                                // waiting for the focus callback.
                                searchBarActive = false
                                keyboardController?.hide()
                                focusManager.clearFocus()
                            }
                        },
                        tint = MaterialTheme.colorScheme.onSurface
                    )
                } else {
                    // Decorative only; focus is gained by tapping the text field itself.
                    Icon(
                        imageVector = Icons.Default.Search,
                        contentDescription = "Search Icon",
                        modifier = Modifier.size(24.dp),
                        tint = MaterialTheme.colorScheme.onSurface
                    )
                }

            }
        }
    }
}
