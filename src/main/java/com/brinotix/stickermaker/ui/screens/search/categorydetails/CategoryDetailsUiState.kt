package com.brinotix.stickermaker.ui.screens.search.categorydetails

import com.brinotix.stickermaker.data.repository.categories.ImageItem
import com.brinotix.stickermaker.domain.stickers.model.StickerPackV2

/**
 * Starts empty. loadedImages grows as each thumbnail image arrives, and a new fetch empties it.
 */
data class CategoryDetailsUiState(
    val isLoading: Boolean = false,
    val stickerPacks: List<StickerPackV2> = emptyList(),
    val loadedImages: List<ImageItem> = emptyList()
)
