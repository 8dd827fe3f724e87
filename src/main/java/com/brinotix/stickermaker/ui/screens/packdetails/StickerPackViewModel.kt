/*
 * Keeps the state of a sticker pack detail screen in one StateFlow. fetchData starts two
 * coroutines: one keeps collecting the pack's favorite flag, and one loads its sticker ids once.
 * onFavoriteClick reads the id and flag from that state, so fetchData must run first.
 */
package com.brinotix.stickermaker.ui.screens.packdetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brinotix.stickermaker.domain.stickers.GetIsStickerPackFavoriteUseCase
import com.brinotix.stickermaker.domain.stickers.GetStickerPackByIdUseCase
import com.brinotix.stickermaker.domain.stickers.favorite.AddFavoriteStickerPackUseCase
import com.brinotix.stickermaker.domain.stickers.favorite.RemoveFavoriteStickerPackUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class StickerPackViewModel @Inject constructor(
    private val getStickerPackByIdUseCase: GetStickerPackByIdUseCase,
    private val addFavoriteStickerPackUseCase: AddFavoriteStickerPackUseCase,
    private val removeFavoriteStickerPackUseCase: RemoveFavoriteStickerPackUseCase,
    private val getIsStickerPackFavoriteUseCase: GetIsStickerPackFavoriteUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow(StickerPackUiState())
    val uiState: StateFlow<StickerPackUiState> = _uiState

    fun onFavoriteClick() {
        // Before fetchData sets it, this is the StickerPackUiState default.
        val stickerPackId = uiState.value.stickerPackId
        viewModelScope.launch {
            // This method never sets isFavorite itself; within this class only the collector in
            // fetchData changes it.
            if (uiState.value.isFavorite) {
                removeFavoriteStickerPackUseCase(stickerPackId)
            } else {
                addFavoriteStickerPackUseCase(stickerPackId)
            }
        }
    }

    fun fetchData(itemId: String) {
        viewModelScope.launch {
            // Collection lasts until viewModelScope is cancelled, so each further fetchData call
            // adds another collector.
            getIsStickerPackFavoriteUseCase(itemId).collect { isFavorite ->
                _uiState.update { it.copy(stickerPackId = itemId, isFavorite = isFavorite) }
            }
        }

        viewModelScope.launch {
            val stickerPack = getStickerPackByIdUseCase(itemId)
            // A null pack leaves stickerIds unchanged.
            stickerPack?.let { stickerPack ->
                _uiState.update {
                    it.copy(
                        stickerPackId = itemId,
                        stickerIds = stickerPack.stickersId
                    )
                }
            }
        }
    }

    fun changeDropDownVisibility(visible: Boolean) {
        _uiState.update { it.copy(dropDownVisible = visible) }
    }
}
