/*
 * Runs the export sheet end to end. openSheet searches from Home for a pack name and presses that
 * result card's GET button. Each test then picks an export target and checks the started intent,
 * the files written to the cache, the download count, and the point at which the rating flow
 * begins. startedForResult waits on Robolectric's shadow for the activity launched for a result.
 * ratingFlowStarted looks for any log line mentioning requestInAppReview. The provider test
 * queries the app's content provider for pack metadata, the sticker rows and a file's bytes, and
 * requires that a path leaving the pack directory fails.
 */
package com.brinotix.stickermaker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.Lifecycle
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonParser
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(AndroidJUnit4::class)
class ExportTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val provider = "content://com.brinotix.stickermaker.stickercontentprovider"

    private fun openSheet(name: String) {
        rule.openHome()
        rule.onNode(hasSetTextAction()).performTextInput(name)
        rule.onNode(hasSetTextAction()).performImeAction()
        // The typed name is already in the field, so wait for the result card's own button.
        val getButton = hasText("GET") and hasParent(hasText(name))
        rule.waitUntil(10_000) { rule.onAllNodes(getButton).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(getButton).performClick()
        rule.waitForText("Export to WhatsApp")
    }

    private fun startedForResult(): Intent {
        var intent: Intent? = null
        // Each call to nextStartedActivityForResult takes the launch off Robolectric's queue. The
        // intent is therefore saved on the one check that sees it, and the non-null assertion
        // below relies on that.
        rule.waitFor { shadowOf(rule.activity).nextStartedActivityForResult?.intent?.also { intent = it } != null }
        return intent!!
    }

    /**
     * This scans every log line recorded so far in the test, so once the flow starts it stays
     * true.
     */
    private fun ratingFlowStarted() = ShadowLog.getLogs().any { "requestInAppReview" in it.msg }

    @Test
    fun whatsAppExportFillsTheCacheLaunchesWhatsAppAndCountsTheDownload() {
        // The count is read before exporting, so the later check requires exactly one added
        // download.
        val downloads = packField("pack03", "downloads")
        openSheet("Cool Memes")
        rule.onNodeWithText("Export to WhatsApp").performClick()
        val intent = startedForResult()
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", intent.action)
        assertEquals("pack03", intent.getStringExtra("sticker_pack_id"))
        assertEquals("com.brinotix.stickermaker.stickercontentprovider", intent.getStringExtra("sticker_pack_authority"))
        assertEquals("Cool Memes", intent.getStringExtra("sticker_pack_name"))
        rule.waitFor { packField("pack03", "downloads") == downloads + 1 }
        val cache = rule.activity.cacheDir
        // The cache file may appear after the launch, so it is polled rather than checked once.
        rule.waitFor { File(cache, "contents.json").exists() }
        val contents = JsonParser.parseString(File(cache, "contents.json").readText()).asJsonObject
        assertEquals("pack03", contents["id"].asString)
        // Five matches pack03's sticker count, which the provider rows and the Telegram URIs
        // repeat.
        assertEquals(5, contents["stickerIds"].asJsonArray.size())
        assertTrue(File(cache, "pack03s1_100x100.webp").isFile && File(cache, "tray_icon.png").isFile)

        // This feeds the export's result back to the activity for the same intent, after which the
        // rating flow is expected to start.
        shadowOf(rule.activity).receiveResult(intent, Activity.RESULT_OK, null)
        rule.waitFor { ratingFlowStarted() }
    }

    @Test
    fun providerServesTheExportedPackToWhatsApp() {
        openSheet("Cool Memes")
        rule.onNodeWithText("Export to WhatsApp").performClick()
        // The intent is not needed here. Waiting for the launch only ensures the export has begun.
        startedForResult()
        val resolver = rule.activity.contentResolver
        rule.waitFor { File(rule.activity.cacheDir, "contents.json").exists() }
        resolver.query(Uri.parse("$provider/metadata"), null, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals("pack03", it.getString(it.getColumnIndexOrThrow("sticker_pack_identifier")))
            assertEquals("Cool Memes", it.getString(it.getColumnIndexOrThrow("sticker_pack_name")))
        }
        resolver.query(Uri.parse("$provider/stickers/pack03"), null, null, null, null)!!.use {
            assertEquals(5, it.count)
            assertTrue(it.moveToFirst())
            assertEquals("pack03s1_100x100.webp", it.getString(it.getColumnIndexOrThrow("sticker_file_name")))
        }
        assertEquals("image/webp", resolver.getType(Uri.parse("$provider/stickers_asset/pack03/pack03s1_100x100.webp")))
        val bytes = resolver.openAssetFileDescriptor(Uri.parse("$provider/stickers_asset/pack03/pack03s1_100x100.webp"), "r")!!
            .createInputStream().use { it.readBytes() }
        assertTrue(bytes.contentEquals(File(rule.activity.cacheDir, "pack03s1_100x100.webp").readBytes()))
        // "..%2F..%2F" encodes "../../", which asks for a file two levels above the pack
        // directory. The call must throw, because a null return would still count as success under
        // runCatching.
        val outside = runCatching {
            resolver.openAssetFileDescriptor(Uri.parse("$provider/stickers_asset/pack03/..%2F..%2Fshared_prefs"), "r")
        }
        assertTrue(outside.isFailure)
    }

    @Test
    fun telegramExportSendsOneUriPerStickerAndRatesOnTheNextResume() {
        openSheet("Cool Memes")
        rule.onNodeWithText("Export to Telegram").performClick()
        val intent = startedForResult()
        assertEquals("org.telegram.messenger.CREATE_STICKER_PACK", intent.action)
        // This is the class-typed overload of getParcelableArrayListExtra, which takes the item
        // class as its second argument.
        val uris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals(5, uris.size)
        assertTrue(uris.all { it.authority == "com.brinotix.stickermaker.provider" })
        // Unlike the WhatsApp export, nothing is rated right after the Telegram launch.
        assertTrue(!ratingFlowStarted())
        // Moving to STARTED and back to RESUMED mimics returning from Telegram. The rating flow is
        // expected only after that resume.
        rule.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        rule.waitForIdle()
        rule.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        rule.waitFor { ratingFlowStarted() }
    }

    @Test
    fun aPackWithoutZipEndsIdleAndShareSendsText() {
        // By the test's name, this pack has no zip. The export should end without launching
        // anything.
        openSheet("Zesty Love Two")
        rule.onNodeWithText("Export to WhatsApp").performClick()
        // The sheet first shows "In progress". Its disappearance, then the export button
        // reappearing, marks the idle end state.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("In progress").fetchSemanticsNodes().isEmpty() }
        rule.waitForText("Export to WhatsApp")
        assertNull(shadowOf(rule.activity).nextStartedActivityForResult)
        rule.onNodeWithText("Share").performClick()
        // Share wraps an ACTION_SEND intent as the EXTRA_INTENT of the started activity.
        val chooser = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.action)
    }
}
