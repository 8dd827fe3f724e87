package com.brinotix.stickermaker.data.repository.meta

/**
 * The defaults describe the first-launch state that MetaRepository.getMeta inserts when no row
 * exists.
 */
data class MetaEntity(
    val id: Long = DEFAULT_ID,
    val appLaunchCount: Int = 0,
    val hasRated: Boolean = false,
    val showEnableNotifications: Boolean = true
)
