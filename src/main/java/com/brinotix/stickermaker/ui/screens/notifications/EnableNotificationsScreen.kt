/*
 * Shows a prompt asking the user to allow notifications: a phone image, two sample notification
 * cards and a white panel holding the buttons. The screen-level composable connects a system
 * permission launcher to that panel. "Turn On Notifications" launches the POST_NOTIFICATIONS
 * request, and only a granted result reaches the view model's onNotificationsEnabled. "Next time"
 * goes through the view model's nextTimeClick. Both paths hand over the caller's navigation
 * callback instead of calling it here. Content and EnableNotificationsSection keep no state of
 * their own and reach the view model only through the lambdas passed in.
 */
package com.brinotix.stickermaker.ui.screens.notifications

import android.Manifest
import android.content.res.Configuration
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

import com.brinotix.stickermaker.R
import com.brinotix.stickermaker.ui.reusable.BaseScreen
import com.brinotix.stickermaker.ui.reusable.BlueRoundedButton
import com.brinotix.stickermaker.ui.theme.bodySemiBold
import com.brinotix.stickermaker.ui.theme.contentPrimary
import com.brinotix.stickermaker.ui.theme.contentSecondaryInvert
import com.brinotix.stickermaker.ui.theme.subHeadlineRegular
import com.brinotix.stickermaker.ui.theme.subheadlineEmphasized
import com.brinotix.stickermaker.ui.theme.title2Bold

/**
 * The caller's onNextTimeClick is passed into the view model on both paths, so the view model
 * decides when navigation happens.
 */
@Composable
fun EnableNotificationsScreen(
    viewModel: EnableNotificationsViewModel = hiltViewModel(),
    onNextTimeClick: () -> Unit,
) {
    // The launcher has to be obtained during composition, because
    // rememberLauncherForActivityResult is a composable call and cannot run inside a click lambda.
    // It keeps the same registration across recompositions.
    val permissionLauncher = requestPostNotificationsPermissionLauncher(
        onPermissionGranted = {
            viewModel.onNotificationsEnabled { onNextTimeClick() }
        }
    )

    BaseScreen {
        Content(
            onTurnOnClick = { permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS) },
            onNextTimeClick = { viewModel.nextTimeClick(onNextTimeClick) }
        )
    }
}

/**
 * Content emits the Image and the Column as two sibling roots with no container of its own, so how
 * they overlap depends on the layout that calls it. The Column is emitted second, so it draws over
 * the image where they share space.
 */
@Composable
internal fun Content(
    modifier: Modifier = Modifier,
    onTurnOnClick: () -> Unit,
    onNextTimeClick: () -> Unit
) {
    Image(
        painter = painterResource(R.drawable.img_iphone),
        contentDescription = null,
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 24.dp)
            .padding(horizontal = 30.dp)
    )

    Column(
        modifier = modifier
    ) {
        // A weighted child makes the Column take the full bounded height, and this spacer absorbs
        // the leftover space, which pushes the cards and the panel to the bottom.
        Spacer(modifier = Modifier.weight(1f))

        // The times are fixed literals because these cards are illustrations, not real
        // notifications.
        NotificationItem(
            modifier = Modifier.padding(horizontal = 10.dp),
            title = stringResource(R.string.app_enable_notifications_title_one),
            description = stringResource(R.string.app_enable_notifications_description_one),
            time = "9:41 AM",
        )

        Spacer(modifier = Modifier.height(16.dp))

        NotificationItem(
            modifier = Modifier.padding(horizontal = 10.dp),
            title = stringResource(R.string.app_enable_notifications_title_two),
            description = stringResource(R.string.app_enable_notifications_description_two),
            time = "9:55 AM",
        )

        // The 88dp gap leaves room for the sticker that EnableNotificationsSection draws above its
        // panel. That sticker's content starts 35dp above the section's top, well inside this gap.
        Spacer(
            modifier = Modifier
                .height(88.dp)
        )
        EnableNotificationsSection(
            Modifier.padding(8.dp),
            onTurnOnClick = onTurnOnClick,
            onNextTimeClick = onNextTimeClick,
        )
    }
}

/**
 * Draws one mock notification card. Title and time share a row, and description text sits below
 * them.
 */
@Composable
private fun NotificationItem(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    time: String,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = Color(0xFFF1CDBE),
                shape = RoundedCornerShape(size = 24.dp)
            )
    ) {
        Row(
            modifier = Modifier.padding(14.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box {
                    Image(
                        painter = painterResource(R.drawable.img_logo),
                        contentDescription = null,
                        modifier = Modifier
                            .clip(RoundedCornerShape(10.dp))
                            .size(38.dp),
                    )
                }
                Spacer(
                    modifier = Modifier
                        .width(10.dp)
                )

                // weight(1f) makes this box take only the width left after the logo and spacer.
                // This stops long text from pushing the card past the row.
                Box (
                    modifier = Modifier.weight(1f)
                ) {
                    Column {
                        Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // In a Row, weighted children are measured after unweighted ones. So
                            // the time text gets its full width first, and the title is cut to one
                            // line with an ellipsis in the remaining space.
                            Text(
                                text = title,
                                modifier = Modifier.weight(1f),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = subheadlineEmphasized,
                            )

                            Text(
                                text = time,
                                color = Color(0xFF7F7F7F).copy(alpha = 0.5f),
                                fontSize = 13.sp,
                                lineHeight = 20.sp,
                            )
                        }
                        // The description has no maxLines, so it wraps onto as many lines as it
                        // needs.
                        Text(
                            text = description,
                            style = subHeadlineRegular,
                        )
                    }
                }
            }
        }
    }
}

/**
 * The caller's modifier goes to the inner white panel, not the outer Box. Content's padding(8.dp)
 * therefore insets the panel, while the sticker stays aligned to the unpadded outer Box.
 */
@Composable
fun EnableNotificationsSection(
    modifier: Modifier = Modifier,
    onTurnOnClick: () -> Unit,
    onNextTimeClick: () -> Unit
) {
    Box {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(
                        size = 40.dp,
                    ),
                ),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp, bottom = 16.dp)
                    .padding(horizontal = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Image(
                        painter = painterResource(R.drawable.notifications_img_1),
                        contentDescription = null,
                        modifier = Modifier.size(63.dp)
                    )

                    // The empty 50dp box fills the middle slot of the SpaceBetween row and draws
                    // nothing. The sticker drawn later in the outer Box is centred over this same
                    // area.
                    Box(
                         modifier = Modifier.size(50.dp)
                    )
                    // rotate only changes drawing, so the image still takes its 63dp slot in
                    // layout.
                    Image(
                        painter = painterResource(R.drawable.notifications_img_1),
                        contentDescription = null,
                        modifier = Modifier
                            .size(63.dp)
                            .rotate(-17f)
                    )

                }

                Spacer(
                    modifier = Modifier
                        .height(16.dp)
                )
                Text(
                    text = "Don\u2019t miss out on new\nCollections",
                    color = contentPrimary,
                    textAlign = TextAlign.Center,
                    style = title2Bold,
                )
                Spacer(
                    modifier = Modifier
                        .height(8.dp)
                )
                Text(
                    text = "Stay up to date",
                    color = contentSecondaryInvert,
                    textAlign = TextAlign.Center,
                    style = subHeadlineRegular
                )
                Spacer(
                    modifier = Modifier
                        .height(20.dp)
                )

                BlueRoundedButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = "Turn On Notifications",
                    onClick = onTurnOnClick
                )

                // clip comes before clickable, so the ripple follows the rounded corners. Padding
                // comes after clickable, so the 12dp padding is part of the touch area.
                Text(
                    text = "Next time",
                    modifier = Modifier
                        .clip(RoundedCornerShape(10.dp))
                        .clickable {
                            onNextTimeClick()
                        }
                        .padding(12.dp),
                    color = contentPrimary,
                    textAlign = TextAlign.Center,
                    style = bodySemiBold
                )

            }
        }

        // Worked numbers: size gives a 142dp box at the top of the outer Box, and padding moves
        // the content down to y=10dp with 132dp height. The offset then shifts it up by 45dp, so
        // it is drawn from about -35dp to 97dp. It sticks out above the section and overlaps the
        // top of the white panel, which starts at 8dp.
        Image(
            painter = painterResource(R.drawable.notification_sticker_2),
            contentDescription = null,
            modifier = Modifier
                .size(142.dp)
                .padding(top = 10.dp)
                .offset(y = (-45).dp)
                .align(Alignment.TopCenter)
        )
    }
}

/**
 * Only a granted result is handled. A denial, or a dismissed dialog, delivers false and nothing
 * happens, so the user stays on this screen.
 */
@Composable
private fun requestPostNotificationsPermissionLauncher(
    onPermissionGranted: () -> Unit
): ManagedActivityResultLauncher<String, Boolean> {
    return rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) onPermissionGranted()
    }
}

@Preview(
    uiMode = Configuration.UI_MODE_NIGHT_NO,
    showBackground = true
)
/**
 * The long title is there to show the single-line ellipsis next to the time text.
 */
@Composable
private fun NotificationItemPreview() {
    NotificationItem(
        title = "Weekly Sticker updateupdateupdateupdateupdateupdateupdateupdateupdateupdate!",
        description = "Surprise friends with new Stickers in your chats!",
        time = "9:41 AM",
    )
}

@Preview(
    uiMode = Configuration.UI_MODE_NIGHT_NO,
    showBackground = true
)
/**
 * Renders only the BaseScreen shell with empty content, so the preview needs no view model.
 */
@Composable
private fun EnableNotificationsScreenPreview() {
    BaseScreen {

    }
}
