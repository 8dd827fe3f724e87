/*
 * Downloads sticker pack zip archives from Firebase Storage as streams. Each method builds a path
 * under the STICKERS_STORAGE folder, then a subfolder named by documentId, then a zip file name.
 * It suspends until the stream task finishes, and a failed download surfaces as an exception from
 * await.
 */
package com.brinotix.stickermaker.data.repository.stickers

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StreamDownloadTask
import com.brinotix.stickermaker.data.firebase.FirebaseCollection
import javax.inject.Inject
import kotlinx.coroutines.tasks.await

class StickersTestingRepository @Inject constructor() {

    private val firestore = FirebaseFirestore.getInstance()
    private val firebaseStorage = FirebaseStorage.getInstance()

    suspend fun getItemZip(documentId: String): StreamDownloadTask.TaskSnapshot {
        val zipRef = firebaseStorage.reference.child(FirebaseCollection.STICKERS_STORAGE)
            .child("/$documentId")
            .child("/whats_app_stickers.zip")

        val streamTask = zipRef.stream
        // The caller reads the archive bytes from the returned snapshot's stream.
        return streamTask.await()
    }

    suspend fun getItemZipTelegram(documentId: String): StreamDownloadTask.TaskSnapshot {
        val zipRef = firebaseStorage.reference.child(FirebaseCollection.STICKERS_STORAGE)
            .child("/$documentId")
            .child("/telegram_stickers.zip")

        val streamTask = zipRef.stream
        return streamTask.await()
    }

    suspend fun getStickerPackZip(
        documentId: String,
        isTelegramPack: Boolean
    ): StreamDownloadTask.TaskSnapshot {
        // For documentId "abc", a Telegram pack resolves to abc/abc_telegram.zip, and any other
        // pack resolves to abc/abc_whatsapp.zip.
        val stickerPackFormat = if (isTelegramPack) "telegram" else "whatsapp"
        val zipRef = firebaseStorage.reference.child(FirebaseCollection.STICKERS_STORAGE)
            .child("/$documentId")
            .child("/${documentId}_$stickerPackFormat.zip")

        val streamTask = zipRef.stream
        return streamTask.await()
    }

}
