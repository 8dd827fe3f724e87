/*
 * Draws a three-part top bar: an optional tappable start icon with a label, a middle title shown
 * or hidden through alpha, and an optional end label and icon that anchors a download/share
 * dropdown. The function holds no state of its own. The caller decides when the menu is open
 * through dropdownVisible and must close it in onDropDownDismiss. The download and share items
 * also call onDropDownDismiss after their own action.
 */
package com.brinotix.stickermaker.ui.reusable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.brinotix.stickermaker.R
import com.brinotix.stickermaker.ui.theme.colorGrey12
import com.brinotix.stickermaker.ui.theme.subHeadlineRegular
import com.brinotix.stickermaker.ui.theme.subHeadlineSemiBold

/**
 * The start icon fires onStackIconClick and the end icon fires onEndIconClick. Neither click opens
 * the menu here, so the caller has to set dropdownVisible to true in one of them.
 */
@Composable
fun TopNavigation(
    startIconRes: Int? = null,
    startText: String? = null,
    onStackIconClick: () -> Unit = {},
    onEndIconClick: () -> Unit = {},
    middleText: String? = null,
    showMiddleText: Boolean = false,
    endIconRes: Int? = null,
    endText: String? = null,
    dropdownVisible: Boolean = false,
    onDropDownDismiss: () -> Unit = {},
    onDropDownDownload: () -> Unit = {},
    onDropDownShare: () -> Unit = {}
) {
    // These are plain ints in dp units, converted with .dp at each use. Every icon is 24 dp square
    // and every gap is 6 dp.
    val iconSize = 24
    val textPadding = 6

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {

        // The start and end groups both take weight 1f, so they split the width left after the
        // middle text equally. This keeps the title centred however wide either side's content is.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // start portion
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With no start icon, an empty 24 dp box plus the 6 dp gap takes the icon's place.
                // The start text therefore begins at 30 dp from the padded edge whether or not an
                // icon is given.
                if (startIconRes == null) {
                    Box(modifier = Modifier.size(iconSize.dp))
                    Spacer(modifier = Modifier.width(textPadding.dp))
                } else {
                    Image(
                        painter = painterResource(id = startIconRes),
                        contentDescription = null,
                        modifier = Modifier
                            .size(iconSize.dp)
                            .clip(CircleShape)
                            .clickable { onStackIconClick() }
                    )
                    Spacer(modifier = Modifier.width(textPadding.dp))
                }
                if (startText != null) {
                    Text(
                        text = startText,
                        color = colorGrey12,
                        style = subHeadlineRegular,
                    )
                    Spacer(modifier = Modifier.width(textPadding.dp))
                }
            }

            // middle portion
            Text(
                text = middleText ?: " ",
                modifier = Modifier
                    .graphicsLayer {
                        // The title is made transparent instead of being left out, so it keeps its
                        // width and line height and the bar does not shift when it appears. A null
                        // title becomes a single space, so the row still has one line of text
                        // height.
                        alpha = if (showMiddleText) 1f else 0f
                    },
                color = colorGrey12,
                style = subHeadlineSemiBold
            )

            // end portion
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This gap is always present, so end text or an icon never touches the middle
                // title even when both sides are crowded.
                Spacer(modifier = Modifier.width(textPadding.dp))

                if (endText != null) {
                    Text(
                        text = endText,
                        color = colorGrey12,
                        style = subHeadlineRegular,
                    )
                    Spacer(modifier = Modifier.width(textPadding.dp))
                }

                // The menu is only composed along with the end icon. Without endIconRes, setting
                // dropdownVisible to true shows nothing.
                if (endIconRes != null) {
                    Image(
                        painter = painterResource(id = endIconRes),
                        contentDescription = null,
                        modifier = Modifier
                            .size(iconSize.dp)
                            .clip(CircleShape)
                            .clickable { onEndIconClick() }
                    )

                    // The menu is placed after the end icon so it opens near it, moved 60 dp right
                    // and 6 dp down. It stays open until the caller sets dropdownVisible to false.
                    DropdownMenu(
                        expanded = dropdownVisible,
                        onDismissRequest = onDropDownDismiss,
                        offset = DpOffset(60.dp, 6.dp)
                    ) {
                        // The action runs first and dismissal follows. If the caller's dismiss
                        // handler does not clear dropdownVisible, the menu stays open after a tap.
                        DropdownMenuItem(
                            text = {
                                Image(
                                    painter = painterResource(id = R.drawable.download_icon),
                                    contentDescription = null,
                                    modifier = Modifier.size(iconSize.dp)
                                )
                            },
                            onClick = { onDropDownDownload();  onDropDownDismiss() }
                        )
                        DropdownMenuItem(
                            text = {
                                Image(
                                    painter = painterResource(id = R.drawable.share_icon),
                                    contentDescription = null,
                                    modifier = Modifier.size(iconSize.dp)
                                )
                            },
                            onClick = { onDropDownShare(); onDropDownDismiss() }
                        )
                    }
                }
            }
        }
    }
}

/**
 * With every argument left at its default, the preview shows only the empty start placeholder and
 * an invisible middle space on a white background.
 */
@Preview
@Composable
fun TopNavigationPreview() {
    Box(modifier = Modifier
        .fillMaxWidth()
        .background(Color.White)
    ) {
        TopNavigation(
            dropdownVisible = false,
            onDropDownDismiss = {},
            onDropDownDownload = {},
            onDropDownShare = {}
        )
    }
}
