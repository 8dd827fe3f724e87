/*
 * Pairs a sticker id with the Firebase Storage stream-download snapshot of its image.
 */
package com.brinotix.stickermaker.domain.stickers.model

import com.google.firebase.storage.StreamDownloadTask

data class Sticker(
    val id: String,
    val image: StreamDownloadTask.TaskSnapshot
)
