/*
 * Marks whether a sticker pack download is idle or in progress.
 */
package com.brinotix.stickermaker.domain.stickers.export

sealed class StickerPackDownloaderStatus {

    data object Idle: StickerPackDownloaderStatus()

    data object Downloading: StickerPackDownloaderStatus()
}
