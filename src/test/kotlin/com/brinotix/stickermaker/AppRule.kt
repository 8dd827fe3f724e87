package com.brinotix.stickermaker

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import com.google.gson.JsonParser
import java.io.File

/** Waits until a node with this text (or containing it) is shown. */
fun ComposeTestRule.waitForText(text: String, substring: Boolean = false) = try {
    waitUntil(10_000) {
        onAllNodes(hasText(text, substring = substring), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }
} catch (e: Throwable) {
    throw AssertionError("\"$text\" not shown in ${texts()}", e)
}

/** Every text on screen, in tree order. */
fun ComposeTestRule.texts(): List<String> =
    onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
        .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }

/** Leaves the notifications screen and the rating dialog that a fresh start shows over Home. */
fun ComposeTestRule.openHome() {
    waitForText("Next time")
    onNodeWithText("Next time").performClick()
    waitForText("No, Thanks")
    onNodeWithText("No, Thanks").performClick()
    waitForText("Zesty Love Two")
}

/** The bottom bar's tabs: Home, Search, My Stickers, Profile. */
fun ComposeTestRule.tab(index: Int) =
    onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab))[index]

/** Taps Home's category circle above the given name (the name itself is not the button). */
fun ComposeTestRule.clickCategory(name: String) =
    onNodeWithText(name).performScrollTo().performTouchInput { click(Offset(width / 2f, -45.dp.toPx())) }

/** A number field of a pack document in the stand-in's data. */
fun packField(packId: String, field: String): Int =
    JsonParser.parseString(
        File(System.getProperty("firebase.stub.dir"), "firestore/StickerPacks/$packId.json").readText()
    ).asJsonObject.get(field).asInt

/** Clicks the clickable node that [pick] chooses among all on screen by their bounds. */
fun ComposeTestRule.clickClickable(pick: (List<SemanticsNode>) -> SemanticsNode) {
    val node = pick(onAllNodes(hasClickAction()).fetchSemanticsNodes())
    onNode(SemanticsMatcher("node ${node.id}") { it.id == node.id }).performClick()
}

fun ComposeTestRule.top(text: String) = onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top

/** Waits for a condition on the app's state, letting the main thread run between checks. */
fun ComposeTestRule.waitFor(condition: () -> Boolean) = waitUntil(10_000) { runOnIdle(condition) }
