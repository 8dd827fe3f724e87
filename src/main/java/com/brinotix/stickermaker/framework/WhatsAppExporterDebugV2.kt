/*
 * Saves sticker pack metadata as JSON in the app cache and builds the intent that asks WhatsApp to
 * enable a pack. exportTry2 starts cacheStickerPack in the caller's scope. That method wraps the
 * arguments in a StickerPackMeta and passes it to saveStickersToJson on the IO dispatcher, where
 * Gson writes it to CONTENT_FILE_NAME under cacheDir. exportTry2 returns once the coroutine is
 * launched, before the file exists. shareToWhatsApp does not touch that file.
 */
package com.brinotix.stickermaker.framework

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.brinotix.stickermaker.ui.screens.watsaps.CONTENT_FILE_NAME
import com.brinotix.stickermaker.ui.screens.watsaps.StickerPackMeta
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WhatsAppExporterDebugV2 @Inject constructor() {

    fun exportTry2(
        scope: CoroutineScope,
        context: Context,
        packId: String,
        packName: String,
        packDescription: String,
        stickersIds: List<String>
    ) {
        scope.launch {
            cacheStickerPack(context, packId, packName, packDescription, stickersIds)
        }
    }
    
    fun shareToWhatsApp(packId: String, packName: String): Intent {
        return Intent().apply {
            // The intent carries only the pack id, the pack name and a fixed content provider
            // authority. No sticker data goes in the extras.
            action = "com.whatsapp.intent.action.ENABLE_STICKER_PACK"
            putExtra("sticker_pack_id", packId)
            putExtra(
                "sticker_pack_authority",
                "com.brinotix.stickermaker.stickercontentprovider"
            )
            putExtra("sticker_pack_name", packName)
        }
    }

    private suspend fun cacheStickerPack(
        context: Context,
        packId: String,
        packName: String,
        packDescription: String,
        stickersIds: List<String>
    ) {
        // Copying the ids into a new ArrayList means later changes to the caller's list do not
        // reach the serialised metadata.
        val stickerPackMeta = StickerPackMeta(
            packId,
            packName,
            packDescription,
            ArrayList(stickersIds)
        )

        withContext(Dispatchers.IO) {
            saveStickersToJson(context, stickerPackMeta)
        }
    }

    private fun saveStickersToJson(context: Context, stickerPackMeta: StickerPackMeta) {

        val gson = Gson()
        val json = gson.toJson(stickerPackMeta)

        val file: File = File(context.cacheDir, CONTENT_FILE_NAME)
        // The cache holds one pack file at a time, so each export replaces the previous one.
        if (file.exists()) {
            file.delete()
        }

        file.writeText(json)
    }

}
