package com.brinotix.stickermaker.ui.screens.home

/**
 * One-off events carried in HomeUiState.uiEvent until the screen calls onUiEventConsumed.
 */
sealed class HomeUiEvent {
    data object ShowPushNotificationsScreen : HomeUiEvent()
}
