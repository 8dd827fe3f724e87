/*
 * Room access to the single app_meta row with id 1, which holds flags such as has_rated.
 */
package com.brinotix.stickermaker.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brinotix.stickermaker.data.repository.meta.MetaEntity

@Dao
interface MetaDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMeta(meta: MetaEntity)

    /**
     * The update matches nothing until a row with id 1 exists, so insertMeta must run first.
     */
    @Query("UPDATE app_meta SET has_rated  = :hasRated where id = 1")
    suspend fun setHasRated(hasRated: Boolean)

    @Query("UPDATE app_meta SET is_categories_updated  = :enabled where id = 1")
    suspend fun setNotificationsEnabled(enabled: Boolean)

    /**
     * Returns null when the meta row has not been inserted yet.
     */
    @Query("SELECT * FROM app_meta WHERE id = 1 LIMIT 1")
    suspend fun getMeta(): MetaEntity?
}
