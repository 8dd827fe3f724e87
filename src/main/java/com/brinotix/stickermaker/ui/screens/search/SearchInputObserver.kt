/*
 * Links the search input to lifecycle events. On resume it runs the view model's initial search if
 * input is present, and on stop it clears the held input.
 */
package com.brinotix.stickermaker.ui.screens.search

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

private class SearchInputObserver(
    private val viewModel: SearchViewModel,
    private val searchInput: State<String>,
) : LifecycleEventObserver {
    override fun onStateChanged(
        owner: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        // Blank input skips the search: input such as "  " or "" triggers nothing on resume.
        if (event == Lifecycle.Event.ON_RESUME && searchInput.value.isNotBlank()) {
            viewModel.onInitialSearch()
        }
        if (event == Lifecycle.Event.ON_STOP) {
            viewModel.searchInputHolder.clearInput()
        }
    }
}
