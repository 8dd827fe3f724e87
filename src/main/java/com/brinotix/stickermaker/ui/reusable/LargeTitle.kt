/*
 * Draws a screen title as one row: an optional 34 dp image fetched with Coil from a URL, an 8 dp
 * gap, then the text in the bold large-title style and primary content colour, inside a padded
 * box.
 */
package com.brinotix.stickermaker.ui.reusable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Size
import com.brinotix.stickermaker.ui.theme.contentPrimary
import com.brinotix.stickermaker.ui.theme.largeTitleBold

@Composable
fun LargeTitle(
    text: String,
    startImageUrl: String? = null,
) {
    // The two padding calls add up: the first puts 16 dp on the start and end sides, the second
    // adds 16 dp below, so the title is inset from the sides and spaced from what follows.
    Box(
        modifier = Modifier
            .padding(
                horizontal = 16.dp,
                vertical = 0.dp,
            )
            .padding(
                start = 0.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = 16.dp,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Centering vertically lines the image up with the middle of the text when their heights
        // differ.
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With a null startImageUrl neither the image nor the spacer is emitted, so the text
            // begins right at the start padding.
            startImageUrl?.let {
                // The URL doubles as the memory cache key, and the request decodes the image at 34
                // by 34 pixels while the view shows it at 34 dp.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(it)
                        .memoryCachePolicy(CachePolicy.ENABLED)
                        .memoryCacheKey(it)
                        .size(Size(34, 34))
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(34.dp),
                )

                Spacer(modifier = Modifier.width(8.dp))
            }

            Text(
                text = text,
                color = contentPrimary,
                style = largeTitleBold,
            )
        }
    }
}
