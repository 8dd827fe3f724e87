/*
 * Room access to favorite_sticker_packs: a live list of all rows, upsert, a live per-pack image
 * count and deletion by pack id.
 */
package com.brinotix.stickermaker.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brinotix.stickermaker.data.repository.stickers.FavoriteStickerPackEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface FavoriteStickerPackDao {

    @Query("SELECT * FROM favorite_sticker_packs")
    fun getFavoriteStickerPacksFlow(): Flow<List<FavoriteStickerPackEntity>>

    /**
     * REPLACE overwrites an existing row that has the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPack(entity: FavoriteStickerPackEntity)

    /**
     * Rows sharing an image_path count once, an unknown pack emits 0, and the flow emits again
     * whenever the table changes.
     */
    @Query("SELECT COUNT(DISTINCT image_path) FROM favorite_sticker_packs WHERE id = :packId")
    fun getItemCountByPackId(packId: String): Flow<Int>

    @Query("DELETE FROM favorite_sticker_packs WHERE id = :packId")
    suspend fun removeById(packId: String)
}
