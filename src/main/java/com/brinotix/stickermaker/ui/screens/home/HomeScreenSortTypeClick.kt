/*
 * Function object that passes the tapped sort type to the home view model's sort handler.
 */
package com.brinotix.stickermaker.ui.screens.home

import com.brinotix.stickermaker.domain.sorting.SortType

class HomeScreenSortTypeClick(
    private val receiver: HomeScreenViewModel,
) : (SortType) -> Unit {
    override fun invoke(
        sortType: SortType,
    ) {
        receiver.onSortTypeClick(
            sortType,
        )
    }
}
