/*
 * The search helper always starts from Home, opens the Search tab, waits for the categories view,
 * then types the term and submits it. The tests cover a prefix listing only matching packs and
 * back returning to those results, and clearing and resubmitting the same term. They also cover a
 * term from Home's field replacing earlier results, and an empty result offering the categories
 * again.
 */
package com.brinotix.stickermaker

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SearchTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun search(text: String) {
        rule.openHome()
        rule.tab(1).performClick()
        rule.waitForText("CATEGORIES")
        rule.onNode(hasSetTextAction()).performTextInput(text)
        rule.onNode(hasSetTextAction()).performImeAction()
    }

    @Test
    fun aPrefixListsItsPacksAndOpensTheirDetails() {
        search("lucky")
        rule.waitForText("Lucky Memes")
        rule.onNodeWithText("Lucky Sports Two").assertExists()
        rule.onNodeWithText("Cool Memes").assertDoesNotExist()
        rule.onNodeWithText("Lucky Memes").performClick()
        rule.waitForText("6 STICKERS")
        rule.activity.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        // After back, the earlier results must still be listed rather than reloaded as categories.
        rule.waitForText("Lucky Sports Two")
        rule.onNodeWithText("Lucky Memes").assertExists()
    }

    @Test
    fun theSameTermAgainAndATermSubmittedOnHomeListTheirPacks() {
        search("lucky")
        rule.waitForText("Lucky Memes")
        // The clear button: the clickable inside the search field.
        val field = rule.onNode(hasSetTextAction()).fetchSemanticsNode().boundsInRoot
        // The clear button is the first clickable whose centre lies inside the field but which is
        // not the field itself. first throws if none exists.
        rule.clickClickable { nodes -> nodes.first { it.boundsInRoot != field && field.contains(it.boundsInRoot.center) } }
        rule.waitForText("CATEGORIES")
        rule.onNode(hasSetTextAction()).performTextInput("lucky")
        rule.onNode(hasSetTextAction()).performImeAction()
        rule.waitForText("Lucky Memes")
        rule.tab(0).performClick()
        rule.waitForText("All categories")
        // Replacement rather than input discards any text already in Home's field, so only "cool"
        // is searched.
        rule.onNode(hasSetTextAction()).performTextReplacement("cool")
        rule.onNode(hasSetTextAction()).performImeAction()
        rule.waitForText("Cool Sports Two")
        rule.onNodeWithText("Lucky Memes").assertDoesNotExist()
    }

    @Test
    fun noResultsOffersTheCategoriesAgain() {
        search("zebra")
        rule.waitForText("No results found")
        rule.onNodeWithText("Explore Categories").performClick()
        rule.waitForText("CATEGORIES")
        // Going back to the categories also clears the typed term.
        rule.onNodeWithText("zebra").assertDoesNotExist()
        rule.onNodeWithText("Sports").performClick()
        rule.waitForText("Sunny Sports")
    }
}
