/*
 * Shows a full-height modal bottom sheet for exporting the selected sticker pack to Telegram or
 * WhatsApp, or sharing a plain-text invitation. While an export runs, it shows a progress view and
 * a cancel dialog instead. ExportStickersSheet reads StickerExportSheetUiState and sends every
 * click to StickerExportViewModel. It also passes the view model an activity-result launcher, so
 * an OK result from the launched screen starts the rating flow. The rating flow can also start
 * when the screen returns to RESUMED with showRatingDialogOnResume set. Content, ButtonSection and
 * ExportButton only build the layout and pass the callbacks down.
 */
package com.brinotix.stickermaker.ui.sheet.stickerexport

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle

import com.brinotix.stickermaker.R
import com.brinotix.stickermaker.ui.reusable.TopNavigation
import com.brinotix.stickermaker.ui.sheet.stickerexport.components.CancelDownloadDialog
import com.brinotix.stickermaker.ui.sheet.stickerexport.components.InProgressContent
import com.brinotix.stickermaker.ui.theme.Shapes
import com.brinotix.stickermaker.ui.theme.backgroundContainerLow
import com.brinotix.stickermaker.ui.theme.bodySemiBold
import com.brinotix.stickermaker.ui.theme.contentPrimary

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExportStickersSheet(
    stickerExportSheetUiState: StickerExportSheetUiState,
    stickerExportViewModel: StickerExportViewModel,
    selectedPackId: String?,
    initiateRatingFlow: () -> Unit,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // The lifecycle state is collected as Compose state so the LaunchedEffect below is keyed on it
    // and runs again on every lifecycle change.
    val currentState = lifecycleOwner.lifecycle.currentStateFlow.collectAsState()
    // Leaving the app (for example to a messenger) and coming back moves the state back to
    // RESUMED. The effect then runs and checks the flag.
    LaunchedEffect(currentState.value) {
        if (currentState.value == Lifecycle.State.RESUMED &&
            stickerExportSheetUiState.showRatingDialogOnResume
        ) {
            // The flag update is sent before initiateRatingFlow is called.
            stickerExportViewModel.setShowRatingActivity(false)
            initiateRatingFlow()
        }
    }
    val coroutineScope = rememberCoroutineScope()
    // With skipPartiallyExpanded set to true, the sheet opens fully expanded and has no half-open
    // stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The launcher and the other remembered values are created above the early return. That way
    // they are kept across compositions where no pack is selected.
    val launcher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                initiateRatingFlow()
            }
        }

    // Nothing is drawn without a selected pack. The lifecycle effect above still runs.
    if (selectedPackId == null) return
    // While an export is in progress, the sheet is replaced by the progress content. Whether the
    // cancel dialog shows depends only on showCancelDialog, and a dismiss request from the
    // progress content goes to onDismissRequest.
    if (stickerExportSheetUiState.inProgress()) {
        CancelDownloadDialog(
            onYesClick = stickerExportViewModel::onDialogStop,
            onNoClick = stickerExportViewModel::onDismissDialogDismiss,
            visible = stickerExportSheetUiState.showCancelDialog
        )

        InProgressContent(stickerExportViewModel::onDismissRequest)
    } else {
        MaterialTheme() {
            // A swipe-down or outside tap and the close button both call setExportSheetHidden.
            // dragHandle is empty because Content draws its own DragHandle.
            ModalBottomSheet(
                onDismissRequest = stickerExportViewModel::setExportSheetHidden,
                sheetState = sheetState,
                dragHandle = {}
            ) {
                Content(
                    onCloseButtonClick = stickerExportViewModel::setExportSheetHidden,
                    onExportToTelegramClick = {
                        stickerExportSheetUiState.selectedPackId?.let { packUUId ->
                            stickerExportViewModel.extractToTelegram(
                                context,
                                coroutineScope,
                                packUUId,
                                launcher,
                                onFinished = {
                                    stickerExportViewModel.setShowRatingActivity(true)
                                    stickerExportViewModel.onFinishExporting(selectedPackId)
                                }
                            )
                        }
                    },
                    onExportToWhatsAppClick = {
                        stickerExportSheetUiState.selectedPackId?.let { packUUId ->
                            stickerExportViewModel.exportToWhatsapp(
                                context,
                                coroutineScope,
                                packUUId,
                                launcher,
                                onFinished = {
                                    stickerExportViewModel.onFinishExporting(selectedPackId)
                                }
                            )
                        }
                    },
                    onShareButtonClick = {
                        openShareIntent(
                            context
                        )
                    }
                )
            }
        }
    }
}

/**
 * Builds an ACTION_SEND plain-text intent and wraps it in a system chooser with a null title. It
 * then starts the chooser from the given context.
 */
private fun openShareIntent(context: Context) {
    val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(
            Intent.EXTRA_TEXT,
            "Check out these amazing stickers at https://app.example/"
        )
        type = "text/plain"
    }
    val shareIntent = Intent.createChooser(sendIntent, null)
    context.startActivity(shareIntent)
}

/**
 * A fully rounded pill, 36 by 5 dp, filled with a dark grey at 30% alpha, standing in for the
 * sheet's default drag handle.
 */
@Composable
private fun DragHandle(
    modifier: Modifier = Modifier
) {
    Box(
        modifier
            .clip(Shapes.roundedCornerFull)
            .height(5.dp)
            .width(36.dp)
            .background(Color(0xFF3C434D).copy(alpha = 0.3f))
    )
}

@Composable
private fun Content(
    onCloseButtonClick: () -> Unit,
    onExportToTelegramClick: () -> Unit,
    onExportToWhatsAppClick: () -> Unit,
    onShareButtonClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {

        Spacer(modifier = Modifier.height(5.dp))
        // The Box stacks DragHandle on top of TopNavigation, pinned top-centre, so the handle
        // overlaps the navigation row instead of pushing it down.
        Box(modifier = Modifier.fillMaxWidth()) {
            TopNavigation(
                startIconRes = R.drawable.ic_x_close,
                onStackIconClick = onCloseButtonClick,
                middleText = "Export stickers",
                showMiddleText = true

            )
            DragHandle(modifier = Modifier.align(Alignment.TopCenter))
        }

        Spacer(modifier = Modifier.height(8.dp))
        ButtonSection(
            onExportToTelegramClick = onExportToTelegramClick,
            onExportToWhatsAppClick = onExportToWhatsAppClick,
            onShareButtonClick = onShareButtonClick
        )
        Spacer(modifier = Modifier.height(40.dp))
    }
}

@Composable
private fun ButtonSection(
    onExportToTelegramClick: () -> Unit,
    onExportToWhatsAppClick: () -> Unit,
    onShareButtonClick: () -> Unit
) {
    // The buttons are stacked with 16 dp between them and inset 16 dp from each side.
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        ExportButton(
            icon = R.drawable.ic_telegram,
            text = "Export to Telegram",
            onExportToTelegramClick
        )
        ExportButton(
            icon = R.drawable.ic_whatsapp,
            text = "Export to WhatsApp",
            onExportToWhatsAppClick
        )
        ExportButton(icon = R.drawable.ic_share, text = "Share", onShareButtonClick)
    }
}

@Composable
private fun ExportButton(
    @DrawableRes icon: Int,
    text: String,
    onClick: () -> Unit
) {
    // Clipping comes before clickable so the press ripple follows the rounded corners. The
    // background is given the same shape so the fill matches the clip.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(Shapes.roundedCornerMid)
            .clickable { onClick() }
            .background(backgroundContainerLow, Shapes.roundedCornerMid)

    ) {
        Row(
            modifier = Modifier.padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Fixed spacers give 32 dp before the icon, 16 dp between icon and text and 40 dp
            // after the text. The label is not weighted, so its width is set by its text.
            Spacer(modifier = Modifier.width(32.dp))
            // contentDescription is null, so screen readers announce only the text label next to
            // the icon.
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
            )
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = text,
                color = contentPrimary,
                style = bodySemiBold,
            )
            Spacer(modifier = Modifier.width(40.dp))
        }
    }
}
