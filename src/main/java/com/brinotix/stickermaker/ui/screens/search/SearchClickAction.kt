/*
 * Wraps the search view model's search action as a no-argument callback.
 */
package com.brinotix.stickermaker.ui.screens.search

private class SearchClickAction(
    private val viewModel: SearchViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onSearchClick()
    }
}
