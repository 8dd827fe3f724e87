package com.brinotix.stickermaker.data.repository.stickers

/**
 * Pairs a local id, which defaults to 0, with the favorited pack's packId.
 */
data class FavoriteStickerPackEntity(
    val id: Long = 0,
    val packId: String
)
