/*
 * When invoked, has the view model store the enabled setting, then run the given callback.
 */
package com.brinotix.stickermaker.ui.screens.notifications

internal class NotificationsEnabledAction(
    private val viewModel: EnableNotificationsViewModel,
    private val onNextTimeClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        viewModel.onNotificationsEnabled(onNextTimeClick)
    }
}
