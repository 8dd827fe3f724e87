/*
 * Forwards the given hasRated value unchanged to the meta repository and returns whatever that
 * write returns.
 */
package com.brinotix.stickermaker.domain.rating

import com.brinotix.stickermaker.data.repository.meta.MetaRepository
import javax.inject.Inject

class SetHasRatedUseCase @Inject constructor(
    private val metaRepository: MetaRepository
) {

    suspend operator fun invoke(hasRated: Boolean) = metaRepository.setHasRated(hasRated)

}
