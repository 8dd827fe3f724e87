/*
 * Opens the Profile tab and taps each of its three links in turn. Each tap must start an
 * ACTION_VIEW intent for the same contact page.
 */
package com.brinotix.stickermaker

import android.content.Intent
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
class ProfileTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun linksOpenTheirPages() {
        rule.openHome()
        rule.tab(3).performClick()
        rule.waitForText("Privacy Policy")
        listOf("Privacy Policy", "Terms of Use", "FAQ").forEach {
            rule.onNodeWithText(it).performClick()
            // Each call takes one launch off Robolectric's queue, so every pass checks the intent
            // from its own tap.
            val opened = shadowOf(rule.activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals("https://app.example/contact/", opened.dataString)
        }
    }
}
