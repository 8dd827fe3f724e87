/*
 * Returns the stickers repository's Flow of whether the pack with the given id is a favorite,
 * unchanged and without suspending.
 */
package com.brinotix.stickermaker.domain.stickers

import com.brinotix.stickermaker.data.repository.stickers.StickersRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetIsStickerPackFavoriteUseCase @Inject constructor(
    private val stickerPackRepository: StickersRepository
) {

    operator fun invoke(packId: String): Flow<Boolean> = stickerPackRepository.stickerPackIsFavorite(packId)

}
