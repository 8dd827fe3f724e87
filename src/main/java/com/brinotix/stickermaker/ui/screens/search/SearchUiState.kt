/*
 * Holds everything the search screen draws as one immutable value, which the view model replaces
 * through copy instead of changing fields.
 */
package com.brinotix.stickermaker.ui.screens.search

import com.brinotix.stickermaker.data.repository.categories.ImageItem
import com.brinotix.stickermaker.domain.categories.StickerCategory
import com.brinotix.stickermaker.domain.stickers.model.SearchResult
import com.brinotix.stickermaker.domain.stickers.model.StickerPackV2

/**
 * The defaults describe the idle start: not loading, no data yet, and SearchResult.Initial.
 */
data class SearchUiState(
    val isLoading: Boolean = false,
    val categories: List<StickerCategory> = emptyList(),
    val loadedCategoryImages: List<ImageItem> = emptyList(),
    val loadedItems: List<StickerPackV2> = emptyList(),
    val searchState: SearchResult = SearchResult.Initial,
)
