/*
 * Maps a Firestore sticker pack document onto Kotlin properties. Every field is nullable and has a
 * default, so fields missing from a document read as those defaults, and the class gets the
 * no-argument constructor Firestore's object mapping needs.
 */
package com.brinotix.stickermaker.data.repository.stickers

import com.google.firebase.firestore.DocumentId
import com.google.firebase.firestore.PropertyName

data class FirebaseStickerPack(
    @DocumentId
    val uuid: String? = "",
    val categoryId: String? = "",
    val datePublished: String? = "",
    val dateUpdate: String? = "",
    val description: String? = "",
    val downloads: Int? = 0,
    val id: String? = "",
    @get:PropertyName("isPrivate")
    val isPrivate: Boolean? = false,
    val likes: Int? = 0,
    val name: String? = "",
    val shares: Int? = 0,
    val stickersId: List<String>? = emptyList(),
    val tags: List<String>? = emptyList(),
    val withCreatedStickers: Boolean? = false,
    val withFavoriteStickers: Boolean? = false
)
