/*
 * Exports a sticker pack to WhatsApp or Telegram from a bottom sheet and exposes the sheet's state
 * as a StateFlow. Each export downloads the pack zip, writes it into the app cache, unzips it
 * there, and hands the result to a platform exporter that builds and launches the share intent.
 * Both export methods share one job field, so only one export runs at a time, and stopDownload
 * cancels whichever is active. Dismissing the sheet first shows a cancel dialog; onFinishExporting
 * hides the sheet and records the pack as downloaded.
 */
package com.brinotix.stickermaker.ui.sheet.stickerexport

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brinotix.stickermaker.domain.stickers.GetStickerPackByIdUseCase
import com.brinotix.stickermaker.domain.stickers.GetStickerPackZipUseCase
import com.brinotix.stickermaker.domain.stickers.export.SetStickerDownloadedUseCase
import com.brinotix.stickermaker.domain.stickers.export.StickerPackDownloaderStatus
import com.brinotix.stickermaker.framework.CacheUtils
import com.brinotix.stickermaker.framework.WhatsAppExporterDebugV2
import com.brinotix.stickermaker.ui.screens.testing.TelegramExporterDebugTesting
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class StickerExportViewModel @Inject constructor(
    private val setStickerDownloadedUseCase: SetStickerDownloadedUseCase,
    private val getStickerPackByIdUseCase: GetStickerPackByIdUseCase,
    private val getStickerPackZipUseCase: GetStickerPackZipUseCase,
    private val whatsAppExport: WhatsAppExporterDebugV2,
    private val telegramExporter: TelegramExporterDebugTesting,
): ViewModel() {

    /**
     * The running export, replaced on each new export and cancelled only through stopDownload; it
     * is launched on its own scope rather than viewModelScope.
     */
    private var job: Job? = null

    private val _uiState = MutableStateFlow(StickerExportSheetUiState())
    val uiState: StateFlow<StickerExportSheetUiState> = _uiState.asStateFlow()

    fun exportToWhatsapp(context: Context, scope: CoroutineScope, documentId: String, launcher: ManagedActivityResultLauncher<Intent, ActivityResult>, onFinished: () -> Unit) {
        // A second tap while an export is still running is ignored and leaves the state unchanged.
        if (job?.isActive == true) return
        // Set before the coroutine starts so the sheet shows progress immediately, even while the
        // zip request is pending.
        _uiState.update { it.copy(exportState = StickerPackDownloaderStatus.Downloading) }
        job = CoroutineScope(Dispatchers.IO).launch {
            try {
                val result = getStickerPackZipUseCase.getItemZip(
                    documentId,
                    false
                )
                // Cancellation checkpoints throw CancellationException once stopDownload has
                // cancelled the job, which lands in the catch that resets the state to Idle.
                ensureActive()
                withContext(Dispatchers.IO) {
                    // The cache file name is fixed, so each export overwrites the previous zip.
                    // The unzip call below rebuilds the same path from the name, so the two must
                    // change together.
                    val zipFile = File(context.cacheDir, "whats_app_stickers.zip")
                    zipFile.outputStream().use { outputStream ->
                        result.stream.copyTo(outputStream)
                    }
                    ensureActive()
                    CacheUtils.unzipFileToCacheDir(
                        "${context.cacheDir.path}/whats_app_stickers.zip",
                        context.cacheDir.path
                    )
                    ensureActive()
                    // If the pack is missing, the sheet goes back to idle without calling onFinished
                    // or launching anything.
                    val pack = getStickerPackByIdUseCase(documentId)
                        ?: return@withContext _uiState.update { it.copy(exportState = StickerPackDownloaderStatus.Idle) }
                    // Only the first 30 sticker ids are exported; for example, a pack with 45 ids
                    // sends ids 0 to 29.
                    whatsAppExport.exportTry2(scope = scope, context = context, packId = pack.id, packName = pack.name, packDescription = pack.description,  stickersIds = pack.stickersId.take(30))
                    ensureActive()
                    val intent = whatsAppExport.shareToWhatsApp(packId = pack.id, packName = pack.name)
                    // onFinished runs before the intent is launched, and a launch failure is only
                    // printed, so the caller finishes even if the share app cannot be opened.
                    onFinished.invoke()
                    try {
                        launcher.launch(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: CancellationException) {
                // Both failure paths reset only exportState. On success the status stays
                // Downloading until onFinishExporting resets it.
                _uiState.update { it.copy(exportState = StickerPackDownloaderStatus.Idle) }
            } catch (e: Exception) {
                // Any other failure, including download or unzip errors, is treated like a cancel
                // and silently returns the sheet to Idle.
                _uiState.update { it.copy(exportState = StickerPackDownloaderStatus.Idle) }
            }
        }
    }

    fun extractToTelegram(context: Context, scope: CoroutineScope, documentId: String, launcher: ManagedActivityResultLauncher<Intent, ActivityResult>, onFinished: () -> Unit) {
        if (job?.isActive == true) return
        _uiState.update { it.copy(exportState = StickerPackDownloaderStatus.Downloading) }
        job = CoroutineScope(Dispatchers.IO).launch {
            try {
                val result = getStickerPackZipUseCase.getItemZip(
                    documentId,
                    true
                )
                // Unlike the WhatsApp path, there is no checkpoint between the download and
                // writing the file. Cancellation is first checked after the copy.
                withContext(Dispatchers.IO) {
                    val zipFile = File(context.cacheDir, "telegram_stickers.zip")
                    zipFile.outputStream().use { outputStream ->
                        result.stream.copyTo(outputStream)
                    }
                    ensureActive()
                    val unzipped = CacheUtils.unzipFileToCacheDir(
                        "${context.cacheDir.path}/telegram_stickers.zip",
                        context.cacheDir.path
                    )
                    ensureActive()
                    // The Telegram exporter receives the launcher and onFinished itself, so
                    // launching and completion are handled there rather than in this method.
                    telegramExporter.exportToTelegram(scope = scope, context = context, files = unzipped, launcher = launcher, onFinished = onFinished)
                }
            } catch (e: CancellationException) {
                _uiState.update { it.copy(exportState = StickerPackDownloaderStatus.Idle) }
            } catch (e: Exception) {
                _uiState.update { it.copy(exportState = StickerPackDownloaderStatus.Idle) }
            }
        }
    }

    fun setShowRatingActivity(show: Boolean) {
        _uiState.update { it.copy(showRatingDialogOnResume = show) }
    }

    fun onDismissRequest() {
        // Dismissing the sheet does not stop the export; it only asks the user to confirm through
        // the cancel dialog.
        _uiState.update { it.copy(showCancelDialog = true) }
    }

    fun onDialogStop() {
        // The job is cancelled before the dialog is hidden, so the sheet never shows Idle with a
        // download still marked running.
        stopDownload()
        _uiState.update { it.copy(showCancelDialog = false) }
    }

    fun onDismissDialogDismiss() {
        _uiState.update { it.copy(showCancelDialog = false) }
    }

    private fun stopDownload() {
        job?.cancel()
        // Cancellation is cooperative. The state goes to Idle at once, while the coroutine stops
        // at its next checkpoint or suspension.
        _uiState.update { it.copy(exportState = StickerPackDownloaderStatus.Idle) }
    }

    fun setExportSheetVisible(packId: String) {
        // A non-null selectedPackId is what marks the sheet as visible.
        _uiState.update { it.copy(selectedPackId = packId) }
    }

    fun setExportSheetHidden() {
        _uiState.update { it.copy(selectedPackId = null) }
    }

    fun onFinishExporting(packId: String) {
        // Clears the sheet, the status and the dialog in one atomic update. This is the only place
        // a successful WhatsApp export leaves Downloading.
        _uiState.update { it.copy(selectedPackId = null, exportState = StickerPackDownloaderStatus.Idle, showCancelDialog = false) }
        // Recording the download runs on viewModelScope, so it is cancelled if the ViewModel is
        // cleared first.
        viewModelScope.launch {
            setStickerDownloadedUseCase(packId)
        }
    }

}
