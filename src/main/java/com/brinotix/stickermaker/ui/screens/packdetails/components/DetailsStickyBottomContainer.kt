/*
 * Renders a full-width bottom bar: a faint divider above a row holding the favorite toggle and a
 * stretched "Download Pack" button. It keeps no state of its own; both click callbacks and the
 * isFavorite flag are passed straight through from the caller, so the heart shows whatever the
 * caller supplies on each recomposition.
 */
package com.brinotix.stickermaker.ui.screens.packdetails.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.brinotix.stickermaker.ui.reusable.BlueRoundedButton

@Composable
fun DetailsStickyBottomContainer(
    onDownloadPackClick: () -> Unit,
    onFavoriteClick: () -> Unit,
    isFavorite: Boolean,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Black at 5% alpha draws a barely visible line separating the bar from the content above
        // it.
        Divider(
            color = Color.Black.copy(alpha = 0.05f)
        )

        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // The row's own start and end padding is zero, so the 16dp spacers alone set the
            // horizontal margins around and between the two buttons.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 32.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Spacer(Modifier.width(16.dp))
                FavoriteButton(
                    onClick = onFavoriteClick,
                    isFavorite = isFavorite,
                )

                Spacer(Modifier.width(16.dp))

                // weight(1f) gives the button all width left after the 48dp favorite button and
                // three 16dp spacers; on a 360dp-wide screen that is 360 - 48 - 48 = 264dp.
                BlueRoundedButton(
                    modifier = Modifier.weight(1f),
                    onClick = onDownloadPackClick,
                    text = "Download Pack"
                )

                Spacer(Modifier.width(16.dp))
            }
        }

    }
}
