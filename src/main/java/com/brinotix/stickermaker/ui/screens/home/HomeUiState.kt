/*
 * Immutable snapshot of the home screen: sticker packs, sort options, categories, loaded category
 * images, bitmaps cached by string key, an optional event, and flags for loading, errors, further
 * pages and the rating dialog.
 */
package com.brinotix.stickermaker.ui.screens.home

import android.graphics.Bitmap
import com.brinotix.stickermaker.data.repository.categories.ImageItem
import com.brinotix.stickermaker.domain.categories.StickerCategory
import com.brinotix.stickermaker.domain.sorting.SortType
import com.brinotix.stickermaker.domain.stickers.model.StickerPackV2

data class HomeUiState(
    val stickerPacks: List<StickerPackV2> = emptyList(),
    val isLoading: Boolean = true,
    val sortTypes: List<SortType> = emptyList(),
    val hasMoreStickers: Boolean = true,
    val loadedCategoryImages: List<ImageItem> = emptyList(),
    val isError: Boolean = false,
    val selectedSortType: SortType = SortType.Popular,
    val categories: List<StickerCategory> = emptyList(),
    val uiEvent: HomeUiEvent? = null,
    val cachedImages: Map<String, Bitmap> = emptyMap(),
    val showRatingDialog: Boolean = false
)
