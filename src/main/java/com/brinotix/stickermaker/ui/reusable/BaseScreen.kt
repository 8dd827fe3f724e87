package com.brinotix.stickermaker.ui.reusable

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.brinotix.stickermaker.ui.theme.backgroundContainer

/**
 * A base screen component that handles system UI customization.
 *
 * This composable handles:
 * 1. Status bar and navigation bar colors
 * 2. Background color for the main content
 * 3. Consistent screen structure
 * 4. Scaffold with background color
 *
 * @param modifier Modifier to be applied to the scaffold.
 * @param transparentStatusBar Currently not used; the status bar always uses dark icons.
 * @param bottomBar A composable to be used as the bottom bar.
 * @param backgroundColor The background color of the screen.
 * @param statusBarColor The color of the status bar.
 * @param navigationBarColor The color of the navigation bar.
 * @param screenContent The main content of the screen.
 */
@Composable
fun BaseScreen(
    modifier: Modifier = Modifier,
    transparentStatusBar: Boolean = false, // Default to non-transparent status bar
    bottomBar: @Composable () -> Unit = {},
    backgroundColor: Color = backgroundContainer,
    statusBarColor: Color = Color.Transparent,
    navigationBarColor: Color = backgroundContainer,
    screenContent: @Composable (PaddingValues) -> Unit,
) {
    val systemUiController = rememberSystemUiController()

    // Keyed on Unit, this runs once when BaseScreen enters composition, so later changes to
    // statusBarColor or navigationBarColor are not applied until it re-enters.
    LaunchedEffect(Unit) {
        // Icons stay dark whatever transparentStatusBar says, so a dark statusBarColor gives
        // low-contrast icons.
        systemUiController.setStatusBarColor(
            color = statusBarColor,
            darkIcons = true // TODO: Set to true for now, should be toggle able.
        )

        systemUiController.setNavigationBarColor(
            color = navigationBarColor
        )
    }

    MaterialTheme {
        // Content receives the Scaffold's padding so it can keep clear of bottomBar.
        Scaffold(
            modifier = modifier,
            bottomBar = bottomBar,
            containerColor = backgroundColor
        ) { paddingValues ->
            screenContent(paddingValues)
        }
    }
}
