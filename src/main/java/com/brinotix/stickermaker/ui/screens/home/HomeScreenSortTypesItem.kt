/*
 * Renders the sort-type row as a lazy list item from a fixed UI state snapshot, passing the
 * available types, the selected one and the click callback.
 */
package com.brinotix.stickermaker.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.brinotix.stickermaker.domain.sorting.SortType

class HomeScreenSortTypesItem(
    private val homeUiState: HomeUiState,
    private val onSortTypeClick: (SortType) -> Unit,
) {
    @Composable
    fun LazyItemScope.Content() {
        SortTypesRow(
            sortTypes = homeUiState.sortTypes,
            onSortTypeClick = onSortTypeClick,
            selectedSortType = homeUiState.selectedSortType,
        )
    }
}
