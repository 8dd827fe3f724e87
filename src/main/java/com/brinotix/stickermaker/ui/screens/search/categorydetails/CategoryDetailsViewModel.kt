/*
 * Loads a category's sticker packs and then their thumbnail images, publishing each step through
 * one state flow. fetchCategoryStickerPacks runs in viewModelScope: it stores the packs, clears
 * loaded images, then calls fetchStickerPackImages for each pack, which appends every image as it
 * arrives.
 */
package com.brinotix.stickermaker.ui.screens.search.categorydetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brinotix.stickermaker.domain.images.GetImageByIdUseCase
import com.brinotix.stickermaker.domain.stickers.GetCategoryStickerPacksUseCase
import com.brinotix.stickermaker.domain.stickers.model.StickerPackV2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CategoryDetailsViewModel @Inject constructor(
    private val getCategoryStickerPacksUseCase: GetCategoryStickerPacksUseCase,
    private val getImageByIdUseCase: GetImageByIdUseCase
) : ViewModel() {
    /**
     * Only this view model writes the state; screens read it through uiState.
     */
    private val _uiState = MutableStateFlow(CategoryDetailsUiState())
    val uiState: StateFlow<CategoryDetailsUiState> = _uiState

    fun fetchCategoryStickerPacks(categoryId: String) {
        viewModelScope.launch {
            val result = getCategoryStickerPacksUseCase(categoryId)
            _uiState.update {
                it.copy(stickerPacks = result, loadedImages = emptyList())
            }
            // Packs are shown before any image loads, and images of an earlier fetch are dropped.
            // Images then load one by one, in pack and thumbnail order.
            result.forEach {
                fetchStickerPackImages(it)
            }
        }
    }

    private suspend fun fetchStickerPackImages(stickerPack: StickerPackV2) {
        // Each lookup suspends until it finishes before the next one starts, so a slow image
        // delays all later ones.
        stickerPack.getThumbnailStickers().forEach { id ->
            val imageItem =
                getImageByIdUseCase.getStickerImageById(id, stickerPack.id, true)
            // A null lookup adds nothing, so loadedImages can hold fewer items than there are
            // thumbnails.
            imageItem?.let {
                _uiState.update { uiState ->
                    uiState.copy(loadedImages = uiState.loadedImages + imageItem)
                }
            }
        }
    }
}
