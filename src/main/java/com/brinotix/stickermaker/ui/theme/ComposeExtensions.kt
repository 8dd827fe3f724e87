/*
 * Turns a hex string given without '#' into a Compose Color; parseColor throws
 * IllegalArgumentException on a malformed string.
 */
package com.brinotix.stickermaker.ui.theme

import androidx.compose.ui.graphics.Color

fun Color.Companion.fromHex(colorString: String): Color {
    return Color(android.graphics.Color.parseColor("#$colorString"))
}
