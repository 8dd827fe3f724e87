/*
 * Handles both choices on the notifications prompt: skipping returns at once, while enabling first
 * stores the setting through the use case.
 */
package com.brinotix.stickermaker.ui.screens.notifications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brinotix.stickermaker.domain.notifications.SetNotificationsEnabledUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class EnableNotificationsViewModel @Inject constructor(
    private val setNotificationsEnabledUseCase: SetNotificationsEnabledUseCase
) : ViewModel() {

    /**
     * Leaves without storing anything, so the screen is offered again on a later start.
     */
    fun nextTimeClick(onComplete: () -> Unit) {
        onComplete()
    }

    fun onNotificationsEnabled(onComplete: () -> Unit) {
        viewModelScope.launch {
            setNotificationsEnabledUseCase()
            // Runs only after the use case call returns, so the caller moves on only once the
            // setting is stored.
            onComplete()
        }
    }
}
