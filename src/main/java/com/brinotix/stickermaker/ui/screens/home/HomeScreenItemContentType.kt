/*
 * Turns a per-item content-type function into an index-based one by looking up the item at that
 * index.
 */
package com.brinotix.stickermaker.ui.screens.home

class HomeScreenItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * An index outside items throws IndexOutOfBoundsException.
     */
    override fun invoke(
        index: Int,
    ): Any? =
        contentType(
            items[index],
        )
}
