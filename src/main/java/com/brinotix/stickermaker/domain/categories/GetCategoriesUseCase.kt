/*
 * Fetches every category from the repository and converts each record to a StickerCategory, whose
 * constructor replaces missing fields with zero or empty strings.
 */
package com.brinotix.stickermaker.domain.categories

import com.brinotix.stickermaker.data.repository.categories.CategoriesRepository
import javax.inject.Inject

class GetCategoriesUseCase @Inject constructor (
    private val categoriesRepository: CategoriesRepository
) {
    suspend operator fun invoke(): List<StickerCategory> {
        val firebaseCategories = categoriesRepository.getCategories()
        return firebaseCategories.map { StickerCategory(it) }
    }
}
