/*
 * Supplies the fixed, ordered list of sort options: Popular, New, then Favorite.
 */
package com.brinotix.stickermaker.domain.sorting

import javax.inject.Inject

class GetSortTypesUseCase @Inject constructor() {
    operator fun invoke() = listOf(
        SortType.Popular,
        SortType.New,
        SortType.Favorite
    )
}
