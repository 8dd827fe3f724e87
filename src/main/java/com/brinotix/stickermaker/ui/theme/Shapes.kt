/*
 * Rounded shapes matching CustomCornerRadius; Compose clamps the corner size to half the shorter
 * side, so 360 dp draws a pill outline.
 */
package com.brinotix.stickermaker.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object Shapes {
    val roundedCornerMid = RoundedCornerShape(16.dp)
    val roundedCornerFull = RoundedCornerShape(360.dp)
}
