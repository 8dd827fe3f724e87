/*
 * Reads sticker packs from a Firestore collection, fetches their zips and images from Firebase
 * Storage, and keeps favourite packs through a local DAO. Paged browsing in getStickerPacksV2
 * relies on two mutable fields, the last sort key and the last document read. Successive calls
 * with the same key therefore return successive pages of 20, and a new key restarts from the first
 * page. Most reads catch exceptions and return null or an empty list, so a failed read looks like
 * an empty one. Like and download counters use server-side increments that are not awaited.
 */
package com.brinotix.stickermaker.data.repository.stickers

import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.capitalize
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StreamDownloadTask
import com.brinotix.stickermaker.data.database.dao.FavoriteStickerPackDao
import com.brinotix.stickermaker.data.firebase.FirebaseCollection
import com.brinotix.stickermaker.data.repository.categories.ImageItem
import android.util.Log
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.tasks.await

class StickersRepository @Inject constructor(
    private val favoriteStickerPackDao: FavoriteStickerPackDao
) {

    private val firestore = FirebaseFirestore.getInstance()
    private val firebaseStorage = FirebaseStorage.getInstance()
    private val collectionReference = firestore.collection(FirebaseCollection.STICKER_PACKS)

    /**
     * Sort key and cursor shared by every call to getStickerPacksV2; they carry paging position
     * from one call to the next.
     */
    private var previousSortType = ""
    /**
     * Last document of the previous page; while null, the next read starts from the top of the
     * ordering.
     */
    private var lastVisible: DocumentSnapshot? = null

    suspend fun getItemByDocumentId(documentId: String): FirebaseStickerPack? {
        return try {
            // A missing document and a failed read both end as null.
            val firebaseDocument = collectionReference.document(documentId).get().await()
            if (firebaseDocument.exists()) {
                firebaseDocument.toObject(FirebaseStickerPack::class.java)
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Unlike most reads here, failures propagate to the caller; the snapshot carries an open
     * stream of the pack's zip.
     */
    suspend fun getItemZip(documentId: String): StreamDownloadTask.TaskSnapshot {
        return firebaseStorage.reference.child(FirebaseCollection.STICKERS_STORAGE)
            .child("/$documentId").child("/whats_app_stickers.zip").stream.await()
    }

    suspend fun getItemZipTelegram(documentId: String): StreamDownloadTask.TaskSnapshot {
        return firebaseStorage.reference.child(FirebaseCollection.STICKERS_STORAGE)
            .child("/$documentId").child("/telegram_stickers.zip").stream.await()
    }


    /**
     * No limit is set, so every pack whose categoryId matches is returned in one read.
     */
    suspend fun getStickerPacksByCategoryId(categoryId: String): List<FirebaseStickerPack> =
        withContext(Dispatchers.IO) {
            val categoryIdCall = collectionReference.whereEqualTo("categoryId", categoryId)

            return@withContext try {
                categoryIdCall.get().await().toObjects(FirebaseStickerPack::class.java)
            } catch (e: Exception) {
                listOf()
            }
        }

    fun getFavoriteStickerPacksFlow(): Flow<List<FavoriteStickerPackEntity>> =
        favoriteStickerPackDao.getFavoriteStickerPacksFlow()

    suspend fun addFavoriteStickerPack(stickerPackId: String) {
        favoriteStickerPackDao.insertPack(
            FavoriteStickerPackEntity(
                packId = stickerPackId
            )
        )
    }

    suspend fun removeFavoriteStickerPack(packId: String) {
        favoriteStickerPackDao.removeById(packId)
    }

    suspend fun getStickerPacksV2(sortTypeReference: String): List<FirebaseStickerPack> =
        withContext(Dispatchers.IO) {
            // A cursor taken under one ordering would start the page at the wrong place under
            // another, so changing the key drops it. For example, a call with likes followed by
            // one with downloads makes the second call read the first 20 by downloads.
            if (previousSortType != sortTypeReference) {
                lastVisible = null
                previousSortType = sortTypeReference
            }

            val getItems = collectionReference
                .orderBy(sortTypeReference, Query.Direction.DESCENDING)
                .limit(20)
                .run {
                    // With no cursor the plain first-page query runs; otherwise reading starts
                    // just after the last document seen.
                    lastVisible?.let {
                        startAfter(it)
                    } ?: this
                }

            return@withContext try {
                val next = getItems.get().await()
                // When a page comes back empty, last() throws and the catch returns an empty list.
                // The cursor keeps its old value, so the next call repeats the same query.
                lastVisible = next.documents.last()
                next.toObjects(FirebaseStickerPack::class.java)
            } catch (e: Exception) {
                listOf()
            }
        }

    /**
     * capitalize upper-cases the first character in the current locale, so "cat" searches names
     * from "Cat" to "Cat~". Because '~' sorts after ASCII letters and digits, "Cats" falls in
     * range; the rest of the name is still matched case-sensitively.
     */
    @OptIn(ExperimentalTextApi::class)
    suspend fun getStickerPacksV2Predicate(predicate: String): List<FirebaseStickerPack> =
        withContext(Dispatchers.IO) {
            // Prefix match on the name field. Search has no next page, so every call, the same
            // term again included, reads the first matches.
            val getItems =
                collectionReference.whereGreaterThanOrEqualTo("name",
                    predicate.capitalize(androidx.compose.ui.text.intl.Locale.current))
                    .whereLessThanOrEqualTo("name",
                        predicate.capitalize(androidx.compose.ui.text.intl.Locale.current) + "~")
                    .limit(20)
            return@withContext try {
                val item = getItems.get().await()
                item.toObjects(FirebaseStickerPack::class.java)
            } catch (e: Exception) {
                listOf()
            }
        }

    /**
     * True when at least one row exists for the pack, so duplicate rows still read as a single
     * favourite.
     */
    fun stickerPackIsFavorite(packId: String): Flow<Boolean> =
        favoriteStickerPackDao.getItemCountByPackId(packId).map { it >= 1 }

    suspend fun getImageByIdV3(imageId: String, packId: String, isThumbnail: Boolean): ImageItem? {

        return withContext(Dispatchers.IO) {

            // The suffix picks the thumbnail file. For image a1 in pack p, the path is
            // p/a1_100x100.png under the stickers folder, and p/a1.png otherwise.
            val size = "_100x100".takeIf { isThumbnail } ?: ""
            try {
                firebaseStorage.reference.child(FirebaseCollection.STICKERS_STORAGE)
                    .child("/$packId")
                    .child("/$imageId$size.png")
                    .stream.await().apply {
                        Log.e("StickerMakerDebug", "Downloaded imageId: {${totalByteCount}}")
                    }.let {
                        // The item holds the open stream snapshot itself, with the fixed text
                        // "url" as its second argument.
                        ImageItem(imageId,
                            "url",
                            packId,
                            it
                        )
                    }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    suspend fun getImageById(imageId: String, packId: String, isThumbnail: Boolean): ImageItem? {

        return withContext(Dispatchers.IO) {

            val size = "_100x100".takeIf { isThumbnail } ?: ""
            try {
                firebaseStorage.reference.child(FirebaseCollection.STICKERS_STORAGE)
                    .child("/$packId")
                    .child("/$imageId$size.png")
                    .downloadUrl.await()
                    .let {
                        // Resolves a download link instead of reading bytes, so the image data is
                        // fetched later from that link.
                        ImageItem(imageId,
                            it.toString(),
                            packId
                        )
                    }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    }

    fun likeStickerPack(packId: String, increment: Boolean) {
        try {
            val item = collectionReference.document(packId)
            // The increment is applied on the server, so concurrent likes add up instead of
            // overwriting. The returned Task is not awaited, so the catch only sees errors raised
            // while building the call.
            item.update(mapOf("likes" to FieldValue.increment(if (increment) 1L else -1L)))
        } catch (e: Exception) {
        }
    }

    fun updateDownloadCount(packId: String) {
        try {
            val item = collectionReference.document(packId)
            // Adds one download on the server per call; repeated calls for the same pack each
            // count.
            item.update(mapOf("downloads" to FieldValue.increment(1L)))
        } catch (e: Exception) {
        }
    }
}
