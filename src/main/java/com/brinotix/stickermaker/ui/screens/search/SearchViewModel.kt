/*
 * Runs the search screen: once created it loads the categories and then fetches each one's image,
 * and on request it searches sticker packs by the text held in the shared SearchInputHolder. Every
 * change goes through update with copy on one StateFlow of SearchUiState, so the screen always
 * sees a whole snapshot.
 */
package com.brinotix.stickermaker.ui.screens.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brinotix.stickermaker.domain.categories.GetCategoriesUseCase
import com.brinotix.stickermaker.domain.images.GetImageByIdUseCase
import com.brinotix.stickermaker.domain.stickers.GetStickerPacksByNameUseCase
import com.brinotix.stickermaker.domain.stickers.model.SearchResult
import com.brinotix.stickermaker.ui.screens.home.SearchInputHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SearchViewModel @Inject constructor(
    private val getCategoriesUseCase: GetCategoriesUseCase,
    private val getImageByIdUseCase: GetImageByIdUseCase,
    private val getStickerPacksByNameUseCase: GetStickerPacksByNameUseCase,
    val searchInputHolder: SearchInputHolder,
) : ViewModel() {

    /**
     * Kept private so only this class writes state, while uiState is the read-only view the screen
     * collects.
     */
    private val _uiState: MutableStateFlow<SearchUiState> = MutableStateFlow(SearchUiState())

    val uiState: StateFlow<SearchUiState> = _uiState

    init {
        viewModelScope.launch {
            _uiState.update { currentState ->
                currentState.copy(
                    isLoading = false,
                    categories = getCategoriesUseCase.invoke()
                )
            }
            // Must follow the categories update in the same coroutine, because it iterates
            // uiState.value.categories, which would still be the empty default if called earlier.
            fetchCategoriesImages()
        }
    }

    fun onClearClick() {
        searchInputHolder.clearInput()
        _uiState.update { currentState ->
            currentState.copy(
                loadedItems = emptyList(),
                searchState = SearchResult.Initial
            )
        }
    }

    fun onInitialSearch() {
        // Searches only before any search or after a clear, so a finished search is not repeated.
        if (uiState.value.searchState is SearchResult.Initial) {
            onSearchClick()
        }
    }

    fun onSearchClick() {
        // Blank or whitespace-only input is ignored and leaves the state unchanged.
        if (searchInputHolder.searchInput.value.isBlank()) return
        viewModelScope.launch {
            _uiState.update { currentState ->
                currentState.copy(
                    searchState = SearchResult.InProgress
                )
            }
            val searchResult = getStickerPacksByNameUseCase.invoke(searchInputHolder.searchInput.value)
            // Only a Success replaces loadedItems, so other results keep the packs already shown.
            if (searchResult is SearchResult.Success){
                _uiState.update { currentState ->
                    currentState.copy(
                        loadedItems = searchResult.packList
                    )
                }
            }
            _uiState.update { currentState ->
                currentState.copy(
                    searchState = searchResult
                )
            }
        }
    }

    private suspend fun fetchCategoriesImages() {
        uiState.value.categories.forEach {
            val image = getImageByIdUseCase.getCategoryImageById(it.image)
            if (image != null) {
                // Images are appended one at a time, so the list grows as each arrives. A category
                // whose image is null is skipped, so positions need not line up with categories.
                _uiState.update { currentState ->
                    currentState.copy(
                        loadedCategoryImages = currentState.loadedCategoryImages + image
                    )
                }
            }
        }
    }

}
