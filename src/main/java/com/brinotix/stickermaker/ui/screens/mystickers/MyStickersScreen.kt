/*
 * Shows the user's sticker packs as a scrolling list titled "Favorites", from which a pack can be
 * opened or exported. MyStickersScreen collects state from two Hilt view models and hands the pack
 * list to Content. It also renders ExportStickersSheet next to that list. A pack's "get" action
 * passes a String to the export view model, and the sheet then reads the export state, including
 * selectedPackId.
 */
package com.brinotix.stickermaker.ui.screens.mystickers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brinotix.stickermaker.ui.navigation.StickerPackNavDetails
import com.brinotix.stickermaker.ui.reusable.BaseScreen
import com.brinotix.stickermaker.ui.reusable.LargeTitle
import com.brinotix.stickermaker.ui.reusable.TopNavigation
import com.brinotix.stickermaker.ui.screens.home.StickerPackComponent
import com.brinotix.stickermaker.ui.sheet.stickerexport.ExportStickersSheet
import com.brinotix.stickermaker.ui.sheet.stickerexport.StickerExportViewModel

@Composable
fun MyStickersScreen(
    viewModel: MyStickersViewModel = hiltViewModel(),
    stickerExportViewModel: StickerExportViewModel = hiltViewModel(),
    bottomPaddings: PaddingValues,
    initiateRatingFlow: () -> Unit,
    onStickerPackClick: (StickerPackNavDetails) -> Unit,
) {
    // Collection stops while the lifecycle is below STARTED, so the list does not keep updating in
    // the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val exportUiState by stickerExportViewModel.uiState.collectAsStateWithLifecycle()

    BaseScreen {
        // The "get" tap goes straight to setExportSheetVisible, so Content never touches the
        // export view model itself.
        Content(
            state = uiState,
            bottomPaddings = bottomPaddings,
            onStickerPackClick = onStickerPackClick,
            onGetStickerPackClick = stickerExportViewModel::setExportSheetVisible
        )
    }

    // The sheet sits outside BaseScreen and is driven only by exportUiState, so it shows or hides
    // without rebuilding the list.
    ExportStickersSheet(
        stickerExportSheetUiState = exportUiState,
        stickerExportViewModel = stickerExportViewModel,
        selectedPackId = exportUiState.selectedPackId,
        initiateRatingFlow = initiateRatingFlow
    )
}

@Composable
internal fun Content(
    state: MyStickersUiState,
    bottomPaddings: PaddingValues,
    onStickerPackClick: (StickerPackNavDetails) -> Unit,
    onGetStickerPackClick: (String) -> Unit,
) {
    // The caller's bottom padding keeps the last pack clear of any bottom bar.
    Column(
        Modifier
            .fillMaxSize()
            .padding(bottomPaddings)
    ) {
        TopNavigation()
        LargeTitle(text = "Favorites")

        // Only this inner column scrolls, so the navigation bar and title stay fixed.
        Column(
            Modifier.verticalScroll(rememberScrollState())
        ) {
            Spacer(Modifier.height(8.dp))
            state.stickerPacks.forEach { stickerPack ->
                stickerPack?.let {
                    StickerPackComponent(
                        pack = it,
                        onGetStickerPackClick = onGetStickerPackClick,
                        onStickerPackClick = onStickerPackClick
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun MyStickersScreenPreview() {
    // Empty body: the preview shows only the BaseScreen frame, with no packs.
    BaseScreen {

    }
}
