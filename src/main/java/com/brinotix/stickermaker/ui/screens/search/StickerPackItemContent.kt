/*
 * Renders one sticker pack in a lazy list. The pack at the given index is drawn by
 * StickerPackComponent, which receives both click callbacks unchanged.
 */
package com.brinotix.stickermaker.ui.screens.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.brinotix.stickermaker.domain.stickers.model.StickerPackV2
import com.brinotix.stickermaker.ui.navigation.StickerPackNavDetails
import com.brinotix.stickermaker.ui.screens.home.StickerPackComponent

public class StickerPackItemContent(
    private val items: List<StickerPackV2>,
    private val onGetStickerPackClick: (String) -> Unit,
    private val onStickerPackClick: (StickerPackNavDetails) -> Unit,
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        // items[index] throws when the index is outside the list, so the lazy list's item count
        // must equal items.size.
        StickerPackComponent(
            pack = items[index],
            onGetStickerPackClick = onGetStickerPackClick,
            onStickerPackClick = onStickerPackClick,
        )
    }
}
