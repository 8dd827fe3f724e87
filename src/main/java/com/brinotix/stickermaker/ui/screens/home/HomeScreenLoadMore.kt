/*
 * Function object that asks the home view model to load more sticker packs when invoked.
 */
package com.brinotix.stickermaker.ui.screens.home

class HomeScreenLoadMore(
    private val receiver: HomeScreenViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.loadMoreStickerPacks()
    }
}
