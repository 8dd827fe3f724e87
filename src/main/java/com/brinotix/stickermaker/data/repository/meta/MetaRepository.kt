/*
 * Exposes the app meta row through MetaDao, inserting a default row when none exists on read, and
 * updates its rating and notification flags.
 */
package com.brinotix.stickermaker.data.repository.meta

import com.brinotix.stickermaker.data.database.dao.MetaDao

import javax.inject.Inject

class MetaRepository @Inject constructor(
    private val metaDao: MetaDao,
) {
    // Creates the default meta row on first access.
    suspend fun getMeta(): MetaEntity {
        return metaDao.getMeta() ?: run {
            metaDao.insertMeta(MetaEntity())
            // Re-reads after inserting so the caller gets the stored row with its generated id;
            // the !! assumes the insert produced a readable row.
            metaDao.getMeta()!!
        }
    }

    suspend fun setShowEnablePushNotifications(enabled: Boolean) {
        metaDao.setNotificationsEnabled(enabled)
    }

    suspend fun setHasRated(hasRated: Boolean) {
        metaDao.setHasRated(hasRated)
    }
}
