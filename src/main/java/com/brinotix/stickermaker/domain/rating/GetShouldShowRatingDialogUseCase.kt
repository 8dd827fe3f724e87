/*
 * Decides whether to show the rating dialog: true exactly when the stored meta record's hasRated
 * flag is false.
 */
package com.brinotix.stickermaker.domain.rating

import com.brinotix.stickermaker.data.repository.meta.MetaRepository
import javax.inject.Inject

class GetShouldShowRatingDialogUseCase @Inject constructor(
    private val metaRepository: MetaRepository
) {

    suspend operator fun invoke() = !metaRepository.getMeta().hasRated

}
