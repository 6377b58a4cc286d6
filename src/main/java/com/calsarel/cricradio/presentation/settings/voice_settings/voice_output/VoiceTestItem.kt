/*
 * Draws one bordered, clickable text entry in a lazy list, taking its string from items at the
 * given index. The entry shows that string in the given style with medium weight and passes the
 * same string to onClick when tapped. Every entry drawn by one instance shares its shape, label
 * color and interaction source.
 */
package com.calsarel.cricradio.presentation.settings.voice_settings.voice_output

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

private class VoiceTestItem(
    private val items: List<String>,
    private val style: TextStyle,
    private val shape: RoundedCornerShape,
    private val labelColor: Color,
    private val interactionSource: MutableInteractionSource,
    private val onClick: (String) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws IndexOutOfBoundsException.
        val text = items[index]
        // Makes a copy, so the caller's style keeps its own weight.
        val voiceTestTextStyle = style.copy(fontWeight = FontWeight.Medium)
        val selectableModifier = Modifier
            .clip(shape)
            .border(1.dp, labelColor, shape)

        // Keyed on onClick and text, so the lambda is rebuilt only when the callback or the
        // entry's string changes.
        val onClickText = remember(onClick, text) {
            {
                onClick(text)
            }
        }

        // Padding comes before clickable, so only the inner text area responds to taps, while the
        // border still encloses the padding. Indication is null, so a press shows no feedback.
        Text(
            text = text,
            modifier = selectableModifier
                .padding(
                    horizontal = MaterialTheme.spacing.medium,
                    vertical = MaterialTheme.spacing.small
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClickText
                ),
            style = voiceTestTextStyle
        )
    }
}
