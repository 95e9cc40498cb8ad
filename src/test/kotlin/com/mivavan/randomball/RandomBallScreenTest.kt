package com.mivavan.randomball

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.mivavan.randomball.presentation.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Random Ball screen's jobs, run from the home screen on each layout. */
@RunWith(RobolectricTestRunner::class)
abstract class RandomBallScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /** The balls in the History row, left to right. */
    private fun history(): List<Int> {
        // History balls sit below the "History" label, so a node counts when its top is under the
        // label's bottom.
        val rowTop = rule.onNodeWithText("History").fetchSemanticsNode().boundsInRoot.bottom
        return rule.numberNodes().filter { it.boundsInRoot.top > rowTop }
            .sortedBy { it.boundsInRoot.left }.map { it.number()!! }
    }

    /** Each of 1..[count] once in the case, an empty disc and no history. */
    private fun assertFullCase(count: Int) {
        // Each number shows once, because only the case shows numbers when nothing is drawn.
        assertEquals((1..count).associateWith { 1 }, rule.numberCounts())
        assertNull(rule.currentBall())
    }

    @Test
    fun drawMovesABallFromTheCaseToTheDiscAndHistory() {
        rule.open("Random Ball")
        rule.click("Draw")
        val drawn = rule.currentBall()!!
        assertEquals(listOf(drawn), history())
        // in the disc and the history, and no longer in the case
        assertEquals((1..45).associateWith { if (it == drawn) 2 else 1 }, rule.numberCounts())
    }

    @Test
    fun ballCountRefillsTheCaseWhenTheSliderIsLetGo() {
        rule.open("Random Ball")
        rule.click("Draw")
        rule.slide(70)
        rule.onNodeWithText("Ball Count: 70").assertExists()
        // The count set by the slider takes effect only after the slider is let go.
        assertFullCase(70)
    }

    @Test
    fun resetAndDrawLieApartAndResetRefillsTheCase() {
        rule.open("Random Ball")
        rule.assertApart("Reset", "Draw")
        rule.click("Draw")
        rule.click("Draw")
        rule.click("Reset")
        // 45 is the default ball count.
        assertFullCase(45)
    }

    @Test
    fun backReturnsHome() {
        rule.open("Random Ball")
        rule.back()
        rule.onNodeWithText("Bingo Ball").assertExists()
        rule.onNodeWithText("Draw").assertDoesNotExist()
    }
}

@Config(qualifiers = PHONE)
class RandomBallPhoneScreenTest : RandomBallScreenTest()

@Config(qualifiers = TABLET)
class RandomBallTabletScreenTest : RandomBallScreenTest()
