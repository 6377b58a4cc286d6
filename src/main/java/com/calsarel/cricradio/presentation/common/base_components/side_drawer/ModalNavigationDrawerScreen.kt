/*
 * Renders the contents of a side drawer: a profile card, a list of navigation entries, and a row
 * of social icons pinned to the bottom. The profile comes from the view model's state flow and is
 * read again on each recomposition. The caller's login flag sets the card's colors, size, label
 * and tap action. Each drawer entry carries a route string: an empty route opens a share sheet
 * whose visibility is held in local state, and other routes go to the NavController. The social
 * icons call the helper functions at the end, which hand fixed web addresses to the platform
 * UriHandler.
 */
package com.calsarel.cricradio.presentation.common.base_components.side_drawer

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.calsarel.cricradio.R
import com.calsarel.cricradio.common.Screen
import com.calsarel.cricradio.presentation.common.bottom_sheets.ShareAppsBottomSheet
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.primary800
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.user_account.user_profile.UserProfileViewModel

/**
 * The caller owns the view model, the login flag and the sign-in action. This function only reads
 * profile state and reports taps; it never changes login status itself.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ModalNavigationDrawerScreen(
    isLoggedIn: Boolean,
    navController: NavController,
    onSign: () -> Unit,
    viewModel: UserProfileViewModel,
) {
    // Collecting with lifecycle awareness stops reading the flow while the host lifecycle is below
    // started. Each new value recomposes the drawer.
    val userProfileState by viewModel.response.collectAsStateWithLifecycle()
    // Two nullable layers are unwrapped, so a missing response, a missing payload or a missing
    // name all give null here. It is a var because the profile card later replaces it according to
    // login state.
    var userName = userProfileState.data?.data?.name
    // An absent image becomes an empty string, so the blank check on the image model treats absent
    // and empty the same way.
    val profilePhoto = userProfileState.data?.data?.profileImage ?: ""
    // Logged-out users get dimmer name text: 0.6 alpha on the onSurface color instead of 0.87.
    val alphaValue = if (isLoggedIn) 0.87f else 0.6f
    // Only this style depends on login state. The entry and follow-us styles below use fixed
    // alphas of 0.87 and 0.6.
    val nameTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = alphaValue),
        fontSize = MaterialTheme.typography.bodyLarge.fontSize,
        fontWeight = FontWeight.W600,
        fontFamily = manropeFontFamily,
    )
    val navTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.87f),
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontWeight = FontWeight.W500,
        fontFamily = manropeFontFamily,
    )
    val followUsTextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
        fontWeight = FontWeight.W500,
        fontFamily = manropeFontFamily,
    )
    // Despite the name, this holds the composition's UriHandler, not an Android Context. The entry
    // click handler and every social icon pass web addresses through it.
    val context = LocalUriHandler.current
    // The chosen color is drawn at 0.2 alpha as the card background, so a logged-in card gets a
    // faint primary tint and a logged-out card a faint gray.
    val profileCardBg = if (isLoggedIn) primary800 else Color.DarkGray
    // Controls the share sheet composed after the drawer Box. remember keeps the flag across
    // recompositions but drops it when this function leaves the composition.
    var openShareAppBottomSheet by remember { mutableStateOf(false) }
    // The entry list is built once per composition and kept as a snapshot state list, so adding or
    // removing entries would recompose the LazyColumn. The share entry is the only one with an
    // empty route, and the click handler below treats that as the signal to open the sheet instead
    // of navigating.
    val navigationDrawerItems = remember {
        mutableStateListOf(
            NavDrawItem(
                itemName = "ExampleApp Reward Points",
                itemId = R.drawable.cricradio_reward_points,
                itemRoute = Screen.RewardsScreen.route
            ),
            NavDrawItem(
                itemName = "Advertise With Us",
                itemId = R.drawable.advertise_with_us,
                itemRoute = Screen.AdvertisementScreen.route
            ),
            NavDrawItem(
                itemName = "Share With Friends",
                itemId = R.drawable.share_with_friends,
                itemRoute = ""
            ),
            NavDrawItem(
                itemName = "FAQ’s",
                itemId = R.drawable.faqs,
                itemRoute = Screen.FaqScreen.route
            ),
            NavDrawItem(
                itemName = "Feedback",
                itemId = R.drawable.feedback,
                itemRoute = Screen.UserFeedBackScreen.route
            ),
            NavDrawItem(
                itemName = "Contact Us",
                itemId = R.drawable.contact_us,
                itemRoute = Screen.ContactUsScreen.route
            ),

            )
    }
    // Shared by all social icons
    val interactionSource = remember { MutableInteractionSource() }
    // Main Drawer Surface
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth(0.8f)
            .background(MaterialTheme.colorScheme.background)
            .padding(MaterialTheme.spacing.avgMedium),
    ) {
        // The entries column fills the Box's height. The bottom section is a sibling in the same
        // Box, aligned to its bottom start, so it is layered over this column rather than placed
        // after it.
        Column(
            modifier = Modifier
                .padding(vertical = MaterialTheme.spacing.avgMedium)
                .fillMaxHeight()
        ) {
            // Profile Card
            Row(
                modifier = Modifier
                    .padding(start = MaterialTheme.spacing.extraSmall, bottom = MaterialTheme.spacing.medium)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(profileCardBg.copy(alpha = 0.2f), RoundedCornerShape(16.dp))
                    .clickable {
                         // A logged-in tap opens the account screen. Otherwise the caller's
                         // sign-in callback runs, because nothing in this drawer performs sign-in.
                         if(isLoggedIn) {
                             navController.navigate(Screen.UserAccountScreen.route)
                        } else{
                             onSign()
                         }
                    }
                    .padding(
                        horizontal = MaterialTheme.spacing.extraSmall,
                        vertical = if (isLoggedIn) MaterialTheme.spacing.medium else MaterialTheme.spacing.extraSmall
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The remote photo is requested only when the user is logged in and the image
                // value is non-blank; otherwise the model is null. Placeholder and error share the
                // bundled profile drawable, so loading and failed loads look the same.
                AsyncImage(
                    model = if (isLoggedIn && profilePhoto.isNotBlank()) profilePhoto else null,
                    contentDescription = "profile pic",
                    modifier = Modifier
                        .size(if (isLoggedIn) MaterialTheme.size.extraLarge else MaterialTheme.size.large2)
                        .padding(MaterialTheme.spacing.extraSmall)
                        .clip(RoundedCornerShape(MaterialTheme.size.extraLarge)),
                    placeholder = painterResource(R.drawable.profile_image),
                    error = painterResource(R.drawable.profile_image),
                    contentScale = ContentScale.Fit,
                )
                // When logged in with no name, the label is empty rather than a fallback. When
                // logged out, the sign-up prompt always shows, whatever the profile holds. Both
                // branches assign a non-null string before Text reads it.
                if (isLoggedIn) {
                    userName = userName ?: ""
                } else {
                    userName = "Login / Signup"
                }
                Text(
                    text = userName,
                    style = nameTextStyle,
                    modifier = Modifier.padding(horizontal = MaterialTheme.spacing.medium, vertical = MaterialTheme.spacing.extraSmall),

                )
            }
            // The divider is transparent, so it only adds vertical spacing between the card and
            // the list.
            HorizontalDivider(
                modifier = Modifier.padding(
                    horizontal = MaterialTheme.spacing.extraSmall,
                    vertical = MaterialTheme.spacing.extraSmall
                ),
                color = Color.Transparent
            )
            // Navigation Drawer Items
            LazyColumn(
                modifier = Modifier.padding(start = MaterialTheme.spacing.avgLessSmall),
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medLarge)
            ) {
                // The index is ignored and no key is given, so each row is identified by its
                // position in the list.
                itemsIndexed(
                    navigationDrawerItems,
                ) { _, item ->
                    NavigationDrawerItemRow(navTextStyle, item.itemName, item.itemId) {
                        // An empty route, held only by the share entry, opens the share sheet.
                        // Routes not matched by an earlier branch go to the NavController, which
                        // expects them to be destinations in its graph.
                        when (item.itemRoute) {
                            "" -> {
                                // This only sets the flag. The sheet itself is composed at the end
                                // of this function, outside the drawer Box.
                                openShareAppBottomSheet = true
                            }

                            "rateUs" -> {
                                context.openUri("https://app.example/share/home/")
                            }

                            else -> {
                                // This call neither pops the back stack nor closes the drawer.
                                // Nothing in this function changes the drawer's visibility.
                                navController.navigate(item.itemRoute)
                            }
                        }
                    }
                }
            }
        }
        // Bottom Section
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = MaterialTheme.spacing.small, top = MaterialTheme.spacing.small),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medSmall)
        ) {
            Text("Follow us on", style = followUsTextStyle)
            // FlowRow wraps the six icons onto further lines when the drawer is too narrow to fit
            // them in one row.
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(MaterialTheme.size.medium)
            ) {
                // All six icons share one interaction source and pass no indication, so taps show
                // no ripple. Each handler passes the UriHandler to its matching helper at the end
                // of the file.
                Image(
                    painter = painterResource(R.drawable.follow_us_on_facebook),
                    contentDescription = "open facebook",
                    modifier = Modifier
                        .size(MaterialTheme.size.defaultIconSize)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null
                        ) {
                            openFacebook(context)
                        }
                )
                Image(painter = painterResource(R.drawable.follow_us_on_instagram),
                    contentDescription = "open instagram",
                    modifier = Modifier
                        .size(MaterialTheme.size.defaultIconSize)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null
                        )
                    {
                            openInstagram(context)
                        })
                Image(
                    painter = painterResource(R.drawable.follow_us_on_telegram),
                    contentDescription = "open telegram",
                    modifier = Modifier
                        .size(MaterialTheme.size.defaultIconSize)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null
                        )
                    {
                            openTelegram(context)
                        }
                )
                Image(
                    painter = painterResource(R.drawable.reddit),
                    contentDescription = "open reddit",
                    modifier = Modifier
                        .size(MaterialTheme.size.defaultIconSize)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null
                        )
                    {
                            openReddit(context)
                        }
                )
                Image(
                    painter = painterResource(R.drawable.twitter),
                    contentDescription = "open twitter",
                    modifier = Modifier
                        .size(MaterialTheme.size.defaultIconSize)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null
                        )
                    {
                            openTwitter(context)
                        }
                )
                Image(
                    painter = painterResource(R.drawable.youtube),
                    contentDescription = "open youtube",
                    modifier = Modifier
                        .size(MaterialTheme.size.defaultIconSize)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null
                        )
                    {
                            openYoutube(context)
                        }
                )
            }
        }
    }
    // The sheet is composed outside the drawer Box, so the Box's width and padding do not apply to
    // it. Its dismiss callback clears the flag, which removes the sheet on the next recomposition.
    if (openShareAppBottomSheet) {
        ShareAppsBottomSheet("Share with friends") {
            openShareAppBottomSheet = false
        }
    }
}

/**
 * Draws one drawer entry as an icon followed by its label, with the whole full-width row as the
 * tap target. The label also serves as the icon's content description, so the image is described
 * by the entry's own name.
 */
@Composable
fun NavigationDrawerItemRow(
    style: TextStyle,
    item: String,
    painterId: Int,
    onItemClicked: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = MaterialTheme.spacing.extraSmall)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                onItemClicked()
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(painterId),
            contentDescription = item,
            modifier = Modifier.size(MaterialTheme.size.defaultIconSize),
            contentScale = ContentScale.Fit,
        )
        Text(
            item, modifier = Modifier.padding(
                start = MaterialTheme.spacing.medSmall,
            ), style = style
        )
    }
}

/**
 * Each open helper below passes one fixed web address to the given UriHandler. The platform
 * decides what handles it, such as a browser or an installed app, and these helpers add no error
 * handling of their own.
 */
fun openInstagram(
    uriHandler: UriHandler
) {
    uriHandler.openUri("https://www.instagram.com/example.app")
}

fun openFacebook(
    uriHandler: UriHandler
) {
    uriHandler.openUri("https://www.facebook.com/ExampleApp")
}

fun openTelegram(
    uriHandler: UriHandler
) {
    uriHandler.openUri("https://t.me/ExampleApp")
}

fun openYoutube(
    uriHandler: UriHandler
) {
    uriHandler.openUri("https://www.youtube.com/@ExampleApp")
}

fun openReddit(
    uriHandler: UriHandler
) {
    uriHandler.openUri("https://www.reddit.com/user/ExampleApp")
}

fun openTwitter(
    uriHandler: UriHandler
) {
    uriHandler.openUri("https://x.com/ExampleApp")
}
