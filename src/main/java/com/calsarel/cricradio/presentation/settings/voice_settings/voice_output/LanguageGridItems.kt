/*
 * Fills a lazy grid with one clickable text cell per language string and highlights the cell equal
 * to selectedLanguage. When invoked with a LazyGridScope, it adds languages.size items with no
 * keys and no spans. It wraps NullItemKey in LanguageItemContentType, so every index gets a null
 * content type. Tapping a cell first reports its string through onLanguage and then writes false
 * to the shared isExpanded state. Every cell uses the same shape, label color and
 * interactionSource.
 */
package com.calsarel.cricradio.presentation.settings.voice_settings.voice_output

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.calsarel.cricradio.presentation.common.ui.theme.spacing

private class LanguageGridItems(
    private val languages: List<String>,
    private val selectedLanguage: String,
    private val shape: RoundedCornerShape,
    private val labelColor: Color,
    private val interactionSource: MutableInteractionSource,
    private val onLanguage: (String) -> Unit,
    private val languageTextStyle: TextStyle,
    private val isExpanded: MutableState<Boolean>,
) : (LazyGridScope) -> Unit {
    override operator fun invoke(scope: LazyGridScope) {
        // With no key, lazy grid cells are identified by position, so each index maps straight
        // into languages.
        scope.items(
            languages.size,
            null,
            null,
            LanguageItemContentType(NullItemKey, languages)
        ) { index ->
            val lang = languages[index]
            // A plain equality check, so if several entries equal selectedLanguage, all of them
            // are highlighted.
            val backgroundColor = if (selectedLanguage == lang) {
                MaterialTheme.colorScheme.primary
            } else {
                Color.Transparent
            }
            // Keyed on onLanguage and lang, so the same click lambda is kept across recompositions
            // until either one changes. The choice is reported before isExpanded is set to false.
            val onClickLang = remember(onLanguage, lang) {
                {
                    onLanguage(lang)
                    isExpanded.value = false
                }
            }

            val selectableModifier = Modifier
                .clip(shape)
                .background(backgroundColor, shape)
                .border(1.dp, labelColor, shape)

            // Padding comes after clickable, so the tap area includes the vertical padding.
            // Indication is null, so a press draws no ripple.
            Text(
                text = lang,
                modifier = selectableModifier
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = onClickLang
                    )
                    .padding(vertical = MaterialTheme.spacing.small),
                style = languageTextStyle
            )
        }
    }
}
