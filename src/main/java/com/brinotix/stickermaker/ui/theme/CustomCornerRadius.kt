/*
 * Corner radii in dp, using the same 16 and 360 values that Shapes uses.
 */
package com.brinotix.stickermaker.ui.theme

import androidx.compose.ui.unit.dp

object CustomCornerRadius {
    val full = 360.dp
    val mid = 16.dp
}
