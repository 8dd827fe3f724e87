package com.brinotix.stickermaker.ui.screens.home

// Default content type for lazy items: none
object HomeScreenNullItemKey : (Any?) -> Nothing? {
    /**
     * Ignores the item, so every item maps to the same null.
     */
    override fun invoke(
        item: Any?,
    ): Nothing? =
        null
}
