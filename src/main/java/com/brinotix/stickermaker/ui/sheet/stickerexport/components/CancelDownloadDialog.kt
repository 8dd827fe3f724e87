/*
 * Asks for confirmation before stopping an unfinished sticker export. The caller owns visibility
 * and both callbacks, and nothing is drawn while visible is false.
 */
package com.brinotix.stickermaker.ui.sheet.stickerexport.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
fun CancelDownloadDialog(
    onYesClick: () -> Unit,
    onNoClick: () -> Unit,
    visible: Boolean,
) {
    if (!visible) return

    // A dismiss request, such as tapping outside or pressing back, calls onNoClick just like No,
    // so only Yes reports a stop.
    AlertDialog(
        onDismissRequest = onNoClick,
        confirmButton = {
            TextButton(
                onClick = onYesClick,
                content = { Text("Yes") },
            )
        },
        dismissButton = {
            TextButton(
                onClick = onNoClick,
                content = { Text("No") },
            )
        },
        text = { Text("You haven't finished exporting all your stickers, are you sure you want to stop?") },
    )
}
