/*
 * Describes a sticker pack: its counters, dates stored as strings, tags and the ids of its
 * stickers. The secondary constructor converts a FirebaseStickerPack with nullable fields into
 * this all-non-null form, and getThumbnailStickers picks preview ids from stickersId.
 */
package com.brinotix.stickermaker.domain.stickers.model

import com.brinotix.stickermaker.data.repository.stickers.FirebaseStickerPack

data class StickerPackV2(
    val categoryId: String,
    val datePublished: String,
    val dateUpdate: String,
    val description: String,
    val downloads: Int,
    val id: String,
    val isPrivate: Boolean,
    val likes: Int,
    val name: String,
    val shares: Int,
    val stickersId: List<String>,
    val tags: List<String>,
    val withCreatedStickers: Boolean,
    val withFavoriteStickers: Boolean
) {
    // Missing Firebase fields fall back to empty / zero / false values
    constructor(firebaseStickerPack: FirebaseStickerPack) : this(
        categoryId = firebaseStickerPack.categoryId ?: "",
        datePublished = firebaseStickerPack.datePublished ?: "",
        dateUpdate = firebaseStickerPack.dateUpdate ?: "",
        description = firebaseStickerPack.description ?: "",
        downloads = firebaseStickerPack.downloads ?: 0,
        id = firebaseStickerPack.id ?: "",
        isPrivate = firebaseStickerPack.isPrivate ?: false,
        likes = firebaseStickerPack.likes ?: 0,
        name = firebaseStickerPack.name ?: "",
        shares = firebaseStickerPack.shares ?: 0,
        stickersId = firebaseStickerPack.stickersId ?: listOf(),
        tags = firebaseStickerPack.tags ?: listOf(),
        withCreatedStickers = firebaseStickerPack.withCreatedStickers ?: false,
        withFavoriteStickers = firebaseStickerPack.withFavoriteStickers ?: false
    )

    /**
     * Returns up to the first three sticker ids in list order. Five ids give the first three, two
     * ids give both, and an empty list gives an empty list.
     */
    fun getThumbnailStickers(): List<String> {
        return stickersId.take(n = 3)
    }

}
