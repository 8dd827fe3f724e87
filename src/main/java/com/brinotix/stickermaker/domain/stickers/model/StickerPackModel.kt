/*
 * Holds a pack's favorite flag, loaded stickers and id, defaulting to false and empty values.
 */
package com.brinotix.stickermaker.domain.stickers.model

data class StickerPackModel(
    val isFavorite: Boolean = false,
    val loadedStickers: List<Sticker> = listOf(),
    val packId: String = ""
)
