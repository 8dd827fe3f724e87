/*
 * Reaches parts of pack details that have no text to find them by, choosing among all clickable
 * nodes by their bounds. clickFavorite takes the lowest clickable lying wholly left of "Download
 * Pack". clickTopBar takes, among clickables lying wholly above the title, the leftmost or the
 * rightmost. The tests check that a favourite raises the pack's likes by one and lists it in My
 * Stickers, and that removing it restores both. They also check that the top bar's rightmost
 * control opens a popup whose second item shares text.
 */
package com.brinotix.stickermaker

import android.content.Intent
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class PackDetailsTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun openDetails(name: String) {
        rule.onNodeWithText(name).performClick()
        rule.waitForText("Download Pack")
    }

    private fun clickFavorite() {
        val download = rule.onNodeWithText("Download Pack").fetchSemanticsNode().boundsInRoot
        // maxBy throws NoSuchElementException if no clickable lies left of the button.
        rule.clickClickable { nodes -> nodes.filter { it.boundsInRoot.right <= download.left }.maxBy { it.boundsInRoot.bottom } }
    }

    private fun clickTopBar(end: Boolean, title: String) {
        val titleTop = rule.top(title)
        rule.clickClickable { nodes ->
            nodes.filter { it.boundsInRoot.bottom <= titleTop }.let { top ->
                if (end) top.maxBy { it.boundsInRoot.right } else top.minBy { it.boundsInRoot.left }
            }
        }
    }

    @Test
    fun favoriteShowsInMyStickersAndCountsALikeUntilRemoved() {
        rule.openHome()
        // The likes are read after Home has loaded, so the later checks compare against the count
        // at that moment.
        val likes = packField("pack17", "likes")
        openDetails("Sunny Love Two")
        clickFavorite()
        rule.waitFor { packField("pack17", "likes") == likes + 1 }
        clickTopBar(end = false, title = "Sunny Love Two")
        rule.waitForText("Explore")
        rule.tab(2).performClick()
        rule.waitForText("Sunny Love Two")
        openDetails("Sunny Love Two")
        clickFavorite()
        // Removing the favourite must bring the likes back to the starting value, not below it.
        rule.waitFor { packField("pack17", "likes") == likes }
        clickTopBar(end = false, title = "Sunny Love Two")
        rule.waitForText("Favorites")
        rule.onNodeWithText("Sunny Love Two").assertDoesNotExist()
    }

    @Test
    fun menuSharesTheTextAndDownloadOpensTheExportSheet() {
        rule.openHome()
        openDetails("Zesty Love Two")
        clickTopBar(end = true, title = "Zesty Love Two")
        // Exactly two clickable popup items are expected. Index 1, the second, is the share entry.
        rule.waitUntil(5_000) { rule.onAllNodes(hasClickAction() and hasAnyAncestor(isPopup())).fetchSemanticsNodes().size == 2 }
        rule.onAllNodes(hasClickAction() and hasAnyAncestor(isPopup()))[1].performClick()
        val chooser = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // A missing extra gives null, which the comparison to true turns into a failure.
        assertEquals(true, send.getStringExtra(Intent.EXTRA_TEXT)?.startsWith("Check out these"))
        rule.onNodeWithText("Download Pack").performClick()
        rule.waitForText("Export to WhatsApp")
    }
}
