@file:JvmName("MetaEntityKt")

package com.brinotix.stickermaker.data.repository.meta

/**
 * This is the id of the meta row created on first access by MetaRepository.getMeta.
 */
const val DEFAULT_ID = 0L
