/*
 * Reads sticker categories from Firestore and thumbnail download URLs from Firebase Storage,
 * mapping documents to FirebaseCategory. The list and image lookups run on the IO dispatcher and
 * turn any exception into an empty list or null, while the single-category lookup lets exceptions
 * reach the caller.
 */
package com.brinotix.stickermaker.data.repository.categories

import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.brinotix.stickermaker.data.firebase.FirebaseCollection
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * Firebase instances are fetched at construction, so Firebase must already be initialized.
 */
class CategoriesRepository @Inject constructor() {

    private val firestore: FirebaseFirestore = FirebaseFirestore.getInstance()
    private val firebaseStorage: FirebaseStorage = FirebaseStorage.getInstance()
    private val collectionReference: CollectionReference = firestore.collection(FirebaseCollection.CATEGORIES)
    private val storageReference: StorageReference = firebaseStorage.reference

    /**
     * Returns null for a missing document; it runs on the caller's dispatcher and does not catch
     * network errors.
     */
    suspend fun getCategoryById(id: String): FirebaseCategory? {
        val document = collectionReference.document(id)
        return document.get().await()?.let {
            if (it.exists()) it.toObject(FirebaseCategory::class.java) else null
        }
    }

    suspend fun getCategories(): List<FirebaseCategory> = withContext(Dispatchers.IO) {
        try {
            val result = collectionReference.get().await()
            // Documents that map to null are dropped, so the list may be shorter than the
            // collection.
            result?.documents?.mapNotNull { document ->
                document.toObject(FirebaseCategory::class.java)
            } ?: emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    suspend fun getImageById(imageId: String): String? {
        return withContext(Dispatchers.IO) {
            try {
                // For imageId "abc" the path is Categories/abc_100x100.png.
                val imageRef = storageReference.child(
                    "${FirebaseCollection.CATEGORIES_STORAGE}/${imageId}_100x100.png"
                )
                // A missing file makes this throw, which the catch below turns into null.
                val url = imageRef.downloadUrl.await()
                url.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
