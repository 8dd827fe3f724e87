/*
 * Forwards a string callback argument to the export view model's setExportSheetVisible, passed as
 * its packId.
 */
package com.brinotix.stickermaker.ui.screens.search

import com.brinotix.stickermaker.ui.sheet.stickerexport.StickerExportViewModel

private class ExportSheetVisibilitySetter(
    private val viewModel: StickerExportViewModel,
) : (String) -> Unit {
    override fun invoke(visible: String) {
        viewModel.setExportSheetVisible(packId = visible)
    }
}
