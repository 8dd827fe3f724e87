/*
 * Names of the Firestore collections and Storage folders the repositories read.
 */
package com.brinotix.stickermaker.data.firebase

object FirebaseCollection {
    val CATEGORIES = "Categories"
    val STICKER_PACKS = "StickerPacks"
    val CATEGORIES_STORAGE = "Categories"
    val STICKERS_STORAGE = "StickerPacks"
}
