/*
 * Builds the app's font families from bundled font resources and a Material 3 Typography that uses
 * Manrope for body, title and label styles. Other files reach the families directly, through the
 * PascalCase aliases, or through the getter-call functions.
 */
package com.calsarel.cricradio.presentation.common.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.calsarel.cricradio.R

/**
 * Each Font is tied to one weight; asking for a weight without an entry makes Compose pick the
 * closest one in the family.
 */
val manropeFontFamily = FontFamily(
    Font(R.font.manrope_light, FontWeight.Light),
    Font(R.font.manrope_regular, FontWeight.Normal),
    Font(R.font.manrope_medium, FontWeight.Medium),
    Font(R.font.manrope_semi_bold, FontWeight.SemiBold),
    Font(R.font.manrope_bold, FontWeight.Bold),
)
val workSansFontFamily = FontFamily(
    Font(R.font.work_sans_regular, FontWeight.Normal),
    Font(R.font.work_sans_bold, FontWeight.Bold),
)
val interFontFamily = FontFamily(
    Font(R.font.inter_regular, FontWeight.Normal),
    Font(R.font.inter_semi_bold, FontWeight.SemiBold),
)
val lobsterFontFamily = FontFamily(Font(R.font.lobster_regular, FontWeight.Normal))
val BebasNeueFontFamily = FontFamily(Font(R.font.bebas_neue_regular, FontWeight.Normal))
val RobotFontFamily = FontFamily(Font(R.font.roboto_light, FontWeight.Light))

/**
 * JvmName is needed because the vals above already compile to getManropeFontFamily and
 * getWorkSansFontFamily.
 */
@JvmName("manropeFamily") fun getManropeFontFamily(): FontFamily = manropeFontFamily
@JvmName("workSansFamily") fun getWorkSansFontFamily(): FontFamily = workSansFontFamily

/**
 * Styles not listed here keep Material 3's default values.
 */
val typography = Typography(
    bodyLarge = TextStyle(fontFamily = manropeFontFamily, fontWeight = FontWeight.Normal, fontSize = 16.sp, lineHeight = 24.sp),
    bodyMedium = TextStyle(fontFamily = manropeFontFamily, fontWeight = FontWeight.Normal, fontSize = 14.sp, lineHeight = 20.sp),
    titleLarge = TextStyle(fontFamily = manropeFontFamily, fontWeight = FontWeight.Bold, fontSize = 22.sp, lineHeight = 28.sp),
    titleMedium = TextStyle(fontFamily = manropeFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 16.sp, lineHeight = 24.sp),
    labelMedium = TextStyle(fontFamily = manropeFontFamily, fontWeight = FontWeight.Medium, fontSize = 12.sp, lineHeight = 16.sp),
)
