/*
 * Fetches a sticker pack's zip archive and picks the repository call by isTelegram.
 */
package com.brinotix.stickermaker.domain.stickers

import com.brinotix.stickermaker.data.repository.stickers.StickersRepository
import javax.inject.Inject

class GetStickerPackZipUseCase @Inject constructor(
    private val stickerPackRepository: StickersRepository
) {

    /**
     * When isTelegram is true the Telegram-specific zip call is used; otherwise the default one.
     */
    suspend fun getItemZip(documentId: String, isTelegram: Boolean) = if (isTelegram) {
        stickerPackRepository.getItemZipTelegram(documentId)
    } else {
        stickerPackRepository.getItemZip(documentId)
    }

}
