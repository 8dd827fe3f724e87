/*
 * Draws a pill-shaped, brand-coloured chip that shows the given text in upper case and calls
 * onClick when tapped; its size comes from the text plus its padding.
 */
package com.brinotix.stickermaker.ui.reusable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brinotix.stickermaker.ui.theme.Shapes
import com.brinotix.stickermaker.ui.theme.backgroundBrand
import com.brinotix.stickermaker.ui.theme.contentPrimaryInvert
import com.brinotix.stickermaker.ui.theme.footnoteSemiBold
import java.util.Locale

@Composable
fun BlueChipButton(
    text: String,
    onClick: () -> Unit
) {
    // Clipping comes before clickable so the press ripple stays inside the rounded pill rather
    // than filling the rectangular bounds.
    val modifier = Modifier
        .clip(Shapes.roundedCornerFull)
        .clickable { onClick() }
        .background(
            color = backgroundBrand,
            shape = Shapes.roundedCornerFull
        )
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Locale.ROOT keeps the casing the same on every device, so a Turkish locale cannot turn
        // "i" into a dotted capital.
        val upperText = text.uppercase(Locale.ROOT)
        Text(
            text = upperText,
            modifier = Modifier.padding(
                horizontal = 20.dp,
                vertical = 6.dp
            ),
            color = contentPrimaryInvert,
            style = footnoteSemiBold
        )
    }
}


@Preview
@Composable
private fun BlueChipButtonPreview() {
    // The label renders as "GET".
    BlueChipButton(
        text = "Get",
        onClick = {}
    )
}
