/*
 * Holds a pack's name, description and stickers, plus a stickerAmount count kept separately from
 * the list.
 */
package com.brinotix.stickermaker.domain.stickers.model

data class StickerPack(
    val name: String,
    val description: String,
    val stickerAmount: Int,
    val stickers: List<Sticker>
)
