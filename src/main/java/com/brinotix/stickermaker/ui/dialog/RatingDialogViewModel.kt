/*
 * Lets the rating dialog record that the user has rated the app, storing the flag through
 * SetHasRatedUseCase.
 */
package com.brinotix.stickermaker.ui.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brinotix.stickermaker.domain.rating.SetHasRatedUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class RatingDialogViewModel @Inject constructor(
    private val setHasRatedUseCase: SetHasRatedUseCase
): ViewModel() {

    fun openGooglePlayStore() {
        // The flag is set in viewModelScope, so it is cancelled if the ViewModel is cleared before
        // it runs.
        viewModelScope.launch {
            // Only marks the app as rated
            setHasRatedUseCase(true)
        }
    }

}
