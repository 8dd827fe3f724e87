/*
 * Wraps a callback as a function object that forwards each invocation.
 */
package com.brinotix.stickermaker.ui.screens.notifications

internal class LauncherResultCallback(
    private val onNextTimeClick: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onNextTimeClick()
    }
}
