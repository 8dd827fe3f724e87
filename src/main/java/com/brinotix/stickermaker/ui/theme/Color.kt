package com.brinotix.stickermaker.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Values are ARGB; the leading FF makes every color here fully opaque.
 */
val ContentPrimary = Color(0xFF0A0A0A)
val ContentSecondary = Color(0xFF8F8F8F)
val BackgroundBrand = Color(0xFF22BAFC)
val BackgroundContainer = Color(0xFFF4F4F4)
val BackgroundContainerHigh = Color(0xFFFFFFFF)
val BackgroundContainerLow = Color(0xFFEBEBEB)

val ContentPrimaryInvert = Color(0xFFFFFFFF)
val ContentSecondaryInvert = Color(0xFF7A7A7A)
val ColorGrey12 = Color(0xFF0A0A0A)
