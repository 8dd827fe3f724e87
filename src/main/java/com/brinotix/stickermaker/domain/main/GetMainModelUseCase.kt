/*
 * Builds the main screen's MainModel by calling three use cases in turn (categories, then sort
 * types, then whether to show the rating dialog) and bundling their results. If any call throws,
 * the exception propagates and no model is returned.
 */
package com.brinotix.stickermaker.domain.main

import com.brinotix.stickermaker.domain.categories.GetCategoriesUseCase
import com.brinotix.stickermaker.domain.rating.GetShouldShowRatingDialogUseCase
import com.brinotix.stickermaker.domain.sorting.GetSortTypesUseCase

import javax.inject.Inject

/**
 * UseCase for getting the main screen model with all necessary data
 */
class GetMainModelUseCase @Inject constructor(
    private val getCategoriesUseCase: GetCategoriesUseCase,
    private val getSortTypesUseCase: GetSortTypesUseCase,
    private val getShouldShowRatingDialogUseCase: GetShouldShowRatingDialogUseCase
) {

    /**
     * Each call finishes before the next starts, so the total wait is the sum of all three.
     */
    suspend operator fun invoke(): MainModel {
        val categories = getCategoriesUseCase()
        val sortTypes = getSortTypesUseCase()
        val showRatingDialog = getShouldShowRatingDialogUseCase()
        
        return MainModel(
            sortTypes = sortTypes,
            categories = categories,
            showRatingDialog = showRatingDialog
        )
    }
}
