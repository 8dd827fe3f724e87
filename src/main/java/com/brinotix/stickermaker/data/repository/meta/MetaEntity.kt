package com.brinotix.stickermaker.data.repository.meta

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The defaults describe the first-launch state that MetaRepository.getMeta inserts when no row
 * exists; the id 0 lets Room give that first row the id 1.
 */
@Entity(tableName = "app_meta")
data class MetaEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = DEFAULT_ID,
    val appLaunchCount: Int = 0,
    @ColumnInfo(name = "has_rated") val hasRated: Boolean = false,
    @ColumnInfo(name = "is_categories_updated") val showEnableNotifications: Boolean = true
)
