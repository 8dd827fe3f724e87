/*
 * Sets up the app's text: two font families built from bundled font resources, a Material
 * Typography that overrides only bodyLarge, and a set of standalone TextStyles. Title and headline
 * styles use SplineSans; body, subheadline, footnote and caption styles use Roboto. Each style
 * pairs a size with a line height, such as 34 sp on 40 sp, and all but subheadlineEmphasized fix
 * their color to contentPrimary.
 */
package com.brinotix.stickermaker.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.brinotix.stickermaker.R

/**
 * Three faces keyed by weights 700, 600 and 400; when a style asks for a weight not listed here,
 * Compose picks the closest listed face.
 */
val SplineSans = FontFamily(
    Font(
        resId = R.font.spline_sans_bold,
        FontWeight.W700,
    ),
    Font(
        resId = R.font.spline_sans_semibold,
        weight = FontWeight.W600,
    ),
    Font(
        resId = R.font.spline_sans_regular,
        weight = FontWeight.W400,
    ),
)

/**
 * The W600 slot holds the roboto_medium file, so every Roboto SemiBold style below renders with
 * that face.
 */
val Roboto = FontFamily(
    Font(
        resId = R.font.roboto_bold,
        FontWeight.W700,
    ),
    Font(
        resId = R.font.roboto_medium,
        weight = FontWeight.W600,
    ),
    Font(
        resId = R.font.roboto_regular,
        weight = FontWeight.W400,
    ),
)

// Set of Material typography styles to start with
val Typography = Typography(
    bodyLarge = TextStyle(
        fontFamily = FontFamily.Default,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 24.sp,
        letterSpacing = 0.5.sp,
    ),
)

/**
 * Styles that set contentPrimary stay dark whatever content color surrounds them. For an inverted
 * background, use copy(color = contentPrimaryInvert).
 */
val largeTitleBold = TextStyle(
    fontFamily = SplineSans,
    color = contentPrimary,
    fontWeight = FontWeight.W700,
    fontSize = 34.sp,
    lineHeight = 40.sp,
)

/**
 * Shares largeTitleBold's 34 sp text and 40 sp line height; only the weight differs, 400 here
 * against 700.
 */
val largeTitleRegular = TextStyle(
    fontFamily = SplineSans,
    color = contentPrimary,
    fontWeight = FontWeight.W400,
    fontSize = 34.sp,
    lineHeight = 40.sp,
)

/**
 * Uses W600, so it draws with the spline_sans_semibold face; largeTitleBold is the only style here
 * at W700.
 */
val title1Bold = TextStyle(
    fontFamily = SplineSans,
    color = contentPrimary,
    fontWeight = FontWeight.W600,
    fontSize = 28.sp,
    lineHeight = 32.sp,
)

val title1Regular = TextStyle(
    fontFamily = SplineSans,
    color = contentPrimary,
    fontWeight = FontWeight.W400,
    fontSize = 28.sp,
    lineHeight = 32.sp,
)

/**
 * A 24 sp line height over 22 sp text leaves 2 sp of leading, the tightest ratio among the title
 * styles.
 */
val title2Bold = TextStyle(
    fontFamily = SplineSans,
    color = contentPrimary,
    fontWeight = FontWeight.W600,
    fontSize = 22.sp,
    lineHeight = 24.sp,
)

val title2Regular = TextStyle(
    fontFamily = SplineSans,
    color = contentPrimary,
    fontWeight = FontWeight.W400,
    fontSize = 22.sp,
    lineHeight = 24.sp,
)

/**
 * Title3 keeps title2's 24 sp line height with smaller 20 sp text, so switching between them
 * changes glyph size but not row height.
 */
val title3SemiBold = TextStyle(
    fontFamily = SplineSans,
    color = contentPrimary,
    fontWeight = FontWeight.W600,
    fontSize = 20.sp,
    lineHeight = 24.sp,
)

val title3Regular = TextStyle(
    fontFamily = SplineSans,
    color = contentPrimary,
    fontWeight = FontWeight.W400,
    fontSize = 20.sp,
    lineHeight = 24.sp,
)

/**
 * Headline and body share 17 sp text but differ in family and line height: SplineSans on 20 sp
 * here, Roboto on 24 sp for body.
 */
val headlineSemiBold = TextStyle(
    fontFamily = SplineSans,
    color = contentPrimary,
    fontWeight = FontWeight.W600,
    fontSize = 17.sp,
    lineHeight = 20.sp,
)

val headlineRegular = TextStyle(
    fontFamily = SplineSans,
    color = contentPrimary,
    fontWeight = FontWeight.W400,
    fontSize = 17.sp,
    lineHeight = 20.sp,
)

val bodySemiBold = TextStyle(
    fontFamily = Roboto,
    color = contentPrimary,
    fontWeight = FontWeight.W600,
    fontSize = 17.sp,
    lineHeight = 24.sp,
)

val bodyRegular = TextStyle(
    fontFamily = Roboto,
    color = contentPrimary,
    fontWeight = FontWeight.W400,
    fontSize = 17.sp,
    lineHeight = 24.sp,
)

/**
 * 15 sp on 20 sp at W600; subheadlineEmphasized repeats these metrics and weight but sets no
 * color.
 */
val subHeadlineSemiBold = TextStyle(
    fontFamily = Roboto,
    color = contentPrimary,
    fontWeight = FontWeight.W600,
    fontSize = 15.sp,
    lineHeight = 20.sp,
)

val subHeadlineRegular = TextStyle(
    fontFamily = Roboto,
    color = contentPrimary,
    fontWeight = FontWeight.W400,
    fontSize = 15.sp,
    lineHeight = 20.sp,
)

val footnoteSemiBold = TextStyle(
    fontFamily = Roboto,
    color = contentPrimary,
    fontWeight = FontWeight.W600,
    fontSize = 13.sp,
    lineHeight = 16.sp,
)

val footnoteRegular = TextStyle(
    fontFamily = Roboto,
    color = contentPrimary,
    fontWeight = FontWeight.W400,
    fontSize = 13.sp,
    lineHeight = 16.sp,
)

/**
 * Caption1 and caption2 share a 14 sp line height, so 11 sp caption2 text fills the same row
 * height as 12 sp caption1.
 */
val caption1SemiBold = TextStyle(
    fontFamily = Roboto,
    color = contentPrimary,
    fontWeight = FontWeight.W600,
    fontSize = 12.sp,
    lineHeight = 14.sp,
)

val caption1Regular = TextStyle(
    fontFamily = Roboto,
    color = contentPrimary,
    fontWeight = FontWeight.W400,
    fontSize = 12.sp,
    lineHeight = 14.sp,
)

val caption2SemiBold = TextStyle(
    fontFamily = Roboto,
    color = contentPrimary,
    fontWeight = FontWeight.W600,
    fontSize = 11.sp,
    lineHeight = 14.sp,
)

val caption2Regular = TextStyle(
    fontFamily = Roboto,
    color = contentPrimary,
    fontWeight = FontWeight.W400,
    fontSize = 11.sp,
    lineHeight = 14.sp,
)

/**
 * Sets no color, so text drawn with it takes whatever color the caller or the surrounding content
 * color supplies.
 */
val subheadlineEmphasized = TextStyle(
    fontFamily = Roboto,
    fontWeight = FontWeight.W600,
    fontSize = 15.sp,
    lineHeight = 20.sp,
)
