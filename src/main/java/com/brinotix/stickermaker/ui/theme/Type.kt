package com.brinotix.stickermaker.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.brinotix.stickermaker.R

/**
 * Compose picks the Font whose weight matches the style; a weight outside W400/W600/W700 falls
 * back to the nearest one registered here.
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
 * The medium file is registered as W600, so every W600 Roboto style renders with it.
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
 * Styles that set ContentPrimary stay dark whatever content color surrounds them. For an inverted
 * background, use copy(color = ContentPrimaryInvert).
 */
val LargeTitleBold = TextStyle(
    fontFamily = SplineSans,
    color = ContentPrimary,
    fontWeight = FontWeight.W700,
    fontSize = 34.sp,
    lineHeight = 40.sp,
)

val LargeTitleRegular = TextStyle(
    fontFamily = SplineSans,
    color = ContentPrimary,
    fontWeight = FontWeight.W400,
    fontSize = 34.sp,
    lineHeight = 40.sp,
)

val Title1Bold = TextStyle(
    fontFamily = SplineSans,
    color = ContentPrimary,
    fontWeight = FontWeight.W600,
    fontSize = 28.sp,
    lineHeight = 32.sp,
)

val Title1Regular = TextStyle(
    fontFamily = SplineSans,
    color = ContentPrimary,
    fontWeight = FontWeight.W400,
    fontSize = 28.sp,
    lineHeight = 32.sp,
)

val Title2Bold = TextStyle(
    fontFamily = SplineSans,
    color = ContentPrimary,
    fontWeight = FontWeight.W600,
    fontSize = 22.sp,
    lineHeight = 24.sp,
)

val Title2Regular = TextStyle(
    fontFamily = SplineSans,
    color = ContentPrimary,
    fontWeight = FontWeight.W400,
    fontSize = 22.sp,
    lineHeight = 24.sp,
)

val Title3SemiBold = TextStyle(
    fontFamily = SplineSans,
    color = ContentPrimary,
    fontWeight = FontWeight.W600,
    fontSize = 20.sp,
    lineHeight = 24.sp,
)

val Title3Regular = TextStyle(
    fontFamily = SplineSans,
    color = ContentPrimary,
    fontWeight = FontWeight.W400,
    fontSize = 20.sp,
    lineHeight = 24.sp,
)

val HeadlineSemiBold = TextStyle(
    fontFamily = SplineSans,
    color = ContentPrimary,
    fontWeight = FontWeight.W600,
    fontSize = 17.sp,
    lineHeight = 20.sp,
)

val HeadlineRegular = TextStyle(
    fontFamily = SplineSans,
    color = ContentPrimary,
    fontWeight = FontWeight.W400,
    fontSize = 17.sp,
    lineHeight = 20.sp,
)

val BodySemiBold = TextStyle(
    fontFamily = Roboto,
    color = ContentPrimary,
    fontWeight = FontWeight.W600,
    fontSize = 17.sp,
    lineHeight = 24.sp,
)

val BodyRegular = TextStyle(
    fontFamily = Roboto,
    color = ContentPrimary,
    fontWeight = FontWeight.W400,
    fontSize = 17.sp,
    lineHeight = 24.sp,
)

val SubHeadlineSemiBold = TextStyle(
    fontFamily = Roboto,
    color = ContentPrimary,
    fontWeight = FontWeight.W600,
    fontSize = 15.sp,
    lineHeight = 20.sp,
)

val SubHeadlineRegular = TextStyle(
    fontFamily = Roboto,
    color = ContentPrimary,
    fontWeight = FontWeight.W400,
    fontSize = 15.sp,
    lineHeight = 20.sp,
)

val FootnoteSemiBold = TextStyle(
    fontFamily = Roboto,
    color = ContentPrimary,
    fontWeight = FontWeight.W600,
    fontSize = 13.sp,
    lineHeight = 16.sp,
)

val FootnoteRegular = TextStyle(
    fontFamily = Roboto,
    color = ContentPrimary,
    fontWeight = FontWeight.W400,
    fontSize = 13.sp,
    lineHeight = 16.sp,
)

val Caption1SemiBold = TextStyle(
    fontFamily = Roboto,
    color = ContentPrimary,
    fontWeight = FontWeight.W400,
    fontSize = 12.sp,
    lineHeight = 14.sp,
)

val Caption1Regular = TextStyle(
    fontFamily = Roboto,
    color = ContentPrimary,
    fontWeight = FontWeight.W400,
    fontSize = 12.sp,
    lineHeight = 14.sp,
)

val Caption2SemiBold = TextStyle(
    fontFamily = Roboto,
    color = ContentPrimary,
    fontWeight = FontWeight.W600,
    fontSize = 11.sp,
    lineHeight = 14.sp,
)

val Caption2Regular = TextStyle(
    fontFamily = Roboto,
    color = ContentPrimary,
    fontWeight = FontWeight.W400,
    fontSize = 11.sp,
    lineHeight = 14.sp,
)

/**
 * With no color set, the text takes the surrounding LocalContentColor, so it adapts to whatever
 * container it sits in.
 */
val SubheadlineEmphasized = TextStyle(
    fontFamily = Roboto,
    fontWeight = FontWeight.W600,
    fontSize = 15.sp,
    lineHeight = 20.sp,
)
