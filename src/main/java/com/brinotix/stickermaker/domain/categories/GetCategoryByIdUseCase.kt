/*
 * Looks up one category by id and builds a StickerCategoryFull, resolving its image reference with
 * a second repository call.
 */
package com.brinotix.stickermaker.domain.categories

import com.brinotix.stickermaker.data.repository.categories.CategoriesRepository
import javax.inject.Inject

class GetCategoryByIdUseCase @Inject constructor(
    private val categoriesRepository: CategoriesRepository
) {
    suspend operator fun invoke(categoryId: String): StickerCategoryFull {
        val categoryFirebase = categoriesRepository.getCategoryById(categoryId)

        // If the id is not found, the result is an all-default object rather than null, so an
        // empty id marks a missing category.
        return if (categoryFirebase == null) {
            StickerCategoryFull()
        } else {
            StickerCategoryFull(
                id = categoryFirebase.id ?: "",
                title = categoryFirebase.name ?: "",
                image = categoryFirebase.image?.let { categoriesRepository.getImageById(it) },
                stickerPacks = listOf()
            )
        }
    }
}
