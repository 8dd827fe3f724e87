/*
 * Unfavouriting a pack removes it from the repository's favourites and then sets its like flag to
 * false.
 */
package com.brinotix.stickermaker.domain.stickers.favorite

import com.brinotix.stickermaker.data.repository.stickers.StickersRepository

import javax.inject.Inject

class RemoveFavoriteStickerPackUseCase @Inject constructor(
    private val stickerPackRepository: StickersRepository
) {

    suspend operator fun invoke(packId: String) {
        stickerPackRepository.removeFavoriteStickerPack(packId)
        // Not reached if the removal throws.
        stickerPackRepository.likeStickerPack(packId, false)
    }
}
