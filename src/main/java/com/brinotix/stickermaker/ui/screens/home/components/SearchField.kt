/*
 * Draws a single-line search box whose text is owned entirely by the caller: each edit goes out
 * through onInputValueChange and the field only shows the input passed back in. A search icon sits
 * on the left, a placeholder shows while the input is empty, and a clear button appears once there
 * is text. Pressing the keyboard's Done action drops focus and then calls onSubmit.
 */
package com.brinotix.stickermaker.ui.screens.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brinotix.stickermaker.R
import com.brinotix.stickermaker.ui.theme.Shapes
import com.brinotix.stickermaker.ui.theme.backgroundContainerLow
import com.brinotix.stickermaker.ui.theme.bodyRegular
import com.brinotix.stickermaker.ui.theme.contentPrimary
import com.brinotix.stickermaker.ui.theme.contentSecondary

/**
 * Keeps no state of its own. If the caller never updates input from onInputValueChange, typing has
 * no visible effect. focusManager defaults to the one from the current composition, so it can be
 * replaced without changing call sites.
 */
@Composable
fun SearchField(
    modifier: Modifier = Modifier,
    input: String,
    focusManager: FocusManager = LocalFocusManager.current,
    onInputValueChange: (String) -> Unit,
    onSubmit: () -> Unit,
    onClearClick: () -> Unit,
) {
    // clip runs before background so the fill follows the rounded corners, and padding comes last
    // so it insets the content inside that fill.
    Box(
        modifier
            .fillMaxWidth()
            .clip(Shapes.roundedCornerMid)
            .background(backgroundContainerLow)
            .padding(horizontal = 16.dp, vertical = 10.dp)
    ) {
        // Done clears focus before onSubmit runs, so the keyboard is dismissed before the submit
        // callback fires. singleLine keeps Enter from adding a newline.
        BasicTextField(
            value = input,
            onValueChange = onInputValueChange,
            modifier = Modifier
                .fillMaxWidth(),
            textStyle = bodyRegular.copy(
                color = contentPrimary
            ),
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                    onSubmit()
                }
            ),
            singleLine = true,
            decorationBox = { innerTextField ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_search),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                    Spacer(Modifier.width(8.dp))
                    // weight(1f) gives the text area all width left between the icon and the clear
                    // button, so long queries scroll inside it.
                    Box(modifier = Modifier.weight(1f)) {
                        // Placeholder shown while the field is empty
                        if (input.isEmpty()) {
                            Text(
                                "Search by pack or author",
                                color = contentSecondary,
                                style = bodyRegular
                            )
                        }
                        // innerTextField goes in the same Box as the placeholder and is drawn
                        // after it, so the two overlap and the cursor sits where the placeholder
                        // starts.
                        innerTextField()
                    }
                    Spacer(Modifier.width(8.dp))
                    // The spacer before this still takes 8dp when the input is empty. onClearClick
                    // does not change the text itself, so the caller must reset input.
                    if (input.isNotEmpty()) {
                        // The Box is clipped before clickable, so the touch ripple stays inside
                        // the circle.
                        Box(
                            Modifier
                                .size(24.dp)
                                .clip(CircleShape)
                                .clickable(onClick = onClearClick)
                        ) {
                            Image(
                                painterResource(R.drawable.ic_clear_search),
                                contentDescription = null,
                            )
                        }
                    }
                }
            })
    }
}

/**
 * With empty input, the preview shows the placeholder and no clear button.
 */
@Preview
@Composable
private fun SearchFieldPreview() {
    SearchField(
        input = "",
        onInputValueChange = {},
        onSubmit = {},
        onClearClick = {}
    )
}
