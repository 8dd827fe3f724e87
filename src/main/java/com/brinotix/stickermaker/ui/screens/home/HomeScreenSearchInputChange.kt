/*
 * Forwards each change of the search text field to the home view model.
 */
package com.brinotix.stickermaker.ui.screens.home

class HomeScreenSearchInputChange(
    private val receiver: HomeScreenViewModel,
) : (String) -> Unit {
    override fun invoke(
        input: String,
    ) {
        receiver.onSearchInputFieldChange(
            input,
        )
    }
}
