/*
 * Holds the home screen's state as one StateFlow of HomeUiState, which the use cases change
 * through copy updates. At creation, one coroutine runs three steps in order: the notification
 * check, the main model, then the category images. A separate coroutine loads sticker packs at the
 * same time. Paging appends each page and stops after an empty one. A sort change cancels the
 * tracked load, clears the list and loads again.
 */
package com.brinotix.stickermaker.ui.screens.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brinotix.stickermaker.domain.images.GetImageByIdUseCase
import com.brinotix.stickermaker.domain.main.GetMainModelUseCase
import com.brinotix.stickermaker.domain.notifications.GetShouldShowPushNotificationsUseCase
import com.brinotix.stickermaker.domain.sorting.SortType
import com.brinotix.stickermaker.domain.stickers.GetStickerPacksUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class HomeScreenViewModel @Inject constructor(
    private val getMainModelUseCase: GetMainModelUseCase,
    private val getStickerPacksUseCase: GetStickerPacksUseCase,
    private val getImageByIdUseCase: GetImageByIdUseCase,
    private val getShouldShowPushNotificationsUseCase: GetShouldShowPushNotificationsUseCase,
    val searchInputHolder: SearchInputHolder
) : ViewModel() {

	private val _uiState: MutableStateFlow<HomeUiState> = MutableStateFlow(HomeUiState())

	val uiState: StateFlow<HomeUiState> = _uiState

	/**
	 * Holds only the most recent sticker load.
	 */
	private var jobs: Job? = null

	init {
		viewModelScope.launch {
			loadShouldShowNotifications()
			fetchUiState()
			// Reads categories from uiState, so it must follow fetchUiState; before that the list
			// is empty.
			fetchCategoriesImages()
		}
		// Runs alongside the block above, so packs may arrive before categories.
		loadStickers()
	}

	private suspend fun fetchUiState() {
		val data = getMainModelUseCase()
		_uiState.update {
			it.copy(
				isLoading = false,
				sortTypes = data.sortTypes,
				categories = data.categories,
				showRatingDialog = data.showRatingDialog
			)
		}
	}

	fun onSearchInputFieldChange(input: String) {
		searchInputHolder.onInputChange(input)
	}

	private suspend fun fetchCategoriesImages() {
		uiState.value.categories.forEach {
			val categoryImage = getImageByIdUseCase.getCategoryImageById(it.image)
			// Images that return null are skipped, so loadedCategoryImages can be shorter than
			// categories.
			if (categoryImage != null) {
				_uiState.update { currentState ->
					currentState.copy(
						loadedCategoryImages = currentState.loadedCategoryImages + categoryImage
					)
				}
			}
		}
	}

	fun onRatingDialogDismiss() {
		_uiState.update {
			it.copy(showRatingDialog = false)
		}
	}

	fun loadMoreStickerPacks() {
		// A page still loading is not asked for again, so jobs always holds the load that a sort
		// change must cancel.
		if (!uiState.value.hasMoreStickers || jobs?.isActive == true) {
			return
		}
		loadStickers()
	}

	fun onSortTypeClick(sortType: SortType) {
		if (sortType == uiState.value.selectedSortType) return
		// Cancels the old sort's pending load before the list is cleared, so its page is not
		// appended to the new sort's list.
		jobs?.cancel()
		_uiState.update {
			it.copy(
				stickerPacks = listOf(),
				selectedSortType = sortType
			)
		}
		loadStickers()
	}

	private fun loadStickers() {
		jobs = viewModelScope.launch {
			// The sort type is read when the load starts, which is after onSortTypeClick has
			// stored the new one.
			val data = getStickerPacksUseCase(uiState.value.selectedSortType)
			// With pages of 20, 20 and then 0, the list holds 40 packs and hasMoreStickers becomes
			// false, which blocks further loads.
			_uiState.update {
				it.copy(
					stickerPacks = it.stickerPacks + data,
					hasMoreStickers = data.isNotEmpty()
				)
			}
		}
	}

	private suspend fun loadShouldShowNotifications() {
		if (getShouldShowPushNotificationsUseCase()) {
			_uiState.update {
				it.copy(uiEvent = HomeUiEvent.ShowPushNotificationsScreen)
			}
		}
	}

	/**
	 * Clearing the event keeps the screen from acting on it again when it collects the state once
	 * more.
	 */
	fun onUiEventConsumed() {
		_uiState.update { currentState ->
			currentState.copy(uiEvent = null)
		}
	}
}
