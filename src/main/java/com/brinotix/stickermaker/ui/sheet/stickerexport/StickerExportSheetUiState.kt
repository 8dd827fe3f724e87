/*
 * Holds the export sheet's UI state: the selected pack id, the downloader status and two dialog
 * flags.
 */
package com.brinotix.stickermaker.ui.sheet.stickerexport

import com.brinotix.stickermaker.domain.stickers.export.StickerPackDownloaderStatus

data class StickerExportSheetUiState(
    val selectedPackId: String? = null,
    val exportState: StickerPackDownloaderStatus = StickerPackDownloaderStatus.Idle,
    val showCancelDialog: Boolean = false,
    val showRatingDialogOnResume: Boolean = false
) {
    /**
     * True for every status except Idle, so the default state reports false.
     */
    fun inProgress(): Boolean = exportState !is StickerPackDownloaderStatus.Idle
}
