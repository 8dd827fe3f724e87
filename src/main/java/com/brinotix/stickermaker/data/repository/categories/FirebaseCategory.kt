/*
 * Shape of a Firestore document; @DocumentId puts the document's id into uuid, and defaults on
 * every field give a no-argument constructor.
 */
package com.brinotix.stickermaker.data.repository.categories

import com.google.firebase.firestore.DocumentId

data class FirebaseCategory(
    @DocumentId
    val uuid: String? = "",
    val colorHex: String? = "",
    val downloads: Int? = 0,
    val id: String? = "",
    val image: String? = "",
    val name: String? = ""
)
