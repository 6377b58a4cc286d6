/*
 * Builds a share bottom sheet: ShareAppsBottomSheet opens a fully expanded modal sheet and passes
 * the link, with the global referral code appended when the default link is used, to
 * ShareAppScreen. That screen stacks a title row, a card that scrolls the link as a marquee beside
 * a copy icon, and a row of icons for installed share targets. The copy icon and the app icons
 * share the same text: the link, a newline, then the message. ShareAppScreen has already put its
 * own newline before that message, so a blank line separates the link from the message.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets

import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calsarel.cricradio.R
import com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.service.showToast
import com.calsarel.cricradio.presentation.common.ui.theme.fontSize
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page.bottomSheetColor

/**
 * Default share link used by ShareAppsBottomSheet; only a link equal to this value gets the
 * referral code appended.
 */
const val APP_LINK = "https://share.example/share/home/"

/**
 * Top-level mutable value that is read each time ShareAppsBottomSheet composes, so whatever it
 * holds at that moment is added to the default link.
 */
var uniqueReferralCode = ""

/**
 * Entry point for callers; onDismiss runs when the sheet asks to close, and the caller must stop
 * composing this sheet for it to disappear.
 */
@Composable
fun ShareAppsBottomSheet(
    sheetTitle: String,
    messageData: String = "",
    link: String = APP_LINK,
    onDismiss: () -> Unit,
) {
    // Compares by string content, so a caller that passes APP_LINK explicitly also gets the
    // referral code; any other link is shared unchanged.
    val updatedLink = if(link == APP_LINK){
        link.plus(uniqueReferralCode)
    }else link
    // skipPartiallyExpanded makes the sheet open straight to full height instead of stopping at a
    // half-expanded state.
    val bottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // The sheet's insets are limited to the keyboard, and the modifier adds keyboard and
    // navigation bar padding, so content is kept clear of both.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        modifier = Modifier
            .imePadding()
            .navigationBarsPadding(),
        sheetState = bottomSheetState,
        containerColor = bottomSheetColor,
        windowInsets = WindowInsets.ime
    ) {
        // Arguments are positional: sheetTitle fills the sharingMessage parameter.
        ShareAppScreen(
            sheetTitle,
            messageData,
            updatedLink
        )

        // Fixed gap below the share content so the app row does not sit against the bottom edge of
        // the sheet.
        Spacer(Modifier.height(64.dp))
    }
}

/**
 * Lays out the sheet body; it can also be used on its own, without the sheet, when a caller
 * supplies its own container.
 */
@Composable
fun ShareAppScreen(
    sharingMessage: String,
    messageData: String,
    link: String,
) {
    Column(
        modifier = Modifier
            .background(bottomSheetColor)
            .padding(
                start = MaterialTheme.spacing.medSmall,
                top = MaterialTheme.spacing.medSmall,
                end = MaterialTheme.spacing.medSmall
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ShareTextAndCloseRow(sharingMessage = sharingMessage)
        // The leading newline added here is why copied and shared text reads link, blank line,
        // message, because both children put another newline after the link.
        ShareLinkCardView(messageData = "\n$messageData", link = link)
        ShareableAppsRow(messageData = "\n$messageData", link = link)
    }
}

/**
 * Despite its name, the row holds only the title text; weight(1f) lets that text take all the
 * width the row has.
 */
@Composable
fun ShareTextAndCloseRow(
    sharingMessage: String
) {
    val textStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(0.87f),
        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
        fontWeight = FontWeight.W700,
        fontFamily = manropeFontFamily,
        textAlign = TextAlign.Start
    )
    Row(
        modifier = Modifier
            .padding(
                start = MaterialTheme.spacing.small,
                end = MaterialTheme.spacing.small,
                bottom = MaterialTheme.spacing.medium
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = sharingMessage,
            modifier = Modifier
                .weight(1f),
            style = textStyle
        )
    }
}

/**
 * Shows the link and copies the link plus message to the clipboard when the icon is tapped.
 */
@Composable
fun ShareLinkCardView(
    messageData: String,
    link: String
) {
    // Measured pixel height of the inner row; it starts at 0 and is updated by onSizeChanged after
    // the first layout, which recomposes the divider with the real height.
    var cardHeight by remember {
        mutableIntStateOf(0)
    }
    val linkTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(0.6f),
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = FontWeight.W400,
        fontFamily = manropeFontFamily
    )

    val linkTextStyle2 = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(0.6f),
        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
        fontWeight = FontWeight.W600,
        fontFamily = manropeFontFamily
    )
    // Set by the icon's click and read further down during composition, where the copy takes
    // place.
    var copyToClipBoard by remember { mutableStateOf(false) }
    val clipBoard = LocalClipboardManager.current
    // Shared interaction source used with indication = null, so tapping the copy icon shows no
    // ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = MaterialTheme.spacing.small,
                end = MaterialTheme.spacing.small,
                bottom = MaterialTheme.spacing.medium
            ),
        colors = CardDefaults.elevatedCardColors(containerColor = Color(0xFF2D3136)),
        shape = RoundedCornerShape(MaterialTheme.size.small),
        border = BorderStroke(1.dp, Color.White.copy(alpha = 0.3f))
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = MaterialTheme.spacing.medium,
                    vertical = MaterialTheme.spacing.small
                )
                .onSizeChanged { size ->
                    cardHeight = size.height
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Row(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = MaterialTheme.spacing.small),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = "Share Link",
                    style = linkTextStyle
                )
                // The divider's height is capped by the measured row height, converted from pixels
                // to dp, so it never grows taller than the row it sits in.
                VerticalDivider(
                    modifier = Modifier
                        .padding(horizontal = MaterialTheme.spacing.small)
                        .heightIn(
                            min = MaterialTheme.size.default,
                            max = LocalDensity
                                .current
                                .run {
                                    cardHeight.toDp()
                                }
                        )
                )
                // The marquee repeats without end so that a link too long for the space left by
                // the weighted row can still be read in full.
                Text(
                    text = link,
                    modifier = Modifier
                        .basicMarquee(
                            iterations = Int.MAX_VALUE
                        ),
                    style = linkTextStyle2
                )
            }

            Image(
                painter = painterResource(id = R.drawable.copy_paste_icon),
                contentDescription = "copy paste url link",
                modifier = Modifier
                    .size(MaterialTheme.size.smallIconSize)
                    .clickable(interactionSource = interactionSource, indication = null) {
                        // Only sets the flag; the toast and clipboard write happen in the
                        // recomposition that this state change triggers.
                        copyToClipBoard = true
                    }
            )
        }
    }
    val context = LocalContext.current
    // The flag is reset right after copying, so one tap gives one toast and one clipboard write,
    // not one on every later recomposition.
    if (copyToClipBoard) {
        showToast(context, "Copied to clipboard")
        // Clipboard text is the link, a newline, then messageData, which already starts with a
        // newline.
        clipBoard.setText(AnnotatedString("$link\n$messageData"))
        copyToClipBoard = false
    }
}

/**
 * Shows an icon and a label for each listed app that is installed, and sends the share text
 * straight to the app the user taps.
 */
@Composable
fun ShareableAppsRow(messageData: String, link: String) {
    val context = LocalContext.current
    val packageManager = context.packageManager
    // Apps offered for sharing: display name, icon and package name
    val appsMap = listOf(
        Triple("Whatsapp", R.drawable.whatsapp, "com.whatsapp"),
        Triple("Facebook", R.drawable.follow_us_on_facebook, "com.facebook.android"),
        Triple("Messenger", R.drawable.messenger, "com.facebook.orca"),
        Triple("Instagram", R.drawable.follow_us_on_instagram, "com.instagram.android"),
        Triple("Telegram", R.drawable.follow_us_on_telegram, "org.telegram.messenger"),
        Triple("X", R.drawable.twitter, "com.twitter.android"),
        Triple("Pinterest", R.drawable.pinterest, "com.pinterest")
    )
    val textStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.87f),
        fontSize = MaterialTheme.fontSize.small,
        fontWeight = FontWeight.W700,
        fontFamily = manropeFontFamily
    )

    // Check installed apps based on package names
    val installedAppsData = appsMap.filter { isPackageInstalled(it.third, packageManager) }

    // If none of the seven packages is installed, the filtered list is empty and this row shows
    // nothing.
    LazyRow(
        modifier = Modifier
            .padding(MaterialTheme.spacing.small)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(
            MaterialTheme.spacing.small
        )
    ) {
        // The index is unused; each item is an entry in the form (label, drawable, package name).
        itemsIndexed(installedAppsData) { _, appData ->
            Column(
                modifier = Modifier.padding(bottom = MaterialTheme.spacing.avgLessSmall),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = appData.second),
                    contentDescription = "Share with ${appData.first}",
                    modifier = Modifier
                        .size(MaterialTheme.size.large1)
                        .clip(CircleShape)
                        .clickable {
                            try {
                                // A plain-text ACTION_SEND carrying the same link-plus-message
                                // text that the copy icon uses.
                                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                                    setType("text/plain")
                                    putExtra(Intent.EXTRA_TEXT, "$link\n$messageData")
                                    // Setting the package skips the system chooser and sends the
                                    // intent only to that app.
                                    setPackage(appData.third)
                                }
                                // Throws if no activity in that package accepts the intent, or if
                                // the context cannot start activities; the catch below handles
                                // both.
                                context.startActivity(shareIntent)
                            } catch (e: Exception) {
                                // Errors are only printed; the user sees no message and the sheet
                                // stays open.
                                e.printStackTrace()
                            }
                        }
                )
                Text(
                    text = appData.first,
                    modifier = Modifier.padding(top = MaterialTheme.spacing.extraSmall),
                    style = textStyle,
                )
            }
        }
    }
}

// Helper function to check if a package is installed
private fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean {
    // Flags 0 asks for basic package info only; the call is used just to test whether the package
    // can be found.
    return try {
        packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        // NameNotFoundException means the package manager cannot see that package, so its icon is
        // left out of the row.
        false
    }
}
