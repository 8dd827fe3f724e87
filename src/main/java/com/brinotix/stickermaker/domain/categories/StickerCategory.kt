/*
 * Domain category record whose fields are never null and default to zero or an empty string.
 */
package com.brinotix.stickermaker.domain.categories

import com.brinotix.stickermaker.data.repository.categories.FirebaseCategory

data class StickerCategory(
    val downloads: Int = 0,
    val colorHex: String = "",
    val id: String = "",
    val name: String = "",
    val image: String = ""
) {
    /**
     * Arguments map by position in declaration order, so each null source field becomes its
     * default. For example, null downloads becomes 0.
     */
    constructor(firebaseCategory: FirebaseCategory) : this(
        firebaseCategory.downloads ?: 0,
        firebaseCategory.colorHex ?: "",
        firebaseCategory.id ?: "",
        firebaseCategory.name ?: "",
        firebaseCategory.image ?: "",
    )
}
