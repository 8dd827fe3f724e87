package com.brinotix.stickermaker.data.repository.stickers

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Pairs a local id, which defaults to 0, with the favorited pack's packId, the row's key.
 */
@Entity(tableName = "favorite_sticker_packs")
data class FavoriteStickerPackEntity(
    @ColumnInfo(name = "image_path") val id: Long = 0,
    @PrimaryKey @ColumnInfo(name = "id") val packId: String
)
