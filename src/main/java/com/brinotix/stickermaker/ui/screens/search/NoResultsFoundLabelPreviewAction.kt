/*
 * A no-argument callback that does nothing when invoked and returns Unit.
 */
package com.brinotix.stickermaker.ui.screens.search

private object NoResultsFoundLabelPreviewAction : () -> Unit {
    override fun invoke() {}
}
