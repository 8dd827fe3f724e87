/*
 * Searches sticker packs by a text predicate, wraps each hit in StickerPackV2, and reports the
 * outcome as a SearchResult.
 */
package com.brinotix.stickermaker.domain.stickers

import com.brinotix.stickermaker.data.repository.stickers.StickersRepository
import com.brinotix.stickermaker.domain.stickers.model.SearchResult
import com.brinotix.stickermaker.domain.stickers.model.StickerPackV2
import javax.inject.Inject

class GetStickerPacksByNameUseCase @Inject constructor(
    private val stickersRepository: StickersRepository
) {

    suspend operator fun invoke(predicate: String) = stickersRepository
        .getStickerPacksV2Predicate(predicate)
        .map(::StickerPackV2)
        .let { searchResultList ->
            if (searchResultList.isEmpty()) {
                // An empty list, such as when nothing matches the predicate, becomes Empty rather
                // than a Success holding no items.
                SearchResult.Empty
            } else {
                SearchResult.Success(searchResultList)
            }
        }

}
