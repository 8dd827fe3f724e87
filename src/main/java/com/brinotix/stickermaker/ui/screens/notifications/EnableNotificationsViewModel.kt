package com.brinotix.stickermaker.ui.screens.notifications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brinotix.stickermaker.domain.notifications.SetNotificationsEnabledUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

class EnableNotificationsViewModel @Inject constructor(
    private val setNotificationsEnabledUseCase: SetNotificationsEnabledUseCase
) : ViewModel() {

    fun onNotificationsEnabled(onComplete: () -> Unit) {
        viewModelScope.launch {
            // onComplete runs only after this call returns; if it throws, onComplete is never
            // called.
            setNotificationsEnabledUseCase()
            onComplete()
        }
    }
}
