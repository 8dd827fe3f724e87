/*
 * Draws a 48dp rounded square that shows a filled or outlined heart icon and calls onClick when
 * tapped. It holds no toggle state, so the icon changes only when the caller passes a new
 * isFavorite value after handling the click.
 */
package com.brinotix.stickermaker.ui.screens.packdetails.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.brinotix.stickermaker.R
import com.brinotix.stickermaker.ui.theme.CustomCornerRadius
import com.brinotix.stickermaker.ui.theme.backgroundContainer

@Composable
fun FavoriteButton(
    onClick: () -> Unit,
    isFavorite: Boolean,
) {
    Box(
        modifier = Modifier
            .size(48.dp)
            .clip(RoundedCornerShape(CustomCornerRadius.mid))
            .clickable(onClick = onClick)
            .background(
                color = backgroundContainer,
                shape = RoundedCornerShape(CustomCornerRadius.mid)
            ),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(
                if (isFavorite) {
                    R.drawable.ic_heart_fill
                } else {
                    R.drawable.ic_heart
                }
            ),
            contentDescription = null,
        )
    }
}
