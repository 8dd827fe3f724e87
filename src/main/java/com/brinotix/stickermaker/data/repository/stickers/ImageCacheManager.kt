/*
 * Holds ImageItem objects in a process-wide concurrent map keyed by each item's id. Nothing is
 * evicted, and entries last only as long as the singleton instance.
 */
package com.brinotix.stickermaker.data.repository.stickers

import com.brinotix.stickermaker.data.repository.categories.ImageItem
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ImageCacheManager @Inject constructor() {

    private val memoryCache = ConcurrentHashMap<String, ImageItem>()

    fun getImageItem(categoryId: String): ImageItem? {
        return memoryCache[categoryId]
    }

    fun saveImageItem(imageItem: ImageItem) {
        memoryCache[imageItem.id] = imageItem
    }

}
