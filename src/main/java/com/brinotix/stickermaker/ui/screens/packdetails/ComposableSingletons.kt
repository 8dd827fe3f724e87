/*
 * Holds one composable lambda that calls Content with a fixed pack of zero stickers, an empty
 * list, id "1" and no-op callbacks.
 */
package com.brinotix.stickermaker.ui.screens.packdetails

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.brinotix.stickermaker.domain.stickers.model.Sticker
import com.brinotix.stickermaker.domain.stickers.model.StickerPack

internal object ComposableSingletons {
  /**
   * Built once when the object initializes, so all callers share this lambda; only innerPadding
   * changes per call.
   */
  val previewContent: @Composable (PaddingValues) -> Unit =
      @Composable { innerPadding ->
        Content(
            StickerPack("Sticker pack name", "Lorem ipsum description", 0, emptyList<Sticker>()),
            listOf(),
            "1",
            innerPadding,
            false,
            {},
            { _ -> },
            {},
        )
      }
}
