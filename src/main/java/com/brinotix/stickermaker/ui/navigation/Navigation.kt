/*
 * Builds the app's navigation graph, a NavHost that starts at the home route and maps each route
 * to its screen composable. Screens get navigation callbacks, mostly function references bound to
 * the shared controller, so they never call the controller themselves for those moves. The sticker
 * pack and category details routes carry their whole payload as a single JSON path segment,
 * decoded through custom argument types or Gson.
 */
package com.brinotix.stickermaker.ui.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.google.gson.Gson
import com.brinotix.stickermaker.ui.screens.home.HomeScreen
import com.brinotix.stickermaker.ui.screens.search.categorydetails.CategoryDetailsScreen

/**
 * The controller comes from the caller, so code outside this graph can read and drive the same
 * back stack; paddingValues is passed on to screens as their outer insets.
 */
@Composable
fun Navigation(
    navController: NavHostController,
    paddingValues: PaddingValues,
    initiateRatingFlow: () -> Unit
) {
    NavHost(
        navController = navController,
        startDestination = Screen.Home.route,
        modifier = Modifier.fillMaxSize()
    ) {
        composable(Screen.Home.route) {
            HomeScreen(
                bottomPaddings = paddingValues,
                onCategoryClick = navController::toCategoryDetails,
                navController = navController,
                onStickerPackClick = navController::toStickerPackDetails,
                onSearchClick = {
                    navController.navigate(Screen.Search.route) {
                        // Pops every entry above the start destination and saves their state, so
                        // the back stack does not grow each time Search is opened from Home.
                        popUpTo(navController.graph.findStartDestination().id) {
                            saveState = true
                        }
                        // With restoreState below, repeated taps reuse one Search entry and bring
                        // back its saved state instead of starting a fresh screen.
                        launchSingleTop = true
                        restoreState = true
                    }
                },
                initiatedRatingFlow = initiateRatingFlow,
                onShowPushNotifications = {
                    navController.navigate(Screen.PushNotifications.route)
                }
            )
        }
        composable(Screen.Search.route, content = searchContent(initiateRatingFlow, paddingValues, navController))

        composable(Screen.MyStickers.route, content = myStickersContent(paddingValues, initiateRatingFlow, navController))
        composable(Screen.Profile.route, content = profileContent)

        composable(
            route = "sticker_pack_details_screen/{stickerPackJson}",
            arguments = listOf(navArgument("stickerPackJson") {
                // The custom argument type decides how the JSON segment is parsed, so it must
                // agree with the string built in toStickerPackDetails.
                type = stickerPackJsonArgument
            }),
            enterTransition = stickerPackEnterTransition,
            content = stickerPackDetailsContent(navController, initiateRatingFlow)
        )

        // This pattern must match the string built in toCategoryDetails, with the JSON as the one
        // categoryDetails segment.
        composable(
            route = "category_details_screen/{categoryDetails}",
            arguments = listOf(navArgument("categoryDetails") { type = categoryDetailsArgument }),
            enterTransition = categoryDetailsEnterTransition,
            exitTransition = categoryDetailsExitTransition,
        ) { backStackEntry ->
            val categoryDetails =
                Gson().fromJson(
                    backStackEntry.arguments?.getString("categoryDetails"),
                    CategoryDetailsNavDetails::class.java
                )
            CategoryDetailsScreen(
                details = categoryDetails,
                onStickerPackClick = navController::toStickerPackDetails,
                initiatedRatingFlow = initiateRatingFlow,
                onBackArrowClick = { navController.popBackStack() }
            )
        }

        // Home opens this route with a plain navigate, without the options Search uses, so each
        // open adds a new entry above Home.
        composable(route = Screen.PushNotifications.route, content = pushNotificationsContent(navController))
    }
}
