/*
 * Detailed category with its sticker packs. Unlike the other fields, image may be null.
 */
package com.brinotix.stickermaker.domain.categories

import com.brinotix.stickermaker.domain.stickers.model.StickerPackV2

data class StickerCategoryFull(
    val id: String = "",
    val title: String = "",
    val image: String? = "",
    val stickerPacks: List<StickerPackV2> = emptyList()
)
