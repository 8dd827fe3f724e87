@file:JvmName("MetaEntityKt")

package com.brinotix.stickermaker.data.repository.meta

/**
 * The id of the meta row that MetaRepository.getMeta creates on first access; as an auto-generated
 * key, 0 lets Room store that first row under id 1.
 */
const val DEFAULT_ID = 0L
