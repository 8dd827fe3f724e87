/*
 * Shows a full-window dialog with a spinning indicator and an "In progress" label inside a white
 * rounded pill centred on screen, plus a preview. A tap on the dialog area or a system dismiss
 * request calls onDismiss. The composable keeps no state of its own.
 */
package com.brinotix.stickermaker.ui.sheet.stickerexport.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.progressSemantics
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.SecureFlagPolicy
import com.brinotix.stickermaker.ui.theme.backgroundBrand
import com.brinotix.stickermaker.ui.theme.footnoteSemiBold

@Composable
fun InProgressContent(onDismiss: () -> Unit) {
    // With usePlatformDefaultWidth off, the content can span the whole window instead of the
    // platform's dialog width, so the fillMaxSize box can catch taps across the screen. SecureOff
    // leaves the dialog window capturable even if its parent sets the secure flag.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            securePolicy = SecureFlagPolicy.SecureOff,
            usePlatformDefaultWidth = false,
        ),
    ) {
        // Remembered per onDismiss so the clickable modifier keeps the same lambda across
        // recompositions until the callback changes.
        val onClick = remember(onDismiss) {
            { onDismiss() }
        }

        // Fills the dialog window, so taps on the empty area around the pill also reach onClick.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            Row(
                modifier = Modifier
                    .background(color = Color.White, RoundedCornerShape(30.dp))
                    .padding(
                        horizontal = 16.dp,
                        vertical = 12.dp,
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // No progress value is passed, so the indicator spins indeterminately.
                // progressSemantics reports it to accessibility services as indeterminate
                // progress.
                CircularProgressIndicator(
                    modifier = Modifier
                        .progressSemantics()
                        .size(26.dp),
                    color = backgroundBrand,
                    strokeWidth = 3.dp,
                )
                Spacer(modifier = Modifier.width(12.dp))
                Text(
                    text = "In progress",
                    style = footnoteSemiBold,
                )
            }
        }
    }
}

/**
 * Renders the dialog with a no-op dismiss callback.
 */
@Preview
@Composable
private fun InProgressContentPreview() {
    InProgressContent { }
}
