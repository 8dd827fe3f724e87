/*
 * Sort options, each carrying the field name that sticker packs are ordered by.
 */
package com.brinotix.stickermaker.domain.sorting

sealed class SortType(val reference: String) {
    data object Popular : SortType("downloads")
    data object New : SortType("dateUpdate")
    data object Favorite : SortType("likes")
}
