/*
 * Room database holding favorite sticker packs and the single app meta row, with one DAO per
 * table.
 */
package com.brinotix.stickermaker.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.brinotix.stickermaker.data.database.dao.FavoriteStickerPackDao
import com.brinotix.stickermaker.data.database.dao.MetaDao
import com.brinotix.stickermaker.data.repository.meta.MetaEntity
import com.brinotix.stickermaker.data.repository.stickers.FavoriteStickerPackEntity

/**
 * Changing either entity needs a version bump past 2, and any migration must be supplied where the
 * database is built.
 */
@Database(
    entities = [FavoriteStickerPackEntity::class, MetaEntity::class],
    version = 2,
    exportSchema = false
)
abstract class StickerMakerDatabase : RoomDatabase() {
    abstract fun favoriteStickerPackDao(): FavoriteStickerPackDao
    abstract fun metaDao(): MetaDao
}
