package com.calsarel.cricradio.presentation.detailed_match_screen.screens.info_page

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.calsarel.cricradio.R
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

/**
 * A row of labelled check options where only selectedSwitch shows as checked. The caller owns the
 * selection. Tapping always calls onSelected, even for the option already chosen. A null or
 * unmatched selectedSwitch leaves all options unchecked, and duplicate labels are all checked
 * together.
 */
@Composable
fun MultipleSwitch(
    switchesList: List<String>,
    selectedSwitch: String? = null,
    onSelected: (String) -> Unit
) {

    // An empty list renders nothing at all. The remembered interaction source is dropped and
    // recreated whenever the list becomes empty and then fills again.
    if (switchesList.isNotEmpty()) {

        // One interaction source is shared by every option row. With indication = null, taps draw
        // no ripple. The rows only use it to handle clicks.
        val interactionSource = remember {
            MutableInteractionSource()
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
            verticalAlignment = Alignment.CenterVertically
        ) {

            switchesList.forEach { switch ->

                val isSelected = switch == selectedSwitch

                val checkIcon =
                    if (isSelected)
                        R.drawable.checked
                    else R.drawable.unchecked

                Row(
                    modifier = Modifier
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = {
                                onSelected(switch)
                            }
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.extraSmall)
                ) {

                    // Unselected labels are dimmed to 60% of onSurface so the chosen option stands
                    // out.
                    val textAlpha =
                        if (isSelected)
                            1F
                        else
                            0.6F

                    val labelStyle = TextStyle(
                        color = MaterialTheme.colorScheme.onSurface.copy(textAlpha),
                        fontSize =
                            MaterialTheme.typography.labelMedium.fontSize,
                        fontWeight = FontWeight.Medium,
                        fontFamily = manropeFontFamily
                    )

                    Image(
                        painter = painterResource(id = checkIcon),
                        contentDescription = "${switch} selected.",
                        modifier = Modifier
                            .size(MaterialTheme.size.smallestIconSize)
                    )

                    Text(
                        text = switch,
                        style = labelStyle
                    )

                }

            }

        }

    }

}

@Composable
fun InfoLabel(
    label: String,
    subtitle: String? = null
) {

    val textStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize =
            MaterialTheme.typography.labelMedium.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFontFamily
    )

    // Top alignment keeps the smaller subtitle level with the top of the label instead of centring
    // it.
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {

        Text(
            text = label,
            style = textStyle
        )

        // A null subtitle adds nothing, but an empty string still adds a padded, empty Text.
        if (subtitle != null) {

            val subtitleStyle = textStyle.copy(
                color = MaterialTheme.colorScheme
                    .onSurface.copy(0.5F),
                fontSize = MaterialTheme.typography
                    .labelSmall.fontSize
            )

            Text(
                modifier = Modifier
                    .padding(
                        start = MaterialTheme.spacing.small
                    ),
                text = subtitle,
                style = subtitleStyle
            )
        }

    }

}
