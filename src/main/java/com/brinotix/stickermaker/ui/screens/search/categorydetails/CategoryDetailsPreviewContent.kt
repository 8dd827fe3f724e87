package com.brinotix.stickermaker.ui.screens.search.categorydetails

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.brinotix.stickermaker.ui.navigation.CategoryDetailsNavDetails

// Screen content filled with sample data and no-op callbacks
internal val categoryDetailsPreviewContent = @Composable { paddingValues: PaddingValues ->
    Content(
        CategoryDetailsUiState(),
        {},
        {},
        {},
        CategoryDetailsNavDetails(
            categoryId = "1",
            imageUrl = "https://www.example.com/image.jpg",
            title = "Category"
        )
    )
}
