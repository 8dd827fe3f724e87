/*
 * Keeps the profile destination's content as one shared lambda; it ignores the back stack entry
 * and shows ProfileScreen with no arguments.
 */
package com.brinotix.stickermaker.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.brinotix.stickermaker.ui.screens.profile.ProfileScreen

object ComposableSingletons {
    // Content of the profile destination
    internal val profileDestinationContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        ProfileScreen()
    }
}
