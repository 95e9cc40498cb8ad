package com.mivavan.randomball

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import com.mivavan.randomball.presentation.ui.MainActivity
import org.junit.Assert.assertFalse

/** Screen sizes: below 1000dp wide the app takes its phone layouts, from 1000dp its tablet ones. */
const val PHONE = "w411dp-h891dp"
const val TABLET = "w1280dp-h800dp"

typealias AppRule = AndroidComposeTestRule<*, MainActivity>

/**
 * Opens a screen with its button on the home screen. The balls bounce for ever, so from here on
 * the clock moves only when a test moves it.
 */
fun AppRule.open(homeButton: String) {
    mainClock.autoAdvance = false
    click(homeButton)
}

/** Lets an event reach the view model and the screen show the new state, past any screen change. */
fun AppRule.settle() = mainClock.advanceTimeBy(1000)

fun AppRule.click(text: String) {
    onNodeWithText(text).performClick()
    // With autoadvance off, every click needs this explicit one-second advance.
    settle()
}

fun AppRule.back() {
    onNodeWithContentDescription("Back").performClick()
    settle()
}

/** Moves the ball-count slider to [count] and lets it go. */
fun AppRule.slide(count: Int) {
    // The slider is the only node exposing SetProgress.
    onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
        .performSemanticsAction(SemanticsActions.SetProgress) { it(count.toFloat()) }
    settle()
}

/** Every text on screen that is a ball number: in the case, the history, the disc, the board. */
fun AppRule.numberNodes(): List<SemanticsNode> =
    onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)).fetchSemanticsNodes()
        .filter { it.number() != null }

/**
 * Texts that are not whole numbers give null, which drops labels and button texts.
 */
fun SemanticsNode.number(): Int? = config[SemanticsProperties.Text].joinToString().toIntOrNull()

/** How often each number shows. */
fun AppRule.numberCounts(): Map<Int, Int> = numberNodes().groupingBy { it.number()!! }.eachCount()

/** The number in the current-ball disc, the only ball number written larger than 20sp. */
fun AppRule.currentBall(): Int? = numberNodes().singleOrNull { it.fontSize() > 20f }?.number()

fun SemanticsNode.fontSize(): Float {
    val layouts = mutableListOf<TextLayoutResult>()
    // The action fills the list with the text's layout. single() expects exactly one layout per
    // text node.
    config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
    // The value is in sp, matching the 20f thresholds.
    return layouts.single().layoutInput.style.fontSize.value
}

/** Fails when one of the two buttons lies over the other, so that it cannot be pressed. */
fun AppRule.assertApart(first: String, second: String) {
    val firstBounds = onNodeWithText(first).fetchSemanticsNode().boundsInRoot
    val secondBounds = onNodeWithText(second).fetchSemanticsNode().boundsInRoot
    assertFalse("$first $firstBounds lies under $second $secondBounds", firstBounds.overlaps(secondBounds))
}

/** The share of the node's pixels that are drawn red. */
fun AppRule.redShare(node: SemanticsNode): Float {
    val view = activity.window.decorView
    // Window bounds are used directly as pixel coordinates into this decor-view bitmap.
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    val bounds = node.boundsInWindow
    // until excludes the right and bottom edges.
    val pixels = (bounds.left.toInt() until bounds.right.toInt()).flatMap { x ->
        (bounds.top.toInt() until bounds.bottom.toInt()).map { y -> bitmap.getPixel(x, y) }
    }
    // A pixel counts as red when R > 200, G < 80 and B < 80. A zero-size node gives 0/0, which is
    // NaN.
    return pixels.count { android.graphics.Color.red(it) > 200 && android.graphics.Color.green(it) < 80 && android.graphics.Color.blue(it) < 80 }
        .toFloat() / pixels.size
}
