/*
 * A lazy-list item that shows the no-results label and routes that label's explore-categories
 * action to the given clear callback.
 */
package com.brinotix.stickermaker.ui.screens.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class NoResultsFoundItem(
    private val onClearClick: () -> Unit,
) {
    @Composable
    fun LazyItemScope.invoke() {
        NoResultsFoundLabel(onExploreCategoriesClick = onClearClick)
    }
}
