/*
 * Builds the search screen: a parallax header with a search field above a lazy list whose contents
 * depend on the search view model's state. SearchScreen collects the input, search state and
 * export-sheet state as lifecycle-aware state, runs a search on every resume, and passes plain
 * values and callbacks to Content. Content chooses the list body: found packs on success, a
 * no-results panel on empty, nothing while in progress, and the category list in the initial
 * state. Tapping a pack's get action goes through the export view model, which drives the sheet
 * composed after the screen.
 */
package com.brinotix.stickermaker.ui.screens.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.brinotix.stickermaker.R
import com.brinotix.stickermaker.data.repository.categories.ImageItem
import com.brinotix.stickermaker.domain.categories.StickerCategory
import com.brinotix.stickermaker.domain.stickers.model.SearchResult
import com.brinotix.stickermaker.ui.navigation.CategoryDetailsNavDetails
import com.brinotix.stickermaker.ui.navigation.StickerPackNavDetails
import com.brinotix.stickermaker.ui.reusable.BaseScreen
import com.brinotix.stickermaker.ui.reusable.ParallaxSearchHeaderColumn
import com.brinotix.stickermaker.ui.screens.home.StickerPackComponent
import com.brinotix.stickermaker.ui.sheet.stickerexport.ExportStickersSheet
import com.brinotix.stickermaker.ui.sheet.stickerexport.StickerExportViewModel
import com.brinotix.stickermaker.ui.theme.Shapes
import com.brinotix.stickermaker.ui.theme.backgroundContainerLow
import com.brinotix.stickermaker.ui.theme.bodyRegular
import com.brinotix.stickermaker.ui.theme.bodySemiBold
import com.brinotix.stickermaker.ui.theme.contentPrimary
import com.brinotix.stickermaker.ui.theme.contentSecondary
import com.brinotix.stickermaker.ui.theme.footnoteSemiBold
import com.brinotix.stickermaker.ui.theme.subHeadlineRegular

/**
 * Both view models default to hiltViewModel instances scoped to the nearest ViewModelStoreOwner,
 * so callers normally pass only the callbacks and padding.
 */
@Composable
fun SearchScreen(
    viewModel: SearchViewModel = hiltViewModel(),
    stickerExportViewModel: StickerExportViewModel = hiltViewModel(),
    onCategoryClick: (CategoryDetailsNavDetails) -> Unit,
    onStickerPackClick: (StickerPackNavDetails) -> Unit,
    initiatedRatingFlow: () -> Unit,
    paddingValues: PaddingValues
) {
    // The field text comes from the input holder's own flow, separate from uiState, so typing
    // updates the field without touching the search result; collection pauses while the lifecycle
    // is below STARTED.
    val searchInput by viewModel.searchInputHolder.searchInput.collectAsStateWithLifecycle()
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    val exportStickersUiState by stickerExportViewModel.uiState.collectAsStateWithLifecycle()

    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on the lifecycle owner, so a new owner removes the old observer and registers a fresh
    // one.
    DisposableEffect(lifecycleOwner) {
        // Re-applies the current search input whenever the screen is resumed
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // The search reads the shared input as it is at resume time, so the effect need
                // not restart whenever the input changes; blank input searches nothing.
                viewModel.onSearchClick()
            }
        }
        // Adding an observer replays events up to the current state, so if the owner is already
        // resumed, ON_RESUME arrives at once and a search runs on first composition as well.
        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            // Without this removal, a screen that has left composition would keep searching on
            // later resumes of the same owner.
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    BaseScreen {
        // Content gets no view model, only state values and callbacks; the method references are
        // bound to this viewModel instance.
        Content(
            uiState = uiState,
            searchInput = searchInput,
            onCategoryClick = onCategoryClick,
            onStickerPackClick = onStickerPackClick,
            onGetStickerPackClick = {
                stickerExportViewModel.setExportSheetVisible(it)
            },
            onSearchFieldInputChange = viewModel.searchInputHolder::onInputChange,
            onClearClick = viewModel::onClearClick,
            onSearchClick = viewModel::onSearchClick,
            paddingValues = paddingValues
        )
    }
    // The sheet is composed after the screen content. Its pack id comes from the export state that
    // setExportSheetVisible sets when a pack's get action is tapped.
    ExportStickersSheet(
        stickerExportSheetUiState = exportStickersUiState,
        stickerExportViewModel = stickerExportViewModel,
        selectedPackId = exportStickersUiState.selectedPackId,
        initiateRatingFlow = initiatedRatingFlow
    )
}

@Composable
private fun Content(
    uiState: SearchUiState,
    searchInput: String,
    onCategoryClick: (CategoryDetailsNavDetails) -> Unit,
    onStickerPackClick: (StickerPackNavDetails) -> Unit,
    onGetStickerPackClick: (String) -> Unit,
    onSearchFieldInputChange: (String) -> Unit,
    onClearClick: () -> Unit,
    onSearchClick: () -> Unit,
    paddingValues: PaddingValues
) {
    // remember keeps one list state across recompositions, and the same state is handed to the
    // header so it can follow the list's scroll position.
    val listState = rememberLazyListState()

    ParallaxSearchHeaderColumn(
        modifier = Modifier.padding(paddingValues),
        listState = listState,
        title = "Search",
        onInputFieldChange = onSearchFieldInputChange,
        onClearClick = onClearClick,
        onSearchClick = onSearchClick,
        searchInput = searchInput
    ) {
        // The branch depends only on the result's type; the items shown are read from uiState
        // fields, not from the SearchResult value.
        when (uiState.searchState) {
            is SearchResult.Success -> {
                // Each loaded pack gets its own list item, with both the open and the get
                // callbacks wired through.
                items(uiState.loadedItems) { loadedItem ->
                    StickerPackComponent(
                        pack = loadedItem,
                        onGetStickerPackClick = onGetStickerPackClick,
                        onStickerPackClick = onStickerPackClick
                    )
                }
            }

            is SearchResult.Empty -> {
                item {
                    // The panel's button uses the same clear callback as the header's clear
                    // button.
                    NoResultsFoundLabel(onExploreCategoriesClick = onClearClick)
                }
            }

            is SearchResult.InProgress -> {

            }

            is SearchResult.Initial -> {
                item {
                    CategoriesLabelSection()
                }

                // Categories and their images are separate lists in the state and are matched by
                // id below.
                val categories = uiState.categories
                // Each row shows its category's image once loaded; until then the icon slot is empty.
                items(categories) { category ->
                    val image = uiState.loadedCategoryImages.find { it.id == category.image }
                    // find scans every loaded image for each row, matching ImageItem.id against
                    // category.image, and gives null when no image matches.
                    CategoryRow(
                        category = category,
                        item = image
                    ) {
                        // If the image has not loaded yet, the destination gets an empty URL; for
                        // example, a tap before any images arrive passes "" with the category's id
                        // and name.
                        onCategoryClick(CategoryDetailsNavDetails(category.id, image?.imageUrl ?: "", category.name))
                    }
                }
            }
        }
    }
}

@Composable
fun NoResultsFoundLabel(onExploreCategoriesClick: () -> Unit) {
    // A fixed, centered layout: a 78dp top gap, the illustration, two centered texts narrowed by
    // 83dp side padding, and a button.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(78.dp))
        // A null content description marks the illustration as decorative for accessibility
        // services.
        Image(painterResource(R.drawable.img_no_results), null)
        Spacer(Modifier.height(24.dp))
        Text(
            text = "No results found",
            modifier = Modifier.padding(horizontal = 83.dp),
            color = contentPrimary,
            style = bodyRegular,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = "Try another keyword search or explore categories",
            modifier = Modifier.padding(horizontal = 83.dp),
            color = contentSecondary,
            style = subHeadlineRegular,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(24.dp))
        // Modifier order matters: clip comes before clickable so the ripple stays inside the
        // rounded shape, and padding comes last so it sits inside the background and the tap area.
        Box(
            modifier = Modifier
                .clip(Shapes.roundedCornerMid)
                .clickable { onExploreCategoriesClick() }
                .background(color = backgroundContainerLow, shape = Shapes.roundedCornerMid)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            Text(
                text = "Explore Categories",
                color = contentPrimary,
                style = bodySemiBold
            )
        }
    }
}

@Preview
@Composable
private fun NoResultsFoundLabelPreview() {
    // The preview passes an empty lambda, so the button does nothing there.
    NoResultsFoundLabel {

    }
}

@Composable
internal fun CategoriesLabelSection() {
    // Section header shown above the category rows in the initial state, with 16dp side padding to
    // match the list.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "CATEGORIES",
            color = contentSecondary,
            style = footnoteSemiBold
        )
        Spacer(Modifier.height(8.dp))
        // The divider is black at 5% alpha, a faint line whatever the background color.
        Divider(
            modifier = Modifier
                .fillMaxWidth(),
            color = Color.Black.copy(alpha = 0.05f),
        )
        Spacer(Modifier.height(8.dp))
    }
}

@Composable
internal fun CategoryRow(modifier: Modifier = Modifier, category: StickerCategory, item: ImageItem?, onClick: () -> Unit) {
    val context = LocalContext.current
    // Clip comes before clickable so the ripple gets 8dp rounded corners; padding comes after
    // clickable so the whole padded row responds to taps.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The 32dp box keeps its size even when item is null, so names stay aligned whether or not
        // an image has loaded.
        Box(modifier = Modifier.size(32.dp), contentAlignment = Alignment.TopStart) {

            item?.let {
                // The image is requested only when a matching ImageItem exists; otherwise the box
                // stays empty.
                AsyncImage(
                    model = ImageRequest
                        .Builder(context)
                        .data(item.imageUrl)
                        .crossfade(true)
                        .memoryCacheKey(item.imageUrl)
                        .memoryCachePolicy(CachePolicy.ENABLED)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp)
                )
            }
        }
        Spacer(Modifier.width(16.dp))
        // The category name is the row's only text and shows even when no image is present.
        Text(
            text = category.name,
            color = contentPrimary,
            style = bodyRegular
        )
    }

}
