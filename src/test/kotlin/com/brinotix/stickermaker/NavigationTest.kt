/*
 * Moves through screens with real taps and checks what each destination shows and whether the
 * bottom bar is present. Pack details hide the tabs, and back brings them back. A category lists
 * only its own packs. Each tab shows its screen, and "All categories" opens search. A name
 * submitted on Home lands on search results instead of the category list.
 */
package com.brinotix.stickermaker

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasScrollToKeyAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToKey
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class NavigationTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun packDetailsOpenFromHomeWithThumbnailsAndBackReturns() {
        rule.openHome()
        rule.onNodeWithText("Zesty Love Two").performClick()
        rule.waitForText("4 STICKERS")
        rule.onNodeWithText("4 stickers of love fun").assertExists()
        // Thumbnails load asynchronously. Their count must reach the four that the header
        // announces.
        rule.waitUntil(10_000) { rule.onAllNodesWithTag("sticker_thumbnail").fetchSemanticsNodes().size == 4 }
        // tab(0) is the first node with the Tab role, so its absence means the bottom bar is
        // hidden.
        rule.tab(0).assertDoesNotExist()
        rule.onNodeWithText("Download Pack").assertExists()
        // The back dispatcher is driven on the UI thread, as the activity's own code would be.
        rule.activity.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitForText("Explore")
        rule.tab(0).assertExists()
    }

    @Test
    fun categoryDetailsListTheCategorysPacks() {
        rule.openHome()
        rule.clickCategory("Memes")
        rule.waitForText("Cool Memes")
        rule.onNodeWithText("Lucky Memes").assertExists()
        rule.onNodeWithText("Zesty Love Two").assertDoesNotExist()
        rule.tab(0).assertDoesNotExist()
        rule.onNodeWithText("Cool Memes").performClick()
        rule.waitForText("5 STICKERS")
    }

    @Test
    fun tabsSwitchScreensAndAllCategoriesOpensSearch() {
        rule.openHome()
        rule.tab(2).performClick()
        rule.waitForText("Favorites")
        rule.tab(3).performClick()
        rule.waitForText("Privacy Policy")
        rule.tab(0).performClick()
        rule.waitForText("All categories")
        // clickCategory taps above the label, because the circle, not the name, is the button.
        rule.clickCategory("All categories")
        rule.waitForText("CATEGORIES")
    }

    @Test
    fun aNameSubmittedOnHomeOpensSearchWithItsResults() {
        rule.openHome()
        rule.onNode(hasSetTextAction()).performTextInput("cool")
        rule.onNode(hasSetTextAction()).performImeAction()
        rule.waitForText("Cool Memes")
        rule.onNodeWithText("Cool Sports Two").assertExists()
        // The categories heading being absent shows that the results replaced the category view.
        rule.onNodeWithText("CATEGORIES").assertDoesNotExist()
    }
}
