/*
 * Checks Home's paging and sorting both through HomeScreenViewModel and through the list on
 * screen. The ViewModel is taken from the activity's ViewModelProvider, which returns the instance
 * the screen already uses. The first page holds 20 packs and the next brings the total to 24, all
 * in descending downloads with distinct ids, and five category images load. A missing thumbnail
 * must not stop the next page from loading. A sort change while pages are still loading must leave
 * only the new sort's first page.
 */
package com.brinotix.stickermaker

import androidx.compose.ui.test.hasScrollToKeyAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToKey
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.brinotix.stickermaker.domain.sorting.SortType
import com.brinotix.stickermaker.ui.screens.home.HomeScreenViewModel
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class HomeTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun packsComePagedByDownloadsWithTheCategoriesImages() {
        // The activity's ViewModelProvider hands back the same instance for that owner, so the
        // test reads the state the screen renders.
        val viewModel = rule.runOnUiThread { ViewModelProvider(rule.activity)[HomeScreenViewModel::class.java] }
        rule.waitFor { viewModel.uiState.value.stickerPacks.size == 20 }
        val firstPage = viewModel.uiState.value.stickerPacks
        assertEquals(firstPage.sortedByDescending { it.downloads }, firstPage)
        viewModel.loadMoreStickerPacks()
        rule.waitFor { viewModel.uiState.value.stickerPacks.size == 24 }
        val all = viewModel.uiState.value.stickerPacks
        assertEquals(all.sortedByDescending { it.downloads }, all)
        // Twenty-four distinct ids show that the second page was appended without repeating any
        // pack.
        assertEquals(24, all.map { it.id }.distinct().size)
        rule.waitFor { viewModel.uiState.value.loadedCategoryImages.size == 5 }
        assertTrue(viewModel.uiState.value.loadedCategoryImages.any { it.imageUrl.endsWith("Categories/memes_icon_100x100.png") })
    }

    @Test
    fun jumpingToTheEndLoadsTheNextPageThoughAThumbnailIsMissing() {
        // Renaming pack01's thumbnail away makes its image load fail. The finally block renames it
        // back so other tests still find it.
        val thumbnail = File(System.getProperty("firebase.stub.dir"), "storage/StickerPacks/pack01/pack01s1_100x100.png")
        val moved = File("${thumbnail.path}.moved")
        thumbnail.renameTo(moved)
        try {
            rule.openHome()
            val list = rule.onNode(hasScrollToKeyAction())
            // pack01 only appears once more packs load, so the key scroll below is retried until
            // the list contains it.
            list.performScrollToIndex(21)
            rule.waitUntil(10_000) { runCatching { list.performScrollToKey("pack01") }.isSuccess }
            rule.waitForText("Happy Animals")
        } finally {
            moved.renameTo(thumbnail)
        }
    }

    @Test
    fun aNewSortWhilePagesLoadListsOnlyItsOwnPacks() {
        val viewModel = rule.runOnUiThread { ViewModelProvider(rule.activity)[HomeScreenViewModel::class.java] }
        rule.waitFor { viewModel.uiState.value.stickerPacks.size == 20 }
        // All three calls run in one UI-thread block, so the sort changes while both page requests
        // are still pending.
        rule.runOnUiThread {
            viewModel.loadMoreStickerPacks()
            viewModel.loadMoreStickerPacks()
            viewModel.onSortTypeClick(SortType.New)
        }
        rule.waitFor { viewModel.uiState.value.stickerPacks.size >= 20 }
        // The pause lets late page results arrive. If they leaked into the new list, its size
        // would exceed 20.
        Thread.sleep(500)
        val packs = rule.runOnIdle { viewModel.uiState.value.stickerPacks }
        assertEquals(20, packs.size)
        assertEquals(packs.sortedByDescending { it.dateUpdate }, packs)
    }

    @Test
    fun aNewSortStartsTheListAgain() {
        rule.openHome()
        rule.onNodeWithText("New").performClick()
        rule.waitForText("Lucky Sports Two")
        // Under New, Lucky Sports Two lists above Lucky Memes. Zesty Love Two, which the default
        // order shows first, is gone.
        assertTrue(rule.top("Lucky Sports Two") < rule.top("Lucky Memes"))
        rule.onNodeWithText("Zesty Love Two").assertDoesNotExist()
    }
}
