/*
 * Streams the user's favourite sticker packs. Each emitted list of favourite entries is resolved
 * into full packs by looking up each pack id in the repository, then wrapped as StickerPackV2,
 * keeping the entries' order.
 */
package com.brinotix.stickermaker.domain.stickers.favorite

import com.brinotix.stickermaker.data.repository.stickers.StickersRepository
import com.brinotix.stickermaker.domain.stickers.model.StickerPackV2

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetFavoriteStickerPacksUseCase @Inject constructor(
    private val stickersRepository: StickersRepository
) {

    operator fun invoke(): Flow<List<StickerPackV2?>> {
        // Every emission fetches each pack again, one after another, so the cost grows with the
        // number of favourites.
        return stickersRepository.getFavoriteStickerPacksFlow()
            .map { entities ->
                entities.map { entity ->
                    stickersRepository.getItemByDocumentId(entity.packId)
                }
            }
            // Packs that could not be loaded stay as null entries
            .map { packs ->
                packs.map { pack -> pack?.let { StickerPackV2(it) } }
            }
    }
}
