/*
 * Renders the bottom tab bar as a thin divider above a NavigationBar built from four fixed route
 * items. The current destination is read from the back stack as Compose state, so selection and
 * visibility update on every navigation. Listed detail routes hide the bar entirely, and taps
 * navigate with saved tab state.
 */
package com.brinotix.stickermaker.ui.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.currentBackStackEntryAsState
import com.brinotix.stickermaker.R

private val navigationItems = listOf(
  BottomNavigationItem(
    selectedIcon = R.drawable.ic_home_selected,
    unSelectedIcon = R.drawable.ic_home_unselected,
    route = Screen.Home.route
  ),
  BottomNavigationItem(
    selectedIcon = R.drawable.ic_search_selected,
    unSelectedIcon = R.drawable.ic_search_unselected,
    route = Screen.Search.route
  ),
  BottomNavigationItem(
    selectedIcon = R.drawable.ic_my_stickers_selected,
    unSelectedIcon = R.drawable.ic_my_stickers_unselected,
    route = Screen.MyStickers.route
  ),
  BottomNavigationItem(
    selectedIcon = R.drawable.ic_my_profile_selected,
    unSelectedIcon = R.drawable.ic_my_profile_unselected,
    route = Screen.Profile.route
  )
)

@Composable
fun BottomNavigationBar(navController: NavController) {
  val navBackStackEntry by navController.currentBackStackEntryAsState()
  val currentDestination = navBackStackEntry?.destination

  // Entries must match route templates exactly, including placeholder names, because the check
  // below compares the destination's route pattern, not the filled-in path.
  val bottomBarHiddenScreens = listOf(
    "sticker_pack_details_screen/{stickerPackJson}",
    "category_details_screen/{categoryDetails}",
    Screen.PushNotifications.route
  )

  // Returning early emits nothing, so both divider and bar vanish; a null destination gives a null
  // route, which is not listed, so the bar still shows.
  if (currentDestination?.route in bottomBarHiddenScreens) return

  Column {
    // Subtle divider
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .height(1.dp)
        .background(Color.Black.copy(alpha = 0.05f))
    )

    NavigationBar(
      modifier = Modifier,
      containerColor = Color(0xFFF9F9F9),
      contentColor = Color(0xFFF9F9F9)
    ) {
      navigationItems.forEach { item ->
        val isSelected = currentDestination?.hierarchy?.any { it.route == item.route } == true

        NavigationBarItem(
          selected = isSelected,
          onClick = {
            navController.navigate(item.route) {
              // Popping to the start destination stops the back stack growing with each tab
              // switch, while saveState keeps the popped tabs' state for restoreState to bring
              // back.
              popUpTo(navController.graph.findStartDestination().id) {
                saveState = true
              }
              // This avoids stacking a second copy when the current tab is tapped again.
              launchSingleTop = true
              restoreState = true
            }
          },
          icon = {
            Icon(
              painter = painterResource(
                id = item.getIcon(isSelected)
              ),
              contentDescription = null,
              tint = Color.Unspecified
            )
          },
          colors = NavigationBarItemDefaults.colors(
            indicatorColor = Color(0xFFF9F9F9),
            unselectedIconColor = Color(0xFF959595),
            unselectedTextColor = Color(0xFF959595)
          )
        )
      }
    }
  }
}
