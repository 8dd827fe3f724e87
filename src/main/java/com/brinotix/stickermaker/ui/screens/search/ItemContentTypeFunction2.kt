/*
 * Turns a per-item content-type function into an index-based one over items.
 */
package com.brinotix.stickermaker.ui.screens.search

public class ItemContentTypeFunction2(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
