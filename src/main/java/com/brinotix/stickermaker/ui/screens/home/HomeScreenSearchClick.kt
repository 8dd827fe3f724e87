/*
 * Wraps a search callback so it runs only when the current search input holds at least one
 * non-whitespace character.
 */
package com.brinotix.stickermaker.ui.screens.home

import androidx.compose.runtime.State

class HomeScreenSearchClick(
    private val onSearchClick: () -> Unit,
    private val searchInput: State<String>,
) : () -> Unit {
    override fun invoke() {
        if (searchInput.value.isNotBlank()) {
            onSearchClick()
        }
    }
}
