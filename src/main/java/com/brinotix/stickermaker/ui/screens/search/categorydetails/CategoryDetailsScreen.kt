/*
 * Shows the sticker packs of one category, loaded by the category id from the navigation details.
 * The view model is asked to load packs once per category id, and its state is collected into a
 * header above a scrolling list of packs. Pressing a pack's get action is routed to the export
 * view model. The export sheet reads that view model's state, including the selected pack id.
 */
package com.brinotix.stickermaker.ui.screens.search.categorydetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.brinotix.stickermaker.R
import com.brinotix.stickermaker.ui.navigation.CategoryDetailsNavDetails
import com.brinotix.stickermaker.ui.navigation.StickerPackNavDetails
import com.brinotix.stickermaker.ui.reusable.BaseScreen
import com.brinotix.stickermaker.ui.reusable.LargeTitle
import com.brinotix.stickermaker.ui.reusable.TopNavigation
import com.brinotix.stickermaker.ui.screens.home.StickerPackComponent
import com.brinotix.stickermaker.ui.sheet.stickerexport.ExportStickersSheet
import com.brinotix.stickermaker.ui.sheet.stickerexport.StickerExportViewModel
import com.brinotix.stickermaker.ui.theme.backgroundContainer
import com.brinotix.stickermaker.ui.theme.backgroundContainerHigh

@Composable
fun CategoryDetailsScreen(
    viewModel: CategoryDetailsViewModel = hiltViewModel(),
    stickerExportViewModel: StickerExportViewModel = hiltViewModel(),
    details: CategoryDetailsNavDetails,
    onStickerPackClick: (StickerPackNavDetails) -> Unit,
    initiatedRatingFlow: () -> Unit,
    onBackArrowClick: () -> Unit,
) {
    // Keyed on the category id, so loading runs on first composition and again only when the id
    // changes; recompositions with the same id do not refetch.
    LaunchedEffect(details.categoryId) {
        viewModel.fetchCategoryStickerPacks(details.categoryId)
    }

    // Both states are collected only while the lifecycle is at least started; each new value
    // recomposes this screen.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val exportSheetUiState by stickerExportViewModel.uiState.collectAsStateWithLifecycle()

    BaseScreen {
        // The export view model's setter is passed as the String callback for each pack's get
        // action.
        Content(
            uiState,
            stickerExportViewModel::setExportSheetVisible,
            onStickerPackClick,
            onBackArrowClick,
            details,
        )
    }

    // Composed after BaseScreen, so the sheet is placed above the screen content.
    ExportStickersSheet(
        stickerExportSheetUiState = exportSheetUiState,
        stickerExportViewModel = stickerExportViewModel,
        selectedPackId = exportSheetUiState.selectedPackId,
        initiateRatingFlow = initiatedRatingFlow,
    )
}

@Composable
internal fun Content(
    uiState: CategoryDetailsUiState,
    onGetStickerPackClick: (String) -> Unit,
    onStickerPackClick: (StickerPackNavDetails) -> Unit,
    onBackArrowClick: () -> Unit,
    details: CategoryDetailsNavDetails,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundContainer),
    ) {
        // Only the header takes the status-bar inset and the higher container colour; the list
        // below starts under it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundContainerHigh)
                .windowInsetsPadding(WindowInsets.statusBars), // Avoids overlap with the status bar
        ) {
            TopNavigation(
                onStackIconClick = onBackArrowClick,
                startIconRes = R.drawable.ic_x_close,
            )

            LargeTitle(details.title, details.imageUrl)
        }

        // Items are composed lazily as they scroll into view; the 16 dp top padding spaces the
        // first pack from the header.
        LazyColumn(
            contentPadding = PaddingValues(top = 16.dp),
        ) {
            // An empty pack list leaves just the header on screen.
            items(uiState.stickerPacks) {
                StickerPackComponent(it, onGetStickerPackClick, onStickerPackClick)
            }
        }
    }
}

// TODO: Add proper Preview.
@Preview
@Composable
private fun CategoryDetailsScreenPreview() {
    BaseScreen {

    }
}
