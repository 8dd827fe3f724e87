/*
 * My-stickers screen state: not loading by default, with a pack list that may hold null entries.
 */
package com.brinotix.stickermaker.ui.screens.mystickers

import com.brinotix.stickermaker.domain.stickers.model.StickerPackV2

data class MyStickersUiState(
    val isLoading: Boolean = false,
    val stickerPacks: List<StickerPackV2?> = emptyList()
)
