/*
 * Builds a sticker-pack creation intent that carries content URIs for the given files, then
 * launches it from a coroutine through an activity-result launcher. exportToTelegram starts the
 * job and stores it in currentJob, so cancelJob can stop it. shareImagesToTelegram builds the
 * intent, and before that it grants the target package read and write access to each URI.
 */
package com.brinotix.stickermaker.ui.screens.testing

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.core.content.FileProvider
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TelegramExporterDebugTesting @Inject constructor() {
    /**
     * Holds only the latest job: a second export replaces the reference, so cancelJob reaches only
     * the newest one.
     */
    private var currentJob: Job? = null

    fun exportToTelegram(
        scope: CoroutineScope,
        context: Context,
        files: List<File>,
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
        onFinished: () -> Unit
    ){

        currentJob = scope.launch {

            val telegramIntent = shareImagesToTelegram(context, files)
            // onFinished runs once the intent is built and before the launch is tried, so it fires
            // even when launch throws.
            onFinished()

            try {
                launcher.launch(telegramIntent)

            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    private fun shareImagesToTelegram(context: Context, files: List<File>): Intent {
        val uris = files.map {
            val uri = FileProvider.getUriForFile(
                context,
                context.packageName + ".provider",
                it
            )

            context.grantUriPermission(
                "org.telegram.messenger",
                uri,
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            )

            return@map uri
        }.toCollection(ArrayList())



        return Intent("org.telegram.messenger.CREATE_STICKER_PACK")
            .apply {
                putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                putExtra("IMPORTER", context.packageName)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                type = "image/*"
            }
    }

    fun cancelJob(){
        currentJob?.cancel()
    }
}
