/*
 * Draws a 48dp-high clickable button with rounded corners, filled with the brand colour and
 * showing centred semibold text in the inverted content colour. The preview shows it stretched
 * across a padded white box.
 */
package com.brinotix.stickermaker.ui.reusable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brinotix.stickermaker.ui.theme.CustomCornerRadius
import com.brinotix.stickermaker.ui.theme.backgroundBrand
import com.brinotix.stickermaker.ui.theme.bodySemiBold
import com.brinotix.stickermaker.ui.theme.contentPrimaryInvert

/**
 * Rounded button for general click events
 *
 * @param modifier Modifier of parent
 * @param onClick Click event
 * @param text Text showed on button
 */
@Composable
fun BlueRoundedButton(modifier: Modifier = Modifier, onClick: () -> Unit, text: String) {
    // The caller's modifier is applied first, then the height, clip and click handling. Clipping
    // before clickable keeps the press ripple inside the rounded corners.
    Box(
        modifier
            .height(48.dp)
            .clip(RoundedCornerShape(CustomCornerRadius.mid))
            .clickable { onClick() }
            .background(
                backgroundBrand,
                RoundedCornerShape(CustomCornerRadius.mid)
            ),
        contentAlignment = Alignment.Center) {
        // Unless the caller's modifier sets a width, the box wraps this text. Its width is then
        // the text width plus 24dp of padding, and within the 48dp height the text gets 24dp of
        // vertical room.
        Text(
            modifier = Modifier.padding(12.dp),
            text = text,
            color = contentPrimaryInvert,
            textAlign = TextAlign.Center,
            style = bodySemiBold
        )
    }
}

@Composable
@Preview(showBackground = true)
fun BlueRoundedButtonPreview() {
    // The white, padded container lets the brand-coloured button be seen against a background in
    // the preview.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        BlueRoundedButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = {},
            text = "Button"
        )
    }
}
