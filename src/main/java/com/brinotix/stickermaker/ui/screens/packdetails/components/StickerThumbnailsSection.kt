/*
 * Draws a pack's stickers as a grid that is not lazy: every row is composed at once, one row per
 * group of ids. Each cell is a fixed-size box, tagged for tests, that hands the pack id and
 * sticker id to PicassoImage.
 */
package com.brinotix.stickermaker.ui.screens.packdetails.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.brinotix.stickermaker.ui.screens.home.PicassoImage

/**
 * The pack's stickers, three to a row, each thumbnail loaded from Storage as Home's cards load
 * theirs.
 */
@Composable
fun StickerThumbnailsSection(
    stickerIds: List<String>,
    stickerPackId: String,
) {
    Column(
        modifier = Modifier.padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Seven ids give rows of 3, 3 and 1. An empty list gives no rows, leaving only the
        // Column's vertical padding.
        stickerIds.chunked(3).forEach { rowIds ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                rowIds.forEach {
                    Box(
                        modifier = Modifier
                            .size(100.dp)
                            .testTag("sticker_thumbnail"),
                        contentAlignment = Alignment.Center,
                    ) {
                        PicassoImage(stickerPackId, it)
                    }
                }
            }
        }
    }
}
