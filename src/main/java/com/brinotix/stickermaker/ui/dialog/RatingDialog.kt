/*
 * Shows a modal that asks the user to rate the app, offering a rate action and a decline action.
 * RatingDialog builds the rate handler and hosts the dialog window, while Content draws the card
 * with its texts and buttons. Pressing the rate button opens this app's store listing and then
 * reports back through onRateAppClick. Declining by the text button, the back key or a tap outside
 * reports through onNoThanksClick, and the caller decides when to stop showing the dialog.
 */
package com.brinotix.stickermaker.ui.dialog

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.SecureFlagPolicy
import com.brinotix.stickermaker.ui.reusable.BlueRoundedButton
import com.brinotix.stickermaker.ui.theme.Shapes
import com.brinotix.stickermaker.ui.theme.contentPrimary
import com.brinotix.stickermaker.ui.theme.contentSecondary
import com.brinotix.stickermaker.ui.theme.contentSecondaryInvert
import com.brinotix.stickermaker.ui.theme.subHeadlineRegular
import com.brinotix.stickermaker.ui.theme.title1Bold

@Composable
fun RatingDialog(
    onRateAppClick: () -> Unit,
    onNoThanksClick: () -> Unit
) {
    val context = LocalContext.current
    // The app's own package id fills the store links, so the listing that opens always belongs to
    // the running app.
    val packageName = context.packageName

    // It tries the market: scheme first and opens the web store page only if that launch throws.
    // onRateAppClick runs after whichever launch succeeds. If the web launch also throws, the
    // exception leaves this lambda and onRateAppClick is not called.
    val onRateAppButtonClick: () -> Unit = {
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (_: Exception) {
            // No store app available, open the store page in a browser instead
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
        onRateAppClick()
    }

    MaterialTheme {
        // Dismissing the dialog counts as declining. With usePlatformDefaultWidth set to false,
        // the width comes from Content's own 24dp side padding rather than the platform's default
        // dialog width. SecureOff leaves the window without the secure flag, whatever the parent
        // window uses.
        Dialog(
            onDismissRequest = { onNoThanksClick() },
            properties = DialogProperties(
                securePolicy = SecureFlagPolicy.SecureOff,
                usePlatformDefaultWidth = false
            )
        ) {
            // The wrapped handler is passed in place of the raw callback, so the store launch
            // happens before the caller is told.
            Content(
                onRateAppClick = onRateAppButtonClick,
                onNoThanksClick = onNoThanksClick
            )
        }
    }
}

@Composable
private fun Content(
    onRateAppClick: () -> Unit,
    onNoThanksClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The padding comes before the background, so the white rounded card sits 24dp inside each
    // side edge of the dialog.
    Box(
        modifier = modifier
            .padding(horizontal = 24.dp)
            .background(
                color = Color.White,
                shape = RoundedCornerShape(40.dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The two padding calls add up to 40dp top, 27dp bottom and 20dp on each side.
        Column(
            modifier = Modifier
                .padding(top = 40.dp, bottom = 27.dp)
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = "👏",
                fontSize = 96.sp,
                lineHeight = 114.sp
            )

            Spacer(modifier = Modifier.height(20.dp))

            Text(
                text = "Help us out!",
                color = contentPrimary,
                textAlign = TextAlign.Center,
                style = title1Bold
            )

            Spacer(modifier = Modifier.height(12.dp))

            Text(
                text = "Your feedback means the world to us - could you take a moment to rate us?",
                color = contentSecondaryInvert,
                textAlign = TextAlign.Center,
                style = subHeadlineRegular
            )

            Spacer(modifier = Modifier.height(20.dp))

            BlueRoundedButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onRateAppClick,
                text = "Rate the App 🎉"
            )

            // Clipping before clickable keeps the press ripple inside the rounded shape. Padding
            // after clickable makes the tappable area 13dp larger than the text on every side.
            Text(
                modifier = Modifier
                    .clip(Shapes.roundedCornerMid)
                    .clickable { onNoThanksClick() }
                    .padding(13.dp),
                text = "No, Thanks",
                color = contentSecondary,
                fontSize = 17.sp,
                fontWeight = FontWeight.W400,
                lineHeight = 24.sp
            )
        }
    }
}

/**
 * The preview renders only the card with empty callbacks, without the dialog window.
 */
@Preview(showSystemUi = true)
@Composable
private fun RatingDialogPreview() {
    Content(
        onRateAppClick = {},
        onNoThanksClick = {}
    )
}
