/*
 * Wraps the search view model's clear action as a no-argument callback.
 */
package com.brinotix.stickermaker.ui.screens.search

private class ClearClickAction(
    private val viewModel: SearchViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onClearClick()
    }
}
