/*
 * Renders the subscription management screen: a top bar, a header for the user's current plan, a
 * promotional banner, and a horizontally scrolling row of selectable plan cards.
 * PremiumPlansScreen picks FreePlanHeader or PremiumPlanHeader from the plan type, and
 * PremiumPlanHeader lays out its three values through HeaderColumn. The selected plan lives in one
 * remembered state inside PremiumPlansScreen. Each PlanCard holds no state of its own: it gets
 * isSelected from that state and reports taps through onSelected, which writes the tapped plan
 * back into it. PreviewPremium builds sample plans and features so the screen can be shown in the
 * IDE preview.
 */
package com.calsarel.cricradio.presentation.premium

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.calsarel.cricradio.R
import com.calsarel.cricradio.presentation.common.ui.theme.CricRadioTheme
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.primary400
import com.calsarel.cricradio.presentation.common.ui.theme.secondary400
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.more_page.more_screens.series.MoreScreensTopBar
import com.calsarel.cricradio.presentation.more_page.more_screens.series.pages.GreyText
import com.calsarel.cricradio.presentation.more_page.more_screens.series.pages.LightWhiteText
import com.calsarel.cricradio.presentation.more_page.more_screens.series.pages.VerticalSpacer
import com.calsarel.cricradio.presentation.more_page.more_screens.series.pages.WhiteText
import com.calsarel.cricradio.presentation.parts_screen.GoldenText

/**
 * Builds a premium CurrentPlan and three sample plans, then renders the screen with a
 * NavController made just for the preview.
 */
@Preview
@Composable
fun PreviewPremium() {
    // Only the plan type is passed here, so every other CurrentPlan field takes its declared
    // default.
    val currentFreePlan = CurrentPlan(currentPlanType = CricPlanTypes.FREE)
    val currentPremiumPlan = CurrentPlan(
        currentPlanType = CricPlanTypes.PREMIUM,
        planDuration = "3 Months",
        daysLeft = "24",
        dueOn = "15 Jun '23"
    )

    // All three sample plans below receive this same list as planFeatures, so they share one
    // instance.
    val features = mutableListOf<PlanFeatures>()
    features.add(
        PlanFeatures(
            feature = "No Intrusive Ads",
            isChecked = true
        )
    )
    features.add(
        PlanFeatures(
            feature = "Odds Session Alert & Graph",
            isChecked = true
        )
    )
    features.add(
        PlanFeatures(
            feature = "Historical Odds",
            isChecked = true
        )
    )
    features.add(
        PlanFeatures(
            feature = "Floating Pin",
            isChecked = true
        )
    )
    features.add(
        PlanFeatures(
            feature = "Share & Search Matches",
            isChecked = true
        )
    )
    features.add(
        PlanFeatures(
            feature = "Global Search - Players & Series",
            isChecked = true
        )
    )
    features.add(
        PlanFeatures(
            feature = "Detailed Weather",
            isChecked = true
        )
    )
    features.add(
        PlanFeatures(
            feature = "Stats",
            isChecked = true
        )
    )

    val premiumPlans = mutableListOf<PremiumPlan>()
    premiumPlans.add(
        PremiumPlan(
            "1",
            "1 Months",
            "Best for Trial",
            "600",
            "600",
            planFeatures = features
        )
    )
    premiumPlans.add(
        PremiumPlan(
            "2",
            "3 Months",
            "12 % Less",
            "300",
            "900",
            planFeatures = features
        )
    )
    premiumPlans.add(
        PremiumPlan(
            "3",
            "6 Months",
            "22 % Less",
            "200",
            "1200",
            planFeatures = features
        )
    )

    CricRadioTheme {
        // The premium sample is passed, so PremiumPlanHeader is the header this preview shows.
        PremiumPlansScreen(
            navController = rememberNavController(),
            currentPlan = currentPremiumPlan,
            premiumPlans = premiumPlans
        )
    }
}

/**
 * Entry point of the screen. When premiumPlans is left at its empty default, the row shows no
 * cards and the selection starts as null. The back arrow pops the back stack of the given
 * NavController.
 */
@Composable
fun PremiumPlansScreen(
    navController: NavController,
    currentPlan: CurrentPlan,
    premiumPlans: List<PremiumPlan> = emptyList()
) {
    // The two flags are checked separately, so a plan type that is neither FREE nor PREMIUM shows
    // no header at all.
    val isFreePlan = currentPlan.currentPlanType == CricPlanTypes.FREE
    val isPremiumPlan = currentPlan.currentPlanType == CricPlanTypes.PREMIUM
    // Starts on the first plan, or null for an empty list. remember has no key, so if a different
    // premiumPlans list arrives on recomposition, the old selection is kept; if it equals none of
    // the new plans, no card shows as selected.
    var selectedPlan by remember { mutableStateOf(premiumPlans.firstOrNull()) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        MoreScreensTopBar(
            header = "Manage Subscription",
            onBackClick = { navController.popBackStack() },
            paddingValues = PaddingValues(horizontal = 16.dp)
        )
        if (isFreePlan) {
            FreePlanHeader()
        }
        if (isPremiumPlan) {
            PremiumPlanHeader(currentPlan = currentPlan)
        }
        // Later children of a Box draw above earlier ones, so the caption sits over the banner
        // image, 28 dp below its top centre.
        Box(
            modifier = Modifier
        ) {
            Image(
                painter = painterResource(id = R.drawable.premium_bg),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
            WhiteText(
                text = "Bought by 5000 people in last month",
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.onSurface,
                modifier = Modifier
                    .padding(top = 28.dp)
                    .align(Alignment.TopCenter)
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
        WhiteText(
            text = "CHOOSE YOUR SUBSCRIPTION LENGTH"
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Cards sit 16 dp apart with 16 dp padding at each end, and the row scrolls sideways when
        // they are wider than the screen.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            items(premiumPlans) { plan ->
                val isSelected = plan == selectedPlan
                PlanCard(
                    plan = plan,
                    isSelected = isSelected,
                    onSelected = { selectedPlan = it }
                )
            }
        }


    }
}

/**
 * Header for the free tier: the label sits on the left and a golden FREE on the right, pushed
 * apart by SpaceBetween. The outer padding comes before the background, so it acts as a margin,
 * while the second padding insets the text inside the coloured area.
 */
@Composable
fun FreePlanHeader(
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(16.dp)
) {
    // Only the bottom corners are rounded; the top edge stays square.
    val shape = RoundedCornerShape(
        topStart = 0f.dp,
        topEnd = 0f.dp,
        bottomEnd = 8f.dp,
        bottomStart = 8f.dp
    )
    Row(
        modifier = modifier
            .padding(padding)
            .fillMaxWidth()
            .clip(shape)
            .background(
                color = MaterialTheme.colorScheme.onPrimary,
                shape = shape
            )
            .padding(
                horizontal = 16.dp,
                vertical = 22.dp
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        LightWhiteText(modifier = Modifier, text = "CURRENT PLAN")
        GoldenText(text = "FREE", size = 18.sp)
    }
}

/**
 * Shows the duration, days left and due date of the current plan as three label and value columns
 * spread across one rounded row. The strings are displayed exactly as given; no formatting or date
 * arithmetic happens here.
 */
@Composable
fun PremiumPlanHeader(
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(16.dp),
    currentPlan: CurrentPlan
) {
    val shape = RoundedCornerShape(8f.dp)
    Row(
        modifier = modifier
            .padding(padding)
            .fillMaxWidth()
            .clip(shape)
            .background(
                color = MaterialTheme.colorScheme.onPrimary,
                shape = shape
            )
            .padding(
                horizontal = 18.dp,
                vertical = 18.dp
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        HeaderColumn(label = "CURRENT PLAN") {
            GoldenText(text = currentPlan.planDuration, size = 15.sp)
        }

        HeaderColumn(label = "DAYS LEFT") {
            LightWhiteText(modifier = Modifier, text = currentPlan.daysLeft, size = 15.sp)
        }

        HeaderColumn(label = "DUE ON") {
            LightWhiteText(modifier = Modifier, text = currentPlan.dueOn, size = 15.sp)
        }
    }

}

/**
 * Stacks an 11 sp label above the caller's content, with verticalSpacing between them. The content
 * runs in ColumnScope, so callers can use column-specific modifiers. With the default empty
 * content, only the label appears.
 */
@Composable
fun HeaderColumn(
    label: String,
    verticalSpacing: Dp = 8.dp,
    content: @Composable ColumnScope.() -> Unit = {}
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(verticalSpacing),
        horizontalAlignment = Alignment.Start
    ) {
        LightWhiteText(modifier = Modifier, text = label, size = 11.sp)
        content()
    }
}

/**
 * Card for one plan: it uses isSelected only for styling and, when tapped, calls onSelected with
 * its own plan, leaving the state change to the caller.
 */
@Composable
fun PlanCard(
    modifier: Modifier = Modifier,
    plan: PremiumPlan,
    isSelected: Boolean = false,
    onSelected: (PremiumPlan) -> Unit
) {
    val shape = RoundedCornerShape(8f.dp)
    // A selected card shows the checked drawable and a 1 dp accent border over a 15 % tint of the
    // same colour. An unselected card shows a one-pixel Hairline border in onSurface at 40 % alpha
    // over the plain background.
    val res = if (isSelected) R.drawable.checked else R.drawable.unchecked

    val borderWidth = if (isSelected) 1.dp else Dp.Hairline
    val borderColor = if (isSelected) {
        Color(0xFF6EAEFA)
    } else {
        MaterialTheme.colorScheme.onSurface.copy(alpha = .4f)
    }
    val backgroundColor = if (isSelected) {
        Color(0xFF6EAEFA).copy(.15f)
    } else {
        MaterialTheme.colorScheme.background
    }
    val border = BorderStroke(
        width = borderWidth,
        color = borderColor
    )
    // Remembered so the same source survives recomposition. It is paired with a null indication
    // below, so taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // The badge colour depends on the text. A description such as "22 % Less" contains a percent
    // sign and gets secondary400; one without a percent sign, such as "Best for Trial", gets
    // primary400.
    val highlight = if (plan.description.contains("%")) {
        secondary400
    } else {
        primary400
    }

    // Modifier order matters here. Clip comes before border and background, which keeps both
    // inside the rounded shape. Because clickable comes after padding, only the area inside that
    // padding responds to taps.
    Column(
        modifier = modifier
            .clip(shape)
            .border(
                border = border,
                shape = shape
            )
            .background(
                color = backgroundColor,
                shape = shape
            )
            .padding(
                horizontal = MaterialTheme.spacing.extraSmall,
                vertical = MaterialTheme.spacing.medium
            )
            .clickable(
                indication = null,
                interactionSource = interactionSource,
                onClick = { onSelected(plan) }
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VerticalSpacer()
        Image(
            painter = painterResource(id = res),
            contentDescription = "${plan.planId} selected.",
            modifier = Modifier.size(MaterialTheme.size.smallIconSize)
        )
        VerticalSpacer()
        WhiteText(text = plan.planDuration, size = 18.sp,)
        VerticalSpacer()
        // Currency and total price are joined directly, with no separator between them.
        GreyText(text = plan.currency + plan.totalPrice, size = 12.sp)
        VerticalSpacer()
        Box(
            modifier = Modifier
                .background(
                    color = highlight,
                    shape = RoundedCornerShape(8f.dp)
                )
                .padding(
                    horizontal = 8.dp,
                    vertical = 4.dp
                )
        ) {
            Text(
                text = plan.description,
                fontSize = 12.sp,
                fontFamily = manropeFontFamily
            )
        }
        VerticalSpacer()
        Image(
            painter = painterResource(id = R.drawable.small_divider),
            contentDescription = "",
        )
        VerticalSpacer()
    }
}
