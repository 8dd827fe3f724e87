/*
 * Cleanup result for a Compose DisposableEffect. When disposed, it removes the given observer from
 * the owner's lifecycle so that the observer stops receiving its events.
 */
package com.brinotix.stickermaker.ui.screens.search

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

public class ObserverDisposable(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
