/*
 * Supplies the navigation graph's building blocks: the composable bodies for the search, my
 * stickers, pack details and notifications destinations, the transitions for the two details
 * routes, and two helpers that open those details screens. A pack or category travels as Gson JSON
 * inside the route string. The pack details body reads that JSON back from the back stack entry's
 * "stickerPackJson" argument and parses it into StickerPackNavDetails. Each body factory captures
 * the NavHostController and callbacks it is given, so search and my stickers can push details
 * screens and the details and notifications screens can pop themselves.
 */
package com.brinotix.stickermaker.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import com.google.gson.Gson
import com.brinotix.stickermaker.ui.screens.mystickers.MyStickersScreen
import com.brinotix.stickermaker.ui.screens.notifications.EnableNotificationsScreen
import com.brinotix.stickermaker.ui.screens.packdetails.StickerPackDetailsScreen
import com.brinotix.stickermaker.ui.screens.search.SearchScreen
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * This has the shape that a navigation-compose destination's content takes: a composable lambda
 * run in AnimatedContentScope that receives the current back stack entry.
 */
private typealias DestinationContent = @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit

// Both JSON arguments travel as plain strings and are parsed by their destinations.
val stickerPackJsonArgument = NavType.StringType
val categoryDetailsArgument = NavType.StringType

val stickerPackEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
    slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start)
}
/**
 * Category details slide in from the start edge exactly as pack details do, but they leave with
 * the fade defined below.
 */
val categoryDetailsEnterTransition = stickerPackEnterTransition
val categoryDetailsExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
    fadeOut()
}

val profileContent: DestinationContent = ComposableSingletons.profileDestinationContent

// The pack travels as JSON in its route.
internal fun NavHostController.toStickerPackDetails(stickerPack: StickerPackNavDetails) {
    // The JSON is built once, so the screen object and the trailing path segment carry identical
    // text.
    val stickerPackDetailJson = Gson().toJson(stickerPack)
    navigate(Screen.StickerPackDetailsScreen(stickerPackDetailJson).route + "/$stickerPackDetailJson")
}

// The image URL is percent-encoded before the details are turned into JSON, so its slashes and
// query characters cannot split the single route segment that carries the JSON.
internal fun NavHostController.toCategoryDetails(categoryDetails: CategoryDetailsNavDetails) {
    val encodedUrl = URLEncoder.encode(categoryDetails.imageUrl, StandardCharsets.UTF_8.toString())
    // The route prefix is written out here instead of coming from Screen. Whoever reads imageUrl
    // from this argument gets the percent-encoded form.
    navigate("category_details_screen/${Gson().toJson(categoryDetails.copy(imageUrl = encodedUrl))}")
}

/**
 * The click handlers are bound to this controller by function reference, so a tap in search pushes
 * the details route onto its back stack. paddingValues is captured when the lambda is built.
 */
fun searchContent(
    initiateRatingFlow: () -> Unit,
    paddingValues: PaddingValues,
    navController: NavHostController,
): DestinationContent = {
    SearchScreen(
        onCategoryClick = navController::toCategoryDetails,
        onStickerPackClick = navController::toStickerPackDetails,
        initiatedRatingFlow = initiateRatingFlow,
        paddingValues = paddingValues,
    )
}

fun myStickersContent(
    paddingValues: PaddingValues,
    initiateRatingFlow: () -> Unit,
    navController: NavHostController,
): DestinationContent = {
    MyStickersScreen(
        bottomPaddings = paddingValues,
        initiateRatingFlow = initiateRatingFlow,
        onStickerPackClick = navController::toStickerPackDetails,
    )
}

/**
 * If the arguments or the "stickerPackJson" key are missing, fromJson receives null and returns
 * null rather than throwing.
 */
fun stickerPackDetailsContent(
    navController: NavHostController,
    initiateRatingFlow: () -> Unit,
): DestinationContent = { backStackEntry ->
    StickerPackDetailsScreen(
        onBackArrowClick = { navController.popBackStack() },
        initiatedRatingFlow = initiateRatingFlow,
        stickerPack = Gson().fromJson(
            backStackEntry.arguments?.getString("stickerPackJson"),
            StickerPackNavDetails::class.java
        ),
    )
}

/**
 * Declining only pops this screen, which the tests show is opened over Home on a fresh start.
 */
fun pushNotificationsContent(navController: NavHostController): DestinationContent = {
    EnableNotificationsScreen(onNextTimeClick = { navController.popBackStack() })
}
