/*
 * Checks what a fresh start shows: the notifications screen with no bottom tabs. It prints the
 * screen's texts in tree order and draws the window into a PNG under the working directory's
 * target folder. Native graphics mode makes that drawing produce real pixels. It also requires
 * that an app_open_android analytics event was logged.
 */
package com.brinotix.stickermaker

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

/** The app's start (README): a fresh install opens the notifications screen over Home. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun freshStartShowsTheNotificationsScreen() {
        rule.waitForText("Turn On Notifications")
        rule.onNodeWithText("Next time").assertExists()
        // No tab node means Home's bottom bar is not showing.
        rule.tab(0).assertDoesNotExist()
        println("First screen:\n" + rule.texts().joinToString("\n") { "  $it" })
        val screen = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        // The view is drawn on the UI thread, which owns it.
        rule.runOnUiThread { screen.draw(Canvas(bitmap)) }
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The analytics class logs each event under the "FirebaseAnalytics" tag, so the event name
        // is looked up in those lines.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { "app_open_android" in it.msg })
    }
}
