/*
 * Loads a Firebase Storage image as a bitmap through Glide and writes it into a Compose state, so
 * any UI reading that state recomposes with the new image.
 */
package com.brinotix.stickermaker.ui.screens.home

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import com.bumptech.glide.Glide
import com.google.firebase.storage.StorageReference

class HomeScreenPicassoBitmapLoad(
    private val context: Context,
    private val imageRef: StorageReference,
    private val myBitmap: MutableState<Bitmap>,
) {
    suspend fun load() {

        try {
            val bitmap = Glide
                .with(context)
                .asBitmap()
                .load(imageRef)
                .submit()

            // get() blocks the calling thread until the load finishes; any exception, including a
            // failed load, is caught below.
            myBitmap.value = bitmap.get()
        }
        catch (e: Exception) {
            // A failed load leaves the current bitmap unchanged
        }
    }
}
