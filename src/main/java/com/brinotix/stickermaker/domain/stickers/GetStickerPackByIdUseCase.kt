/*
 * Looks up one sticker pack by its document id and wraps it in a StickerPackV2.
 */
package com.brinotix.stickermaker.domain.stickers

import com.brinotix.stickermaker.data.repository.stickers.StickersRepository
import com.brinotix.stickermaker.domain.stickers.model.StickerPackV2
import javax.inject.Inject

class GetStickerPackByIdUseCase @Inject constructor(
    private val stickersRepository: StickersRepository
) {

    /**
     * A null lookup result skips the wrapper and yields null.
     */
    suspend operator fun invoke(itemId: String) = stickersRepository.getItemByDocumentId(itemId)?.let(::StickerPackV2)

}
