/*
 * Renders one category row of a lazy list. Given an index, it picks the category and looks up its
 * loaded image in uiState by matching the image id. A click passes the category's id, name and
 * image URL as navigation details to onCategoryClick.
 */
package com.brinotix.stickermaker.ui.screens.search

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brinotix.stickermaker.domain.categories.StickerCategory
import com.brinotix.stickermaker.ui.navigation.CategoryDetailsNavDetails

public class CategoryItemContent(
    private val items: List<StickerCategory>,
    private val uiState: SearchUiState,
    private val onCategoryClick: (CategoryDetailsNavDetails) -> Unit,
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        // items[index] throws when the index is outside 0 until items.size, so the list's item
        // count must match items.
        val category = items[index]
        // The image is looked up again on each click, so the latest uiState is used. With no
        // match, item is null and imageUrl falls back to an empty string.
        CategoryRow(
            modifier = Modifier.padding(horizontal = 8.dp),
            category = category,
            item = uiState.loadedCategoryImages.find { it.id == category.image },
            onClick = {
                onCategoryClick(
                    CategoryDetailsNavDetails(
                        categoryId = category.id,
                        imageUrl = uiState.loadedCategoryImages
                            .find { it.id == category.image }?.imageUrl ?: "",
                        title = category.name,
                    )
                )
            },
        )
    }
}
