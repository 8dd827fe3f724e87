/*
 * Function object that forwards a sticker pack id to the export view model, marking the export
 * sheet visible for that pack.
 */
package com.brinotix.stickermaker.ui.screens.home

import com.brinotix.stickermaker.ui.sheet.stickerexport.StickerExportViewModel

class HomeScreenExportSheetVisible(
    private val receiver: StickerExportViewModel,
) : (String) -> Unit {
    override fun invoke(
        stickerPackId: String,
    ) {
        receiver.setExportSheetVisible(
            stickerPackId,
        )
    }
}
