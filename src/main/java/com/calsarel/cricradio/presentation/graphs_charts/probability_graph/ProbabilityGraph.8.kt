package com.calsarel.cricradio.presentation.graphs_charts.probability_graph

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.detailed_match_screen.screens.live_page.darkGray4

/**
 * Team dropdown box: shows the selected team, reports the team and its
 * innings through onTeamSelected whenever the selection changes, and opens
 * a menu of the entries in filter.
 */
@Composable
fun ListMatchDropdownBox(
    selectedTeam: String = "Match",
    filter: List<String> = emptyList(),
    onTeamSelected: (String, String) -> Unit
) {

    var expanded by remember { mutableStateOf(value = false) }

    // Falls back to selectedTeam when it is not one of the entries in filter
    var selectedText by remember {
        // remember has no keys, so the first value is kept: later changes to selectedTeam or
        // filter do not reset the shown text.
        mutableStateOf(
            filter.getOrElse(filter.indexOf(element = selectedTeam)) { selectedTeam }
        )
    }

    val textColor = MaterialTheme.colorScheme.onBackground
    val labelStyle = TextStyle(
        color = textColor,
        fontSize = MaterialTheme.typography.labelLarge.fontSize,
        fontWeight = FontWeight.Normal,
        fontFamily = manropeFontFamily
    )

    // Keyed on selectedText, so this also runs on first composition with the initial value.
    // Picking the entry that is already shown does not run it again, because the key is unchanged.
    LaunchedEffect(key1 = selectedText) {
        onTeamSelected(selectedText.removeInningsString(), selectedText.getInning())
    }

    val selectedTextInteractionSource = remember { MutableInteractionSource() }
    val focusRequester = remember { FocusRequester() }

    // Turns the trailing arrow a half turn while the menu is open and animates it back on close.
    // It is passed on as State rather than a Float.
    val angle: State<Float> = animateFloatAsState(
        targetValue = if (expanded) -180f else 0f,
        label = ""
    )

    val sizes = MaterialTheme.size
    val spacing = MaterialTheme.spacing

    val textFieldShape = RoundedCornerShape(sizes.smallest)


    Box(
        modifier = Modifier.height(sizes.large),
        contentAlignment = Alignment.TopStart
    ) {
        // The field is disabled and read-only, and onValueChange ignores input, so the text
        // changes only through the menu. The clickable modifier handles taps. The colors below use
        // the same values in every state, so the disabled field does not look greyed out.
        BasicTextField(
            value = selectedText,
            onValueChange = {},
            modifier = Modifier
                .clip(shape = textFieldShape)
                .clickable {
                    // Taps toggle the menu, so a second tap on the field closes it. A tap outside
                    // closes it through onDismissRequest.
                    expanded = !expanded
                }
                .focusRequester(focusRequester = focusRequester)
                .height(sizes.large),
            enabled = false,
            readOnly = true,
            textStyle = labelStyle,
            singleLine = true,
            interactionSource = selectedTextInteractionSource,
            cursorBrush = SolidColor(Color.Transparent),
            decorationBox = { innerTextField ->
                TextFieldDefaults.DecorationBox(
                    value = selectedText,
                    innerTextField = innerTextField,
                    enabled = false,
                    singleLine = true,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = selectedTextInteractionSource,
                    isError = false,
                    trailingIcon = {
                        TrailingIconContent(contentColor = textColor, angle = angle)
                    },
                    colors = TextFieldDefaults.colors(
                        focusedTextColor = textColor,
                        unfocusedTextColor = textColor,
                        disabledTextColor = textColor,
                        errorTextColor = textColor,
                        focusedContainerColor = darkGray4,
                        unfocusedContainerColor = darkGray4,
                        disabledContainerColor = darkGray4,
                        errorContainerColor = darkGray4,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent,
                        errorIndicatorColor = Color.Transparent,
                        focusedTrailingIconColor = textColor,
                        unfocusedTrailingIconColor = textColor,
                        disabledTrailingIconColor = textColor,
                        errorTrailingIconColor = textColor
                    ),
                    contentPadding = PaddingValues(
                        start = spacing.medium,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = 0.dp
                    )
                )
            }
        )

        // Placed inside the same Box as the field, so the menu opens from the field's position.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = {
                expanded = false
            },
            modifier = Modifier.background(
                color = MaterialTheme.colorScheme.background
            )
        ) {
            // With an empty filter the menu still opens, but it has no entries, and the text stays
            // at selectedTeam.
            filter.forEach { option ->
                DropdownMenuItem(
                    text = {
                        Text(
                            text = option,
                            style = labelStyle.copy(color = MaterialTheme.colorScheme.onBackground)
                        )
                    },
                    onClick = {
                        selectedText = option
                        expanded = false
                    },
                    modifier = Modifier
                        .padding(horizontal = spacing.medLarge, vertical = 0.dp)
                        .background(
                            color = MaterialTheme.colorScheme.background
                        )
                        .height(sizes.medLarge),
                    colors = MenuDefaults.itemColors(
                        textColor = textColor,
                    ),
                )
            }
        }
    }
}
