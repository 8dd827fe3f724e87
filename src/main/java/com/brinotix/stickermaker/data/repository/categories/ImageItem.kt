/*
 * Links an image URL to its pack id, optionally with a Firebase Storage stream-download snapshot.
 */
package com.brinotix.stickermaker.data.repository.categories

import com.google.firebase.storage.StreamDownloadTask

data class ImageItem(
    val id: String,
    val imageUrl: String,
    val packId: String,
    val stream: StreamDownloadTask.TaskSnapshot? = null
)
