/*
 * A content-type function that ignores its argument and always returns null.
 */
package com.brinotix.stickermaker.ui.screens.search

public object NullContentTypeFunction : (Any?) -> Any? {
    override fun invoke(p1: Any?): Nothing? = null
}
