package com.brinotix.stickermaker.domain.images

import com.brinotix.stickermaker.data.repository.categories.CategoriesRepository
import com.brinotix.stickermaker.data.repository.categories.ImageItem
import com.brinotix.stickermaker.data.repository.stickers.ImageCacheManager
import com.brinotix.stickermaker.data.repository.stickers.StickersRepository

import javax.inject.Inject

/**
 * UseCase for retrieving sticker and category images by ID
 */
class GetImageByIdUseCase @Inject constructor(
    private val stickersRepository: StickersRepository,
    private val categoriesRepository: CategoriesRepository,
    private val imageCacheManager: ImageCacheManager
) {
    
    /**
     * Unlike the other sticker lookups, this calls getImageById rather than getImageByIdV3 and
     * never reads the cache.
     */
    suspend operator fun invoke(
        imageId: String, 
        packId: String,
        isThumbnail: Boolean = false
    ): ImageItem? {
        return stickersRepository.getImageById(imageId, packId, isThumbnail)
    }
    
    /**
     * Gets a category image by ID with cache-first strategy
     */
    suspend fun getCategoryImageById(categoryId: String): ImageItem? {
        // First check cache
        val cachedImage = imageCacheManager.getImageItem(categoryId)
        if (cachedImage != null) {
            return cachedImage
        }
        
        // Cache miss - fetch from repository
        val imageUrl = categoriesRepository.getImageById(categoryId)
        if (imageUrl != null) {
            // The fetched URL goes into imageUrl, while packId holds the category id.
            val imageItem = ImageItem(
                id = categoryId,
                imageUrl = imageUrl,
                packId = categoryId
            )
            // Only successful lookups are cached. A null result is never stored, so the next call
            // for this id queries the repository again.
            imageCacheManager.saveImageItem(imageItem)
            return imageItem
        }
        
        return null
    }
    
    /**
     * Gets a sticker image by ID with cache-first strategy
     */
    suspend fun getStickerImageById(
        imageId: String,
        packId: String,
        isThumbnail: Boolean = false
    ): ImageItem? {
        // First check cache
        val cachedImage = imageCacheManager.getImageItem(imageId)
        // The cache is keyed by imageId alone, the same way category lookups key it. A hit is
        // returned whatever packId or isThumbnail asks for.
        if (cachedImage != null) {
            return cachedImage
        }
        
        // Cache miss - fetch from repository
        return stickersRepository.getImageByIdV3(imageId, packId, isThumbnail)
    }
    
    /**
     * Gets sticker image directly from the repository, bypassing the cache, for WhatsApp integration
     */
    suspend fun getStickerImageForWhatsApp(
        imageId: String, 
        packId: String,
        isThumbnail: Boolean = false
    ): ImageItem? {
        return stickersRepository.getImageByIdV3(imageId, packId, isThumbnail)
    }
}
