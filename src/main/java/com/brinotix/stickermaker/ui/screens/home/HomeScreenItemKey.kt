/*
 * Turns a per-item key function into an index-based one for lazy lists; the index must fall within
 * items.
 */
package com.brinotix.stickermaker.ui.screens.home

class HomeScreenItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(
        index: Int,
    ): Any? =
        key(
            items[index],
        )
}
