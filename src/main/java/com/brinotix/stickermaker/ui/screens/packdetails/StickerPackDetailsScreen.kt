/*
 * Shows one sticker pack's details and connects its actions to two Hilt view models.
 * StickerPackDetailsScreen starts a fetch keyed on the pack id and collects both view models'
 * state with lifecycle awareness. It builds a StickerPack from the navigation details plus the
 * loaded stickers and hands it to Content, which draws the header, text and thumbnails. Download
 * and favorite actions go back to the view models. The export sheet is composed beside BaseScreen
 * and is given only the export view model's state.
 */
package com.brinotix.stickermaker.ui.screens.packdetails

import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brinotix.stickermaker.R
import com.brinotix.stickermaker.domain.stickers.model.StickerPack
import com.brinotix.stickermaker.ui.navigation.StickerPackNavDetails
import com.brinotix.stickermaker.ui.reusable.BaseScreen
import com.brinotix.stickermaker.ui.reusable.TopNavigation
import com.brinotix.stickermaker.ui.screens.packdetails.components.DetailsStickyBottomContainer
import com.brinotix.stickermaker.ui.screens.packdetails.components.StickerThumbnailsSection
import com.brinotix.stickermaker.ui.sheet.stickerexport.ExportStickersSheet
import com.brinotix.stickermaker.ui.sheet.stickerexport.StickerExportViewModel
import com.brinotix.stickermaker.ui.theme.contentPrimary
import com.brinotix.stickermaker.ui.theme.contentSecondary
import com.brinotix.stickermaker.ui.theme.footnoteRegular
import com.brinotix.stickermaker.ui.theme.footnoteSemiBold
import com.brinotix.stickermaker.ui.theme.largeTitleBold

@Composable
fun StickerPackDetailsScreen(
    model: StickerPackViewModel = hiltViewModel(),
    exportModel: StickerExportViewModel = hiltViewModel(),
    onBackArrowClick: () -> Unit,
    initiatedRatingFlow: () -> Unit,
    stickerPack: StickerPackNavDetails,
) {
    // Keyed on the id, so fetchData runs once per pack id rather than on every recomposition, and
    // runs again if this screen receives a different id.
    LaunchedEffect(stickerPack.id) {
        model.fetchData(stickerPack.id)
    }
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val exportUiState by exportModel.uiState.collectAsStateWithLifecycle()
    // Rebuilt on each recomposition. Name, description and count come from the navigation
    // arguments, and only the sticker list comes from fetched state, so the header text can show
    // before stickers load.
    val pack = StickerPack(
        stickerPack.title,
        stickerPack.description,
        stickerPack.stickerAmount,
        uiState.model.loadedStickers,
    )
    // Both download actions, here and in the dropdown, read uiState.stickerPackId when clicked,
    // because the delegated state is read at call time. They therefore pass the view model's id,
    // not the navigation argument.
    BaseScreen(
        bottomBar = {
            DetailsStickyBottomContainer(
                onDownloadPackClick = {
                    exportModel.setExportSheetVisible(uiState.stickerPackId)
                },
                onFavoriteClick = { model.onFavoriteClick() },
                isFavorite = uiState.isFavorite,
            )
        },
        backgroundColor = Color.White,
        screenContent = { paddingValues ->
            Content(
                pack = pack,
                stickerIds = uiState.stickerIds,
                stickerPackId = stickerPack.id,
                paddingValues = paddingValues,
                dropDownVisible = uiState.dropDownVisible,
                onBackArrowClick = onBackArrowClick,
                setDropDownVisibility = model::changeDropDownVisibility,
                onDownloadPackClick = {
                    exportModel.setExportSheetVisible(uiState.stickerPackId)
                }
            )
        },
    )

    // Composed as a sibling of BaseScreen rather than inside it. It gets export state only, and
    // its selected pack id comes from that state, not from this screen's state.
    ExportStickersSheet(
        stickerExportSheetUiState = exportUiState,
        stickerExportViewModel = exportModel,
        selectedPackId = exportUiState.selectedPackId,
        initiateRatingFlow = initiatedRatingFlow,
    )
}

/**
 * Stateless body of the details screen. All state arrives as parameters and every change leaves
 * through a callback, so the dropdown flag is owned by the caller and changed through
 * setDropDownVisibility.
 */
@Composable
internal fun Content(
    pack: StickerPack,
    stickerIds: List<String>,
    stickerPackId: String,
    paddingValues: PaddingValues,
    dropDownVisible: Boolean,
    onBackArrowClick: () -> Unit,
    setDropDownVisibility: (Boolean) -> Unit,
    onDownloadPackClick: () -> Unit,
) {
    // Captured during composition so the share callback can start an activity later from a click.
    // Sharing sends a plain-text ACTION_SEND intent through a chooser with no title.
    val context = LocalContext.current
    Surface(
        modifier = Modifier.padding(paddingValues),
        color = Color.White,
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The end icon opens the dropdown and dismiss closes it. The download and share items
            // do not reset the flag here.
            TopNavigation(
                startIconRes = R.drawable.ic_chevron_left,
                onStackIconClick = onBackArrowClick,
                endIconRes = R.drawable.ic_dots_horizontal,
                dropdownVisible = dropDownVisible,
                onDropDownDismiss = {
                    setDropDownVisibility(false)
                },
                onEndIconClick = {
                    setDropDownVisibility(true)
                },
                onDropDownDownload = onDownloadPackClick,
                onDropDownShare = {
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    intent.putExtra(Intent.EXTRA_TEXT, "Check out these amazign stickers at https://packs.example/")
                    intent.type = "text/plain"
                    context.startActivity(Intent.createChooser(intent, null))
                },
            )
            Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                Text(
                    text = pack.name,
                    style = largeTitleBold,
                    color = contentPrimary,
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = pack.description,
                    style = footnoteRegular,
                    color = contentSecondary,
                )
                Spacer(modifier = Modifier.height(32.dp))
                // Uses stickerAmount from navigation rather than the size of stickerIds, so the
                // count need not match the number of thumbnails shown.
                Text(
                    text = "${pack.stickerAmount} STICKERS",
                    style = footnoteSemiBold,
                    color = contentSecondary,
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Black at 5% alpha gives a faint separator on the white surface.
                Divider(color = Color.Black.copy(alpha = .05f))
                StickerThumbnailsSection(
                    stickerIds = stickerIds,
                    stickerPackId = stickerPackId,
                )
            }
        }
    }
}

@Preview(
    showBackground = true
)
@Composable
fun StickerPackDetailsScreenPreview() {
    // Builds only an empty BaseScreen, so the preview needs no view models or navigation
    // arguments.
    BaseScreen(
        screenContent = {
        }
    )
}
