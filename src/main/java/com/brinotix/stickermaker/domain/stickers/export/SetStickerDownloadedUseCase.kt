/*
 * Records a download of a sticker pack by passing its id to the repository's download-count
 * update.
 */
package com.brinotix.stickermaker.domain.stickers.export

import com.brinotix.stickermaker.data.repository.stickers.StickersRepository

import javax.inject.Inject

class SetStickerDownloadedUseCase @Inject constructor(
    private val stickersRepository: StickersRepository
) {

    operator fun invoke(packId: String) {
        stickersRepository.updateDownloadCount(packId)
    }
}
