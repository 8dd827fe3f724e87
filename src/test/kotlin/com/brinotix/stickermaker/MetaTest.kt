/*
 * Launches the activity twice within one test, using an empty compose rule so each
 * ActivityScenario is a fresh start. The first run grants the notifications permission, presses
 * "Turn On Notifications", then taps "Rate the App" in the dialog that follows, which must open
 * the store page and close the dialog. The second run must go straight to Home with neither screen
 * shown.
 */
package com.brinotix.stickermaker

import android.Manifest
import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class MetaTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun aGrantAndARatingAreRememberedOnTheNextStart() {
        // The permission is granted up front, so it is already held when the notifications button
        // is pressed.
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            rule.waitForText("Turn On Notifications")
            rule.onNodeWithText("Turn On Notifications").performClick()
            rule.waitForText("No, Thanks")
            rule.onNodeWithText("Rate the App", substring = true).performClick()
            scenario.onActivity {
                assertEquals("market://details?id=com.brinotix.stickermaker", shadowOf(it).nextStartedActivity.dataString)
            }
            // The dialog must close by itself after the rating tap.
            rule.waitUntil(5_000) { rule.onAllNodesWithText("No, Thanks").fetchSemanticsNodes().isEmpty() }
        }
        // This launch can only skip both screens by reading what the first run stored.
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitForText("Zesty Love Two")
            rule.onNodeWithText("Turn On Notifications").assertDoesNotExist()
            rule.onNodeWithText("No, Thanks").assertDoesNotExist()
        }
    }
}
