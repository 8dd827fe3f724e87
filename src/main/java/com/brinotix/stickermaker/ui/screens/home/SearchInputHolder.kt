/*
 * Keeps the search text in one StateFlow shared through a single injected instance; onInputChange
 * and clearInput write it, and observers read searchInput.
 */
package com.brinotix.stickermaker.ui.screens.home

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Singleton
class SearchInputHolder @Inject constructor() {
    private val _searchInput = MutableStateFlow("")
    /**
     * Same flow, typed read-only so outside code cannot set it.
     */
    val searchInput: StateFlow<String> = _searchInput

    fun onInputChange(input: String) {
        _searchInput.value = input
    }

    fun clearInput() {
        _searchInput.value = ""
    }
}
