package com.brinotix.stickermaker.domain.main

import com.brinotix.stickermaker.domain.categories.StickerCategory
import com.brinotix.stickermaker.domain.sorting.SortType

/**
 * Model representing the main application state
 */
data class MainModel(
    val sortTypes: List<SortType>,
    val categories: List<StickerCategory>,
    val showRatingDialog: Boolean
)
