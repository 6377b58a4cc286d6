/*
 * Draws the body of the delete-account confirmation: a red warning icon, a centred question, a red
 * confirm button and a "Keep Account" text link, stacked in a padded, full-width, centred column.
 * Confirming passes the caller's coroutine scope, view model and nav controller to
 * DeleteAccountClick, which launches the deletion and then navigates home. Declining goes through
 * KeepAccountClick, which sets the caller-owned showWarning state to false. The composable keeps
 * no state of its own, so what follows a dismissal depends on whoever reads showWarning.
 */
package com.calsarel.cricradio.presentation.user_account.user_profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.calsarel.cricradio.R
import com.calsarel.cricradio.presentation.common.ui.theme.LiveRed
import com.calsarel.cricradio.presentation.common.ui.theme.sizes
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.common.ui.theme.workSansFontFamily
import kotlinx.coroutines.CoroutineScope

/**
 * Declared as a ColumnScope extension, so callers must place it inside a Column scope. The scope
 * must stay active through the deletion, the 1000 ms delay and the navigation that follow a
 * confirm.
 */
@Composable
fun ColumnScope.AccountCardContent(
    interactionSource: MutableInteractionSource,
    scope: CoroutineScope,
    viewModel: UserProfileViewModel,
    navController: NavController,
    showWarning: MutableState<Boolean>
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(MaterialTheme.spacing.large),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            modifier = Modifier.size(MaterialTheme.sizes.large3),
            painter = painterResource(R.drawable.delete_account_warning),
            contentDescription = "Delete account",
            tint = LiveRed,
        )
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medLarge))
        // The embedded \n breaks set where the question splits into its three centred lines.
        Text(
            text = "Are you sure you want to\ndelete your account\npermanently?",
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = workSansFontFamily,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medLarge))
        // A new DeleteAccountClick is built on each recomposition. Every press launches its own
        // coroutine in the caller's scope, so two taps start two deletion runs.
        Button(
            onClick = DeleteAccountClick(scope, viewModel, navController),
            modifier = Modifier.fillMaxWidth(0.8f),
            shape = RoundedCornerShape(20.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = LiveRed,
                contentColor = MaterialTheme.colorScheme.onSurface
            )
        ) {
            Text(text = "Yes, delete my account")
        }
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medLarge))
        // remember without keys keeps the handler built on first composition. If a different
        // showWarning instance is passed later, it is not picked up.
        val keepAccountClick = remember { KeepAccountClick(showWarning) }
        // Setting indication to null removes the visual press feedback, but the caller's
        // interactionSource still receives the press interactions.
        Text(
            modifier = Modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = keepAccountClick
            ),
            text = "Keep Account",
            color = LiveRed,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
        )

    }
}
