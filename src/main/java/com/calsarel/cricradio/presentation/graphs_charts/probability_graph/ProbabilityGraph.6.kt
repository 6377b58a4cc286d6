package com.calsarel.cricradio.presentation.graphs_charts.probability_graph

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import com.calsarel.cricradio.R
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.secondary500
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

/**
 * Header showing the current graph label and a menu to switch graphs. It reports the chosen
 * position through onSelectedChange.
 */
@Composable
fun HeaderDropdownBox(
    index: Int,
    onSelectedChange: (Int) -> Unit
) {
    // Array order fixes the index reported to onSelectedChange: 0 is "Runs Graph" and 1 is "Win
    // Probability Graph". Reordering these changes what callers receive.
    val headingLabels = arrayOf("Runs Graph", "Win Probability Graph")
    // Set true by clicking the field. Set false by picking an item or by a dismiss request such as
    // a tap outside the menu.
    var expanded by remember {
        mutableStateOf(false)
    }
    // Seeded from headingLabels[index] only on first composition, because remember has no key. A
    // later change to index leaves the shown label as it was. An index outside 0..1 throws when
    // first composed.
    var selectedText by remember {
        mutableStateOf(headingLabels[index])
    }
    val secondaryColor = secondary500
    val font = manropeFontFamily
    val textStyle = TextStyle(
        color = secondaryColor,
        fontSize = MaterialTheme.typography.labelLarge.fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = font,
    )
    // One interaction source is shared by the field and its decoration box, so both see the same
    // interaction state.
    val dropDownQuality = remember { MutableInteractionSource() }
    val focusRequester = remember { FocusRequester() }
    // Spins the trailing arrow half a turn while the menu is open, animating between 0 and -180
    // degrees instead of jumping.
    val rotation = animateFloatAsState(
        targetValue = if (expanded) -180f else 0f, label = ""
    )
    // The border is drawn at full colour while open and at 30% alpha while closed, giving the only
    // open/closed cue besides the arrow.
    Box(
        modifier = Modifier
            .height(MaterialTheme.size.large)
            .border(
                BorderStroke(Dp.Hairline, if (expanded) secondaryColor else secondaryColor.copy(alpha = 0.3f)),
                RoundedCornerShape(MaterialTheme.size.smallest)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Read-only field; clicking it toggles the dropdown
        BasicTextField(
            value = selectedText,
            onValueChange = { },
            modifier = Modifier
                .fillMaxWidth(0.3f)
                .clickable(
                    onClick = { expanded = !expanded },
                )
                .focusRequester(focusRequester)
                .height(MaterialTheme.size.large),
            enabled = false,
            readOnly = true,
            textStyle = textStyle,
            singleLine = true,
            interactionSource = dropDownQuality,
            cursorBrush = SolidColor(Color.Transparent),
            decorationBox = { innerTextField ->
                TextFieldDefaults.DecorationBox(
                    value = selectedText,
                    innerTextField = innerTextField,
                    enabled = false,
                    singleLine = true,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = dropDownQuality,
                    isError = false,
                    trailingIcon = {
                        trailingIcon(
                            isError = false,
                            icon = R.drawable.drop_down_rounded_icon,
                            iconColor = secondaryColor,
                            modifier = Modifier
                                .size(MaterialTheme.size.extraTiny)
                                .rotate(rotation.value),
                        )
                    },
                    colors = TextFieldDefaults.colors(
                        focusedTextColor = secondaryColor,
                        unfocusedTextColor = secondaryColor,
                        disabledTextColor = secondaryColor,
                        errorTextColor = secondaryColor,
                        focusedContainerColor = Color.Transparent,
                        unfocusedContainerColor = Color.Transparent,
                        disabledContainerColor = Color.Transparent,
                        errorContainerColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent,
                        errorIndicatorColor = Color.Transparent,
                        focusedTrailingIconColor = secondaryColor,
                        unfocusedTrailingIconColor = secondaryColor,
                        disabledTrailingIconColor = secondaryColor,
                        errorTrailingIconColor = secondaryColor
                    ),
                    contentPadding = PaddingValues(start = MaterialTheme.spacing.medium)
                )
            }
        )
        // The menu anchors to this Box. Each item and the menu share the theme background, so
        // items blend into the menu surface.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = {
                expanded = false
            },
            modifier = Modifier.background(MaterialTheme.colorScheme.background)
        ) {
            // indexOf maps the picked label back to its position. This works only while labels
            // stay distinct, since a duplicate would always report its first occurrence. The label
            // is updated and the menu closed before the callback runs.
            headingLabels.forEach { category ->
                DropdownMenuItem(
                    text = {
                        Text(
                            text = category,
                            style = textStyle
                        )
                    },
                    onClick = {
                        selectedText = category
                        expanded = false
                        onSelectedChange(
                            headingLabels.indexOf(category)
                        )
                    },
                    modifier = Modifier
                        .padding(horizontal = MaterialTheme.spacing.medLarge)
                        .background(MaterialTheme.colorScheme.background)
                        .height(MaterialTheme.size.medLarge),
                    colors = MenuDefaults.itemColors(
                        textColor = secondaryColor
                    )
                )
            }
        }
    }
}
