/*
 * Builds the rewards screen from the reward-point state exposed by UserRewardPointsViewModel: a
 * balance header, two collapsible sections, and a transaction history list shown only when there
 * is at least one transaction. RewardsScreen collects the view model's response and pulls out the
 * points and transactions. It hands the same view model to HowToEarnPoints, which reads login
 * state, the referral code and profile completion from it. ExpandingDropDownColumn is the shared
 * collapsible container for both sections, EarnPointsActionRow draws each action inside them, and
 * SubscriptionItem draws one history entry. Expansion and sheet visibility live in local
 * remembered state, so no composable here shares UI state with another.
 */
package com.calsarel.cricradio.presentation.rewards

import com.calsarel.cricradio.common.CricScreens
import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForwardIos
import androidx.compose.material.icons.sharp.KeyboardArrowDown
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.calsarel.cricradio.R
import com.calsarel.cricradio.data.di.dto.reward_points.Transaction
import com.calsarel.cricradio.domin.utils.extension_functions.toFormattedDate
import com.calsarel.cricradio.logScreenAnalyticsEvent
import com.calsarel.cricradio.presentation.common.bottom_sheets.ShareAppsBottomSheet
import com.calsarel.cricradio.presentation.common.ui.theme.Primary700
import com.calsarel.cricradio.presentation.common.ui.theme.sizes
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.more_page.more_screens.series.MoreScreensTopBar
import com.calsarel.cricradio.presentation.more_page.more_screens.series.pages.BlueText
import com.calsarel.cricradio.presentation.more_page.more_screens.series.pages.GreyText
import com.calsarel.cricradio.presentation.more_page.more_screens.series.pages.LightWhiteText
import com.calsarel.cricradio.presentation.more_page.more_screens.series.pages.SeriesHorizontalDivider
import com.calsarel.cricradio.presentation.more_page.more_screens.series.pages.WhiteText
import com.calsarel.cricradio.presentation.more_page.more_screens.series.pages.seriesHorizontalPadding
import java.util.Locale

/**
 * Log tag used by the debug lines in RewardsScreen that print the points and transactions.
 */
const val REWARDS_LOG = "REWARDS_LOG"

@Composable
fun RewardsScreen(
    navController: NavController, viewModel: UserRewardPointsViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Keyed on Unit, so the analytics event fires once each time the screen enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        logScreenAnalyticsEvent(context, "Cric_Rewards_Screen")
    }
    // Lifecycle-aware collection, so state updates are taken only while the lifecycle is at least
    // STARTED.
    val state by viewModel.response.collectAsStateWithLifecycle()
    val rewardPoints = state.responseData
    val rewardPointsData = rewardPoints?.responseData
    // A null at any level of the nested responseData chain gives an empty balance string instead
    // of failing. For example, a response with no responseData shows "" while loading.
    val currentPoints = rewardPointsData?.points ?: ""
    val isLoading = state.isLoading
    // Null entries are dropped and a missing list becomes empty, which in turn hides the whole
    // history section below.
    val rewardPointsHistory =
        rewardPointsData?.transactions?.filterNotNull() ?: emptyList()

    // Keyed on rewardPointsData, so the log runs again whenever a new, unequal value arrives from
    // the view model.
    LaunchedEffect(rewardPointsData) {
        Log.d(REWARDS_LOG, "Points: ${rewardPointsData?.points}")
        Log.d(REWARDS_LOG, "Transactions: ${rewardPointsData?.transactions}")
    }

    // The whole screen scrolls as one column, and history items are composed with forEach rather
    // than a lazy list, so each transaction is laid out at once.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        MoreScreensTopBar(header = "Rewards", onBackClick = {
            navController.popBackStack()
        })

        RewardsBalanceHeader(
            balance = currentPoints,
            isLoading = isLoading,
            padding = PaddingValues(horizontal = 16.dp)
        )
        RewardsSpacer()
        // The screen's own view model is passed down, so the earn section reads the same login and
        // referral state instance.
        HowToEarnPoints(navController, viewModel)
        RewardsSpacer()
        WhereToRedeemPoints()
        RewardsSpacer()
        // The history header and list appear only when at least one non-null transaction exists.
        if (rewardPointsHistory.isNotEmpty()) {
            Column(modifier = Modifier.padding(horizontal = 8.dp)) {
                GreyText(text = "REWARD HISTORY",
                    paddingValues = PaddingValues(horizontal = 16.dp))
                rewardPointsHistory.forEach { item ->
                    SubscriptionItem(item)
                }
                RewardsSpacer()
            }
        }
    }
}

/**
 * Header row toggles `expand`. The arrow rotates from 0 to 180 degrees, the border turns
 * Primary700, and the content slides in through AnimatedVisibility while animateContentSize
 * smooths the height change.
 */
@Composable
fun ExpandingDropDownColumn(
    header: String,
    contentVerticalSpacing: Dp = MaterialTheme.spacing.medSmall,
    content: @Composable ColumnScope.() -> Unit = {}
) {
    // Plain remember, so each column starts collapsed and loses its expanded state when it leaves
    // composition or the activity is recreated.
    var expand by remember { mutableStateOf(false) }
    val textColor = MaterialTheme.colorScheme.onSurface.copy(0.8f)
    val listColor = MaterialTheme.colorScheme.background
    val headerColor = Color.DarkGray.copy(0.3f)

    val rotation by animateFloatAsState(
        targetValue = if (expand) 180f else 0f, label = "expanding/collapsing"
    )

    val cornerRoundedShape = RoundedCornerShape(MaterialTheme.sizes.small)
    // The border stroke is always drawn, but it is only visible while expanded because the
    // collapsed colour is transparent.
    val headerBorderColor = if (expand) {
        Primary700
    } else {
        Color.Transparent
    }

    val headerBorderStroke = BorderStroke(1.dp, headerBorderColor)
    val interactionSource = remember { MutableInteractionSource() }

    // Padding comes first so the rounded clip, border and background all sit inside the 16dp
    // inset. Clip precedes background so the header's grey fill is also cut to the rounded
    // corners.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .clip(cornerRoundedShape)
            .border(headerBorderStroke, cornerRoundedShape)
            .background(listColor)
            .animateContentSize()
    ) {
        Row(modifier = Modifier
            .background(headerColor)
            .fillMaxWidth()
            .padding(vertical = MaterialTheme.spacing.medSmall, horizontal = MaterialTheme.spacing.medSmall)
            .clickable(interactionSource = interactionSource,
                indication = null,
                onClick = { expand = !expand }),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically) {
            LightWhiteText(modifier = Modifier, text = header)
            Icon(
                imageVector = Icons.Sharp.KeyboardArrowDown,
                contentDescription = "Expand/collapse",
                modifier = Modifier
                    .size(MaterialTheme.sizes.smallIconSize)
                    .rotate(rotation)
                    .clip(CircleShape),
                tint = textColor
            )
        }
        AnimatedVisibility(visible = expand) {
            // Items passed as content are spaced by contentVerticalSpacing, which defaults to the
            // theme's medSmall spacing.
            Column(verticalArrangement = Arrangement.spacedBy(contentVerticalSpacing)) {
                content()
            }
        }
    }
}

/**
 * Collects login state and the referral code from the view model. Refer opens a share sheet with
 * that code, Play navigates to the quiz landing route, and the profile row appears only for
 * logged-in users.
 */
@Composable
fun HowToEarnPoints(navController: NavController, viewModel: UserRewardPointsViewModel) {

    val isLoggedIn by viewModel.isLoggedIn.collectAsStateWithLifecycle()
    val referralCode by viewModel.uniqueCode.collectAsStateWithLifecycle()
    var showShareSheet by remember { mutableStateOf(false) }
    var showLoginSheet by remember { mutableStateOf(false) }
    // The share sheet is composed only while showShareSheet is true. Its dismiss callback clears
    // the flag, which removes it again.
    AnimatedVisibility(visible = showShareSheet) {
        ShareAppsBottomSheet(
            "Share App & Earn Rewards!",
            "Hey! hurry and install CricRadio App and earn points. Use this code to sign up: $referralCode"
        ) { showShareSheet = false }
    }

    ExpandingDropDownColumn(header = "How to earn points") {
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
        EarnPointsActionRow(label = "Refer a Friend",
            navText = "Refer Now",
            isActive = true,
            onNavigate = { showShareSheet = true })

        SeriesHorizontalDivider()

        EarnPointsActionRow(label = "Play a Quiz",
            navText = "play Now",
            isActive = true,
            onNavigate = {
                navController.navigate(CricScreens.QuizLandingScreen.route)
            })

        // The profile-completion row and its divider exist only when the view model reports a
        // logged-in user.
        if (isLoggedIn) {
            Column {
                SeriesHorizontalDivider()

                // isActive is computed from isProfileCompleted at composition time. The click
                // handler checks it again, so a completed profile does not navigate even though
                // the row stays clickable.
                EarnPointsActionRow(modifier = Modifier.padding(top = 8.dp),
                    label = "Complete profile",
                    navText = "complete Now",
                    isActive = !viewModel.isProfileCompleted(),
                    onNavigate = {
                        if (viewModel.isProfileCompleted()) {
                            showLoginSheet = false
                        } else {
                            navController.navigate(CricScreens.ProfileDetailsScreen.route)
                        }
                    })
            }
        }

        Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
    }
}

@Composable
fun WhereToRedeemPoints() {
    ExpandingDropDownColumn(header = "Where To Redeem Points") { }
}

/**
 * Only the trailing text-and-arrow group is clickable, not the label. When inactive, the label and
 * action turn grey and a divider is drawn across the row. Clicks still reach onNavigate when
 * inactive, so callers must guard the action themselves.
 */
@Composable
fun EarnPointsActionRow(
    modifier: Modifier = Modifier, label: String, navText: String, isActive: Boolean, onNavigate: () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    // Box stacks its children, so the divider added below is drawn centred over the row, across
    // the text, rather than under it.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = seriesHorizontalPadding(), vertical = 0.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val color = if (isActive) MaterialTheme.colorScheme.onBackground else Color.Gray
            WhiteText(
                text = label, color = color
            )
            Row(modifier = Modifier.clickable(
                interactionSource = interactionSource, indication = null, onClick = onNavigate
            ), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                val textColor = if (isActive) MaterialTheme.colorScheme.primary else Color.Gray
                // The action text is upper-cased with the device's default locale, so "play Now"
                // shows as "PLAY NOW".
                BlueText(
                    navText.uppercase(Locale.getDefault()), 10.sp, false, textColor
                )
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowForwardIos,
                    contentDescription = navText,
                    tint = textColor,
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .size(12.dp)
                )
            }
        }
        // The divider is the only extra visual cue for an inactive row besides the grey colours.
        if (isActive.not()) {
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = seriesHorizontalPadding())
            )
        }
    }
}

/**
 * Only type "1" counts as a credit; every other value, including null, is shown as a deduction.
 * For example, type "1" with points "50" shows a green "+50 Pts", and type "2" with null points
 * shows a red "-0 Pts".
 */
@Composable
fun SubscriptionItem(transaction: Transaction) {
    val isCredit = transaction.type == "1"
    // Null and empty points both fall back to "0", so the amount text is never blank.
    val points = (transaction.points ?: "").ifEmpty { "0" }
    val pointsWithPrefix = "${if (isCredit) "+" else "-"}$points"
    val heading = transaction.text ?: ""
    // A missing createdAt leaves the date line as an empty string instead of skipping the Text.
    val formattedDate = transaction.createdAt?.toFormattedDate() ?: ""
    val accentGreen = Color(0xFF289F1D)
    val accentRed = Color(0xFFCF6679)
    val accentColor = if (isCredit) accentGreen else accentRed
    // The icon follows the same credit rule as the colour and sign, so all three always agree.
    val iconId = if (isCredit) R.drawable.add_points
    else R.drawable.deduct_points
    // The outer padding spaces the cards apart, the hairline border outlines each one, and the
    // inner padding insets the content from that border.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .border(Dp.Hairline, Color.DarkGray, RoundedCornerShape(8.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = iconId),
                contentDescription = null,
                tint = accentColor,
                modifier = Modifier
                    .padding(end = 16.dp)
                    .size(14.dp)
            )
            Column {
                Text(
                    text = heading,
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                )
                Spacer(modifier = Modifier.height(0.dp))
                Text(
                    text = formattedDate,
                    color = Color.Gray,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
        Text(
            text = "$pointsWithPrefix Pts",
            color = accentColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
    }
}


/**
 * Fixed 16dp vertical gap used between the screen's sections and after the history list.
 */
@Composable
fun RewardsSpacer() {
    Spacer(modifier = Modifier.height(16.dp))
}
