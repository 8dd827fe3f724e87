/*
 * Function object that navigates to the search route while keeping the back stack shallow and
 * earlier screens' state restorable.
 */
package com.brinotix.stickermaker.ui.screens.home

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import com.brinotix.stickermaker.ui.navigation.Screen

class HomeScreenSearchNavigation(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController
            .navigate(
                Screen.Search.route,
            ) {
                // Pops back to the graph's start destination and saves the popped entries' state,
                // so returning there can restore it.
                popUpTo(
                    navController.graph.findStartDestination().id,
                ) {
                    saveState =
                        true
                }
                // launchSingleTop avoids a second search entry when one is already on top;
                // restoreState brings back previously saved search state.
                launchSingleTop =
                    true
                restoreState =
                    true
            }
    }
}
