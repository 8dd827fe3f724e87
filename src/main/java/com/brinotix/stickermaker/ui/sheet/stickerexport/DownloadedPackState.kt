/*
 * Holds a downloaded pack's stickers, optional tray icon, id, name and description, plus a
 * consumed flag that, unlike the other fields, can change after creation.
 */
package com.brinotix.stickermaker.ui.sheet.stickerexport

import com.brinotix.stickermaker.domain.stickers.model.Sticker

data class DownloadedPackState(
    var consumed: Boolean = false,
    val trayIcon: Sticker? = null,
    val stickers: List<Sticker>,
    val packId: String,
    val packName: String,
    val packDescription: String
)
