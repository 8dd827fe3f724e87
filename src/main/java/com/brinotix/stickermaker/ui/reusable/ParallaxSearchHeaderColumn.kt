/*
 * Lays out a scrolling screen where a large title scrolls away, a compact top-bar title fades in
 * once it is gone, and a search bar stays pinned above the caller's list items.
 * ParallaxSearchHeaderColumn derives one boolean from the caller's LazyListState and passes it to
 * TopBar, which fades its text, and to SearchBar, which fades its divider. The search text and
 * callbacks are passed through unchanged to SearchField.
 */
package com.brinotix.stickermaker.ui.reusable

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brinotix.stickermaker.ui.screens.home.components.SearchField
import com.brinotix.stickermaker.ui.theme.backgroundContainer
import com.brinotix.stickermaker.ui.theme.colorGrey12
import com.brinotix.stickermaker.ui.theme.subHeadlineSemiBold

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ParallaxSearchHeaderColumn(
    modifier: Modifier = Modifier,
    listState: LazyListState,
    title: String,
    searchInput: String,
    onInputFieldChange: (String) -> Unit,
    onSearchClick: () -> Unit,
    onClearClick: () -> Unit,
    content: LazyListScope.() -> Unit,
) {
    // derivedStateOf makes readers recompose only when the boolean flips, not on every scroll
    // pixel. The LargeTitle is item 0, so a half-scrolled title still gives false, and the value
    // becomes true once index 1, the sticky search bar, is first visible.
    val parallaxThresholdReached by remember {
        derivedStateOf {
            listState.firstVisibleItemIndex > 0
        }
    }
    Column(modifier = modifier.fillMaxWidth()) {
        TopBar(text = title, showText = parallaxThresholdReached)
        LazyColumn(state = listState) {
            item {
                LargeTitle(text = title)
            }
            // stickyHeader is the reason for the ExperimentalFoundationApi opt-in; it keeps the
            // search bar pinned at the top while later items scroll beneath it.
            stickyHeader {
                SearchBar(
                    showDivider = parallaxThresholdReached,
                    onInputValueChange = onInputFieldChange,
                    onSearchClick = onSearchClick,
                    onClearClick = onClearClick,
                    searchInput = searchInput
                )
            }
            // The caller's items follow the title and search bar, so the caller's first item sits
            // at list index 2.
            content()
        }
    }
}

@Composable
private fun TopBar(text: String, showText: Boolean) {
    // The text is faded rather than removed, so the bar keeps its height and the list below does
    // not jump when the title appears.
    val textAlpha by animateFloatAsState(
        targetValue = if (showText) 1f else 0f,
        label = "topBar"
    )

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 10.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            modifier = Modifier.graphicsLayer { alpha = textAlpha },
            textAlign = TextAlign.Center,
            style = subHeadlineSemiBold,
            color = colorGrey12
        )
    }
}

@Composable
private fun SearchBar(
    showDivider: Boolean,
    onInputValueChange: (String) -> Unit,
    onSearchClick: () -> Unit,
    onClearClick: () -> Unit,
    searchInput: String
) {
    val dividerAlpha by animateFloatAsState(
        targetValue = if (showDivider) 1f else 0f,
        label = ""
    )
    // The opaque background hides list items that scroll underneath the pinned header.
    Box(modifier = Modifier.background(backgroundContainer)) {
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)) {
            SearchField(Modifier.padding(bottom = 16.dp), searchInput, onInputValueChange = onInputValueChange, onSubmit = onSearchClick, onClearClick = onClearClick)
        }
        // The divider is aligned to the bottom of the outer Box, so it sits over the SearchField's
        // 16 dp bottom padding instead of taking extra height.
        Divider(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .graphicsLayer { alpha = dividerAlpha },
            color = Color.Black.copy(alpha = 0.1f)
        )
    }
}

@Preview
@Composable
private fun ParallaxHeaderColumnPreview() {
}
