/*
 * A key function that ignores its argument and always returns null for any item.
 */
package com.brinotix.stickermaker.ui.screens.search

public object NullKeyFunction : (Any?) -> Any? {
    override fun invoke(p1: Any?): Nothing? = null
}
