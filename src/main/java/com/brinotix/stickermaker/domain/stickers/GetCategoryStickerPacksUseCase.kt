/*
 * Fetches one category's sticker packs and wraps each in a StickerPackV2.
 */
package com.brinotix.stickermaker.domain.stickers

import com.brinotix.stickermaker.data.repository.stickers.StickersRepository
import com.brinotix.stickermaker.domain.stickers.model.StickerPackV2
import javax.inject.Inject

class GetCategoryStickerPacksUseCase @Inject constructor(
    private val stickersRepository: StickersRepository
) {

    suspend operator fun invoke(categoryId: String) = stickersRepository
        .getStickerPacksByCategoryId(categoryId)
        .map { StickerPackV2(it!!) }

}
