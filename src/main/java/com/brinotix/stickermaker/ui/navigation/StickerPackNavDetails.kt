/*
 * Immutable holder for one sticker pack's id, title, description and sticker count.
 */
package com.brinotix.stickermaker.ui.navigation

data class StickerPackNavDetails(
    val id: String,
    val title: String,
    val description: String,
    val stickerAmount: Int,
)
