/*
 * Favouriting a pack adds it to the repository's favourites and then sets its like flag to true.
 */
package com.brinotix.stickermaker.domain.stickers.favorite

import com.brinotix.stickermaker.data.repository.stickers.StickersRepository

import javax.inject.Inject

class AddFavoriteStickerPackUseCase @Inject constructor(
    private val stickerPackRepository: StickersRepository
) {

    suspend operator fun invoke(stickerPackId: String) {
        stickerPackRepository.addFavoriteStickerPack(stickerPackId)
        // Skipped if the favourite insert throws.
        stickerPackRepository.likeStickerPack(stickerPackId, true)
    }
}
