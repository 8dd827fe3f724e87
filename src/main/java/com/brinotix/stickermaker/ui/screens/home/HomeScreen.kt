/*
 * Builds the home explore screen. HomeScreen collects the home and export view models' state and
 * passes it, with callbacks bound to those view models, to Content. Content lays out a parallax
 * search header over a lazy list that holds a categories row, a sort-chip row and one card per
 * sticker pack. Scrolling near the end of that list, as judged by reachedBottom, asks the home
 * view model for more packs, and the list redraws from whatever state it then publishes. Each pack
 * card shows up to three thumbnails that PicassoImage resolves from Firebase Storage and decodes
 * with Coil's image loader, while the export sheet and the rating dialog sit outside the list and
 * follow the export state and the home state's showRatingDialog flag.
 */
package com.brinotix.stickermaker.ui.screens.home

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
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
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.imageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage
import com.brinotix.stickermaker.R
import com.brinotix.stickermaker.data.firebase.FirebaseCollection
import com.brinotix.stickermaker.data.repository.categories.ImageItem
import com.brinotix.stickermaker.domain.categories.StickerCategory
import com.brinotix.stickermaker.domain.sorting.SortType
import com.brinotix.stickermaker.domain.stickers.model.StickerPackV2
import com.brinotix.stickermaker.ui.dialog.RatingDialog
import com.brinotix.stickermaker.ui.dialog.RatingDialogViewModel
import com.brinotix.stickermaker.ui.navigation.CategoryDetailsNavDetails
import com.brinotix.stickermaker.ui.navigation.StickerPackNavDetails
import com.brinotix.stickermaker.ui.reusable.BaseScreen
import com.brinotix.stickermaker.ui.reusable.BlueChipButton
import com.brinotix.stickermaker.ui.reusable.ParallaxSearchHeaderColumn
import com.brinotix.stickermaker.ui.sheet.stickerexport.ExportStickersSheet
import com.brinotix.stickermaker.ui.sheet.stickerexport.StickerExportViewModel
import com.brinotix.stickermaker.ui.theme.CustomCornerRadius
import com.brinotix.stickermaker.ui.theme.Shapes
import com.brinotix.stickermaker.ui.theme.backgroundContainerHigh
import com.brinotix.stickermaker.ui.theme.caption1Regular
import com.brinotix.stickermaker.ui.theme.contentPrimary
import com.brinotix.stickermaker.ui.theme.contentPrimaryInvert
import com.brinotix.stickermaker.ui.theme.contentSecondary
import com.brinotix.stickermaker.ui.theme.footnoteRegular
import com.brinotix.stickermaker.ui.theme.footnoteSemiBold
import com.brinotix.stickermaker.ui.theme.fromHex
import com.brinotix.stickermaker.ui.theme.headlineSemiBold
import com.brinotix.stickermaker.ui.theme.subHeadlineSemiBold
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * Wires state to UI. The three view models default to Hilt instances from the current view model
 * store owner, and every user action goes either to a view model method or to one of the
 * navigation callbacks passed in by the caller.
 */
@Composable
fun HomeScreen(
    homeScreenViewModel: HomeScreenViewModel = hiltViewModel(),
    stickerExportViewModel: StickerExportViewModel = hiltViewModel(),
    ratingDialogViewModel: RatingDialogViewModel = hiltViewModel(),
    bottomPaddings: PaddingValues,
    onCategoryClick: (CategoryDetailsNavDetails) -> Unit,
    navController: NavController,
    onStickerPackClick: (StickerPackNavDetails) -> Unit,
    onSearchClick: () -> Unit,
    initiatedRatingFlow: () -> Unit,
    onShowPushNotifications: () -> Unit,
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so the
    // screen picks up the latest value again when it returns to the foreground.
    val uiState by homeScreenViewModel.uiState.collectAsStateWithLifecycle()
    val exportUiState by stickerExportViewModel.uiState.collectAsStateWithLifecycle()
    val searchInput by homeScreenViewModel.searchInputHolder.searchInput.collectAsStateWithLifecycle()

    // Keyed on the event, so this reruns each time the home state carries a different event. The
    // event is reported as consumed before navigating, which lets the view model clear it so that
    // a later request of the same kind can change the key again.
    LaunchedEffect(uiState.uiEvent) {
        if (uiState.uiEvent is HomeUiEvent.ShowPushNotificationsScreen) {
            homeScreenViewModel.onUiEventConsumed()
            onShowPushNotifications()
        }
    }

    BaseScreen {
        // Arguments are positional and must follow Content's parameter order. The export view
        // model's setExportSheetVisible fills onGetStickerPackClick, so a pack's Get chip passes
        // that pack's id to it, and the HomeScreenSearchNavigation value is what the
        // all-categories circle invokes.
        Content(
            uiState,
            searchInput,
            stickerExportViewModel::setExportSheetVisible,
            onStickerPackClick,
            homeScreenViewModel::loadMoreStickerPacks,
            homeScreenViewModel::onSortTypeClick,
            onCategoryClick,
            HomeScreenSearchNavigation(navController),
            homeScreenViewModel::onSearchInputFieldChange,
            {
                // Blank or whitespace-only input is ignored, so submitting the search field
                // navigates only when there is text to search for.
                if (searchInput.isNotBlank()) {
                    onSearchClick()
                }
            },
            bottomPaddings,
        )
    }

    // Composed outside BaseScreen on every pass. It gets the export state together with that
    // state's selectedPackId, and initiatedRatingFlow is passed through unchanged.
    ExportStickersSheet(
        exportUiState,
        stickerExportViewModel,
        exportUiState.selectedPackId,
        initiatedRatingFlow,
    )

    if (uiState.showRatingDialog) {
        // The first lambda opens the store listing and then dismisses, so both dialog paths end in
        // onRatingDialogDismiss, which is how the home view model is told to drop the dialog.
        RatingDialog(
            {
                ratingDialogViewModel.openGooglePlayStore()
                homeScreenViewModel.onRatingDialogDismiss()
            },
            homeScreenViewModel::onRatingDialogDismiss,
        )
    }
}

/**
 * Holds no state of its own apart from the list state. Every value it shows comes from state and
 * searchFieldInput, and every action leaves through a callback.
 */
@Composable
internal fun Content(
    state: HomeUiState,
    searchFieldInput: String,
    onGetStickerPackClick: (String) -> Unit,
    onStickerPackClick: (StickerPackNavDetails) -> Unit,
    onLoadNewStickers: () -> Unit,
    onSortTypeClick: (SortType) -> Unit,
    onCategoryClick: (CategoryDetailsNavDetails) -> Unit,
    onAllCategoriesClick: () -> Unit,
    onInputFieldChange: (String) -> Unit,
    onSearchClick: () -> Unit,
    paddingValues: PaddingValues,
) {
    val listState = rememberLazyListState()
    // derivedStateOf turns the many scroll-position changes into one Boolean. Readers recompose,
    // and the effect below restarts, only when the near-bottom answer flips, not on every scroll
    // frame.
    val reachedBottom by remember {
        derivedStateOf { listState.reachedBottom(4) }
    }
    // Runs whenever reachedBottom changes. Only the false-to-true edge requests the next page; the
    // true-to-false change that a longer list brings does nothing.
    LaunchedEffect(reachedBottom) {
        if (reachedBottom) {
            onLoadNewStickers()
        }
    }

    // onClearClick reuses the input-change path with an empty string, so clearing goes through the
    // same view model handler as typing.
    ParallaxSearchHeaderColumn(
        modifier = Modifier.padding(paddingValues),
        listState = listState,
        title = "Explore",
        searchInput = searchFieldInput,
        onInputFieldChange = onInputFieldChange,
        onSearchClick = onSearchClick,
        onClearClick = { onInputFieldChange("") },
    ) {
        item {
            CategoriesSection(
                onCategoryClick,
                state.categories,
                onAllCategoriesClick,
                state.loadedCategoryImages,
            )
        }
        item {
            SortTypesRow(state.sortTypes, onSortTypeClick, state.selectedSortType)
        }
        // Keys are pack ids, so items keep their state across new pages and reorders. Ids must be
        // unique, because a duplicate key makes the lazy list throw.
        items(
            state.stickerPacks,
            key = { it.id },
        ) { pack ->
            StickerPackComponent(pack, onGetStickerPackClick, onStickerPackClick)
        }
    }
}

/**
 * True once the last visible index reaches totalItemsCount - (buffer + 2), so a fling past that
 * index or a list that fits on screen counts too. The 2 matches the categories and sort-row items
 * that sit ahead of the packs in Content. With buffer 4 and 20 items (18 packs), it is true from
 * index 14 on. It turns false once a new page lengthens the list, so the observing
 * LaunchedEffect fires each time it becomes true.
 */
fun LazyListState.reachedBottom(buffer: Int = 1): Boolean {
    val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()
    // With the two header items ahead of the packs, fewer than four items means fewer than two
    // packs, so such a list never requests more. For example, categories, sort row and one pack
    // make 3 items and return false.
    if (layoutInfo.totalItemsCount < 4) {
        return false
    }
    // This matters for short lists with a large buffer. With 5 items and buffer 4 the threshold is
    // 5 - 6 = -1, so index 0 would pass the final check, but here only the categories row is
    // visible and the result is false.
    if (lastVisibleItem?.index == 0) {
        return false
    }
    // A null last item, as before the first layout, gives false.
    return lastVisibleItem != null && lastVisibleItem.index >= layoutInfo.totalItemsCount - (buffer + 2)
}

/**
 * Lays categories out left to right in list order and matches each to its loaded image by
 * comparing the category's image field with ImageItem.id. A category with no match is still shown,
 * just without an icon. The leading 16dp spacer plus each item's 6dp side padding puts the first
 * circle 22dp from the edge, and the trailing 8dp plus 6dp leaves 14dp after the last.
 */
@Composable
fun CategoriesSection(
    onCategoryClick: (CategoryDetailsNavDetails) -> Unit,
    categories: List<StickerCategory>,
    onAllCategoriesClick: () -> Unit,
    loadedCategoryImages: List<ImageItem>,
) {
    Column(
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Spacer(Modifier.width(16.dp))
            categories.forEach {
                val picassoImage = loadedCategoryImages.firstOrNull { image -> image.id == it.image }
                Category(it, picassoImage, onCategoryClick)
            }
            // With no categories the row stays empty, including the all-categories circle.
            if (categories.isNotEmpty()) {
                AllCategoriesItem(onAllCategoriesClick)
            }
            Spacer(Modifier.width(8.dp))
        }
    }
}

@Composable
fun AllCategoriesItem(
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(horizontal = 6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // clip comes before clickable and background, so both the ripple and the fill are confined
        // to the circle.
        Box(
            modifier = Modifier
                .size(74.dp)
                .clip(CircleShape)
                .clickable { onClick() }
                .background(
                    color = backgroundContainerHigh,
                ),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_arrow_narrow_right),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
        }
        Spacer(Modifier.height(8.dp))
        Text(
            text = "All categories",
            modifier = Modifier.width(75.dp),
            color = contentSecondary,
            textAlign = TextAlign.Center,
            style = caption1Regular,
        )
    }
}

/**
 * Tapping passes the category id, the matched image URL and the name to onCategoryClick. With no
 * matched image the URL is sent as an empty string and the circle shows only the category's
 * colour.
 */
@Composable
fun Category(
    category: StickerCategory,
    image: ImageItem?,
    onCategoryClick: (CategoryDetailsNavDetails) -> Unit,
) {
    Column(
        modifier = Modifier.padding(horizontal = 6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .size(74.dp)
                .clip(CircleShape)
                .clickable {
                    onCategoryClick(
                        CategoryDetailsNavDetails(
                            category.id,
                            image?.imageUrl ?: "",
                            category.name,
                        ),
                    )
                }
                .background(
                    color = Color.fromHex(category.colorHex),
                ),
            contentAlignment = Alignment.Center,
        ) {
            image?.let {
                // The memory cache key is the URL itself, so the same icon URL is served from
                // Coil's memory cache rather than fetched again when the row recomposes or
                // reappears.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(it.imageUrl)
                        .crossfade(true)
                        .memoryCachePolicy(CachePolicy.ENABLED)
                        .memoryCacheKey(it.imageUrl)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                )
            }
        }
        Spacer(Modifier.height(8.dp))
        Text(
            text = category.name,
            modifier = Modifier.width(74.dp),
            color = contentSecondary,
            textAlign = TextAlign.Center,
            style = caption1Regular,
        )
    }
}

/**
 * Card for one pack. Tapping anywhere opens the pack with its id, name, description and sticker
 * count (the size of stickersId), while the Get chip reports only the pack id. The preview row
 * shows at most the first three sticker ids.
 */
@Composable
fun StickerPackComponent(
    pack: StickerPackV2,
    onGetStickerPackClick: (String) -> Unit,
    onStickerPackClick: (StickerPackNavDetails) -> Unit,
) {
    // Both paddings come before clip, background and clickable, so the 16dp side and bottom
    // margins stay outside the white rounded card and are not tappable.
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp)
            .clip(RoundedCornerShape(CustomCornerRadius.mid))
            .fillMaxWidth()
            .background(
                color = Color.White,
                shape = RoundedCornerShape(CustomCornerRadius.mid),
            )
            .clickable {
                onStickerPackClick(
                    StickerPackNavDetails(
                        pack.id,
                        pack.name,
                        pack.description,
                        pack.stickersId.size,
                    ),
                )
            },
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Column {
                    Text(
                        text = pack.name,
                        style = headlineSemiBold,
                    )
                    Spacer(Modifier.height(2.dp))
                    Text(
                        text = "${pack.stickersId.size} stickers",
                        color = contentSecondary,
                        style = footnoteRegular,
                    )
                }
                // The fixed 16dp spacer keeps a gap before the Get chip, and the weighted spacer
                // then pushes the chip to the row's end whatever the title width.
                Spacer(Modifier.width(16.dp))
                Spacer(Modifier.weight(1f))
                BlueChipButton("Get") {
                    onGetStickerPackClick(pack.id)
                }
            }
            Spacer(Modifier.height(16.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // take(3) yields fewer boxes for packs with fewer stickers. SpaceBetween spreads
                // the 100dp boxes across the card width, so with two stickers the boxes sit at the
                // two edges.
                pack.stickersId.take(3).forEach {
                    Box(
                        modifier = Modifier.size(100.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        PicassoImage(pack.id, it)
                    }
                }
            }
        }
    }
}

/**
 * Loads one 100x100 sticker thumbnail. It builds a Storage reference from the pack and image ids,
 * resolves its download URL, decodes it with the context's Coil image loader and shows the result
 * at 88dp once a bitmap is present. Until then, or after a failure, it draws nothing.
 */
@Composable
fun PicassoImage(
    packId: String,
    imageId: String,
) {
    val context = LocalContext.current
    // For pack "abc" and image "s1", the reference is the STICKERS_STORAGE child, then "/abc",
    // then "/s1_100x100.png". Only the 100x100 rendition is ever requested here.
    val packPath = "/$packId"
    val stickerPath = "/${imageId}_100x100.png"

    val reference = Firebase.storage.reference
        .child(FirebaseCollection.STICKERS_STORAGE)
        .child(packPath)
        .child(stickerPath)

    // Remembered across recompositions so a loaded bitmap is kept. Null means not yet loaded or
    // not loadable.
    val myBitmap = remember { mutableStateOf<Bitmap?>(null) }

    // Resolve the thumbnail's download URL and decode it off the main thread
    LaunchedEffect(reference) {
        // LaunchedEffect cancels this block when the composable leaves composition or the
        // reference key changes, and that also cancels the pending await and image request.
        withContext(Dispatchers.IO) {
            // A failed downloadUrl task, such as a missing file, leaves the thumbnail empty.
            val uri = try {
                reference.downloadUrl.await()
            } catch (e: Exception) {
                return@withContext
            }
            // allowHardware(false) asks Coil for a software bitmap rather than a hardware one.
            // execute reports a failed load as an error result instead of throwing, so failures
            // fall through to the drawable check below.
            val result = context.imageLoader.execute(
                ImageRequest.Builder(context)
                    .data(uri)
                    .allowHardware(false)
                    .build(),
            )
            // A null drawable, or one that is not a BitmapDrawable, leaves the state null, so
            // nothing is drawn.
            myBitmap.value = (result.drawable as? BitmapDrawable)?.bitmap
        }
    }

    myBitmap.value?.let { bitmap ->
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = null,
            modifier = Modifier.size(88.dp),
        )
    }
}

/**
 * Emits the section caption, the spacing and the chip row one after another in the caller's scope.
 * Each chip is marked selected by equality with selectedSortType and reports its own SortType when
 * tapped.
 */
@Composable
fun SortTypesRow(
    sortTypes: List<SortType>,
    onSortTypeClick: (SortType) -> Unit,
    selectedSortType: SortType,
) {
    Spacer(Modifier.height(32.dp))
    Text(
        text = "CURATED PACKS",
        modifier = Modifier.padding(horizontal = 16.dp),
        color = contentSecondary,
        style = footnoteSemiBold,
    )
    Spacer(Modifier.height(16.dp))
    Row(
        modifier = Modifier
            .horizontalScroll(rememberScrollState())
            .padding(bottom = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Each 8dp edge spacer plus the row's 8dp spacedBy gap gives 16dp before the first chip
        // and after the last, matching the caption's 16dp inset.
        Spacer(Modifier.width(8.dp))
        sortTypes.forEach {
            SortTypeChip(
                selected = it == selectedSortType,
                onClick = {
                    onSortTypeClick(it)
                },
                sortType = it,
            )
        }
        Spacer(Modifier.width(8.dp))
    }
}

@Composable
fun SortTypeChip(
    selected: Boolean,
    onClick: () -> Unit,
    sortType: SortType,
) {
    // Both when expressions list the three SortType subtypes with no else branch, so adding a
    // subtype stops compilation here until it gets a label and an icon.
    val stringRes = when (sortType) {
        is SortType.Popular -> "Popular"
        is SortType.New -> "New"
        is SortType.Favorite -> "Favorite"
    }
    val iconRes = when (sortType) {
        is SortType.Popular -> R.drawable.ic_pop
        is SortType.New -> R.drawable.ic_new_2
        is SortType.Favorite -> R.drawable.ic_favorite
    }
    Box(
        modifier = Modifier
            .clip(Shapes.roundedCornerFull)
            .clickable { onClick() }
            .background(
                color = if (selected) {
                    contentPrimary
                } else {
                    backgroundContainerHigh
                },
                shape = Shapes.roundedCornerFull,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier.padding(6.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier.size(24.dp),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                )
            }
            Spacer(Modifier.width(4.dp))
            Text(
                text = stringRes,
                color = if (selected) contentPrimaryInvert else contentPrimary,
                style = subHeadlineSemiBold,
            )
            Spacer(Modifier.width(10.dp))
        }
    }
}

@Preview
@Composable
fun CategoryPreview() {
}

@Preview
@Composable
fun HomeScreenPreview() {
    BaseScreen(screenContent = ComposableSingletons.previewContent)
}
