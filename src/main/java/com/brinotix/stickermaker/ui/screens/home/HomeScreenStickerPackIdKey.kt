/*
 * Key function for lazy lists that identifies each sticker pack by its id, which must be unique
 * within a list because Compose requires distinct keys.
 */
package com.brinotix.stickermaker.ui.screens.home

import com.brinotix.stickermaker.domain.stickers.model.StickerPackV2

object HomeScreenStickerPackIdKey : (StickerPackV2) -> Any? {
    override fun invoke(
        stickerPack: StickerPackV2,
    ): Any? =
        stickerPack.id
}
