/*
 * Turns a per-item key function into an index-based one over items.
 */
package com.brinotix.stickermaker.ui.screens.search

public class ItemKeyFunction(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
