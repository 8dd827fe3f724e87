/*
 * Defines the app's palette as ARGB constants, all fully opaque; colorGrey12 holds the same value
 * as contentPrimary, and contentPrimaryInvert the same as backgroundContainerHigh.
 */
package com.brinotix.stickermaker.ui.theme

import androidx.compose.ui.graphics.Color

val contentPrimary = Color(0xFF0A0A0A)
val contentSecondary = Color(0xFF8F8F8F)
val backgroundBrand = Color(0xFF22BAFC)
val backgroundContainer = Color(0xFFF4F4F4)
val backgroundContainerHigh = Color(0xFFFFFFFF)
val backgroundContainerLow = Color(0xFFEBEBEB)

val contentPrimaryInvert = Color(0xFFFFFFFF)
val contentSecondaryInvert = Color(0xFF7A7A7A)
val colorGrey12 = Color(0xFF0A0A0A)
