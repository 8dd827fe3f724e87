/*
 * Bundles a sticker pack's stickers, loaded images, ids, favorite flag and dropdown visibility
 * into one immutable value.
 */
package com.brinotix.stickermaker.ui.screens.packdetails

import com.brinotix.stickermaker.data.repository.categories.ImageItem
import com.brinotix.stickermaker.domain.stickers.model.Sticker
import com.brinotix.stickermaker.domain.stickers.model.StickerPackModel

/**
 * Every field has a default, so StickerPackUiState() is empty, with a blank id and both flags
 * false.
 */
data class StickerPackUiState(
    val stickerList: List<Sticker> = listOf(),
    val model: StickerPackModel = StickerPackModel(),
    val loadedStickers: List<ImageItem> = listOf(),
    val stickerPackId: String = "",
    val isFavorite: Boolean = false,
    val stickerIds: List<String> = listOf(),
    val dropDownVisible: Boolean = false
)
