/*
 * Sealed set of navigation destinations, each identified by a fixed route string.
 */
package com.brinotix.stickermaker.ui.navigation

sealed class Screen(val route: String) {
    data object Home : Screen("home_screen")
    data object PushNotifications : Screen("push_notifications_screen")
    data object Profile : Screen("profile_screen")
    data object Search : Screen("search_screen")
    data object MyStickers : Screen("my_stickers_screen")
    /**
     * The route stays the same constant for every instance; the pack JSON is not part of it.
     */
    data class StickerPackDetailsScreen(val stickerPackJson: String) : Screen("sticker_pack_details_screen")
}
