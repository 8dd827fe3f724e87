/*
 * Represents a pack search's state: not started, running, no matches, or found StickerPackV2
 * packs.
 */
package com.brinotix.stickermaker.domain.stickers.model

sealed class SearchResult {
    data object Initial : SearchResult()
    data object InProgress : SearchResult()
    data object Empty : SearchResult()
    data class Success(val packList: List<StickerPackV2>) : SearchResult()
}
