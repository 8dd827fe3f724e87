/*
 * Renders one sticker pack taken from a mixed item list as a lazy list item, wiring its get and
 * open click callbacks.
 */
package com.brinotix.stickermaker.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.brinotix.stickermaker.domain.stickers.model.StickerPackV2
import com.brinotix.stickermaker.ui.navigation.StickerPackNavDetails

class HomeScreenStickerPackItem(
    private val items: List<Any?>,
    private val onGetStickerPackClick: (String) -> Unit,
    private val onStickerPackClick: (StickerPackNavDetails) -> Unit,
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        // The cast requires the item at this index to be a StickerPackV2; any other type throws
        // ClassCastException, so callers must pass only indices of sticker pack items.
        val stickerPack = items[index] as StickerPackV2
        StickerPackComponent(
            pack = stickerPack,
            onGetStickerPackClick = onGetStickerPackClick,
            onStickerPackClick = onStickerPackClick,
        )
    }
}
