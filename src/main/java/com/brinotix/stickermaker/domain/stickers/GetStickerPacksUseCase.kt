/*
 * Loads sticker packs ordered by the given SortType and wraps each in a StickerPackV2.
 */
package com.brinotix.stickermaker.domain.stickers

import com.brinotix.stickermaker.data.repository.stickers.StickersRepository
import com.brinotix.stickermaker.domain.sorting.SortType
import com.brinotix.stickermaker.domain.stickers.model.StickerPackV2
import javax.inject.Inject

class GetStickerPacksUseCase @Inject constructor(
    private val stickersRepository: StickersRepository
) {

    /**
     * The sort key sent is the type's reference, so SortType.New sends dateUpdate.
     */
    suspend operator fun invoke(sortType: SortType) = stickersRepository.getStickerPacksV2(sortType.reference)
        .map(::StickerPackV2)

}
