package com.calsarel.cricradio.presentation.more_page.more_screens.series.pages

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily

// Composable text helpers: grey, light grey, white and blue text styled with the app theme.
@Composable
fun GreyText(
    text: String,
    size: TextUnit = 11.sp,
    fontWeight: FontWeight = FontWeight.Medium,
    paddingValues: PaddingValues = PaddingValues(0.dp)
) {
    // Grey comes from onSurface at 40% alpha, so the shade follows the theme instead of being
    // fixed.
    Text(
        modifier = Modifier.padding(paddingValues),
        text = text,
        style = TextStyle(
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f),
            fontSize = size,
            fontWeight = fontWeight,
            fontFamily = manropeFontFamily
        )
    )
}

@Composable
fun LightGreyText(
    modifier :Modifier =Modifier, text : String,  size: TextUnit = 11.sp,fontWeight:FontWeight = FontWeight.Medium
){
    // Alpha 0.7 keeps this text more opaque than GreyText's 0.4, so it reads as the stronger of
    // the two greys.
    Text(modifier=modifier,text=text, style = TextStyle(
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
        fontSize = size,
        fontWeight = fontWeight,
        fontFamily = manropeFontFamily
    ))
}

/**
 * Defaults to onBackground rather than a fixed white, so it stays readable in any theme. Center
 * alignment only shows when the modifier makes the text wider than its content.
 */
@Composable
fun WhiteText(modifier: Modifier =Modifier,text: String,size:TextUnit = 12.sp,color:Color = MaterialTheme.colorScheme.onBackground,fontWeight: FontWeight = FontWeight.Normal,textAlign:TextAlign =TextAlign.Center){
    Text(modifier=modifier,text=text, style = TextStyle(
        color = color,
        fontSize = size,
        fontWeight = fontWeight,
        fontFamily = manropeFontFamily,
        textAlign = textAlign
    ))
}

/**
 * Colour defaults to the theme primary, so the text follows the active scheme; underLine only
 * toggles the decoration. There is no modifier parameter, so callers wrap it to pad or size it.
 */
@Composable
fun BlueText(text: String, size: TextUnit = 12.sp,underLine: Boolean=false,color:Color=MaterialTheme.colorScheme.primary){
    Text(text=text,  style = TextStyle(
        color = color,
        fontSize = size,
        fontWeight = FontWeight.Normal,
        fontFamily = manropeFontFamily,
        textDecoration = if(underLine) TextDecoration.Underline else TextDecoration.None)
    )
}
