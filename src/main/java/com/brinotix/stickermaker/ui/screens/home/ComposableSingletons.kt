/*
 * Holds a preview lambda that renders the home Content with a fresh HomeUiState, an empty string
 * and empty callbacks, passing the caller's padding straight through.
 */
package com.brinotix.stickermaker.ui.screens.home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

object ComposableSingletons {
    // Home content with the default state and no-op callbacks
    internal val previewContent: @Composable (PaddingValues) -> Unit = { paddingValues ->
        Content(
            HomeUiState(),
            "",
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            paddingValues,
        )
    }
}
