/*
 * Forwards each text change as input to the view model's search input holder.
 */
package com.brinotix.stickermaker.ui.screens.search

private class SearchInputChangeListener(
    private val viewModel: SearchViewModel,
) : (String) -> Unit {
    override fun invoke(input: String) {
        viewModel.searchInputHolder.onInputChange(input = input)
    }
}
