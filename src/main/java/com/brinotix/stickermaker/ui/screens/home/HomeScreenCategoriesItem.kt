/*
 * Holds a home UI state snapshot and two click callbacks, and renders them as the categories
 * section inside a lazy list item.
 */
package com.brinotix.stickermaker.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.brinotix.stickermaker.ui.navigation.CategoryDetailsNavDetails

class HomeScreenCategoriesItem(
    private val homeUiState: HomeUiState,
    private val onCategoryClick: (CategoryDetailsNavDetails) -> Unit,
    private val onAllCategoriesClick: () -> Unit,
) {
    @Composable
    fun LazyItemScope.Content() {
        // Category data and loaded images are both read from the snapshot given at construction,
        // so a new state needs a new instance.
        CategoriesSection(
            categories = homeUiState.categories,
            loadedCategoryImages = homeUiState.loadedCategoryImages,
            onCategoryClick = onCategoryClick,
            onAllCategoriesClick = onAllCategoriesClick,
        )
    }
}
