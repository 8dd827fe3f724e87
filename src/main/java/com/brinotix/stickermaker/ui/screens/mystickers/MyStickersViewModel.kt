/*
 * Publishes the favorite sticker packs as screen state: on creation it collects the use case's
 * flow and copies each emission into the state the UI observes.
 */
package com.brinotix.stickermaker.ui.screens.mystickers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brinotix.stickermaker.domain.stickers.favorite.GetFavoriteStickerPacksUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MyStickersViewModel @Inject constructor(
    private val getFavoriteStickerPacksUseCase: GetFavoriteStickerPacksUseCase,
) : ViewModel() {

    private val _uiState = MutableStateFlow(MyStickersUiState())
    val uiState: StateFlow<MyStickersUiState> = _uiState

    init {
        viewModelScope.launch {
            // Collection runs in viewModelScope, so it stops when the ViewModel is cleared; update
            // copies the current state and keeps its other fields.
            getFavoriteStickerPacksUseCase()
                .collect { stickerPacks ->
                    _uiState.update { it.copy(stickerPacks = stickerPacks) }
                }
        }
    }
}
