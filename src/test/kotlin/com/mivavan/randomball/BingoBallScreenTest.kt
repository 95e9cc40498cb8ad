package com.mivavan.randomball

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.dp
import com.mivavan.randomball.presentation.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The Bingo screen's jobs, run from the home screen on each layout. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class BingoBallScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /** The board's cell for [number]: its text that is not in the disc and fills a square cell. */
    private fun boardCell(number: Int): SemanticsNode = rule.numberNodes().single {
        // A font smaller than 20sp rules out the disc. A square cell of at least 20dp picks the
        // board cell over the bouncing ball.
        it.number() == number && it.fontSize() < 20f && it.size.width == it.size.height &&
            it.size.height >= with(rule.density) { 20.dp.toPx() }
    }

    /** Each of 1..[count] once on the board and once as a bouncing ball, an empty disc, no marks. */
    private fun assertFreshGame(count: Int, drawn: Int) {
        // Each number shows twice, once on the board and once bouncing. A count of 60 expects 60
        // entries of 2.
        assertEquals((1..count).associateWith { 2 }, rule.numberCounts())
        assertNull(rule.currentBall())
        // redShare needs real pixels, which the class's NATIVE graphics mode draws.
        assertTrue(rule.redShare(boardCell(drawn)) < 0.3f)
    }

    private fun draw(): Int {
        rule.click("Draw")
        // !! fails the test when a draw shows no ball in the disc.
        return rule.currentBall()!!
    }

    @Test
    fun drawShowsTheBallAndMarksItOnTheBoard() {
        rule.open("Bingo Ball")
        val drawn = draw()
        // on the board and in the disc, and no longer bouncing
        assertEquals((1..49).associateWith { 2 }, rule.numberCounts())
        // More than 40% red means the drawn cell is marked, against under 30% when unmarked.
        assertTrue(rule.redShare(boardCell(drawn)) > 0.4f)
    }

    @Test
    fun ballCountRefillsTheBallsAndBoardWhenTheSliderIsLetGo() {
        rule.open("Bingo Ball")
        val drawn = draw()
        rule.slide(60)
        rule.onNodeWithText("Ball Count: 60").assertExists()
        // cells above 60 are blank
        assertFreshGame(60, drawn)
    }

    @Test
    fun resetAndDrawLieApartAndResetClearsTheGame() {
        rule.open("Bingo Ball")
        rule.assertApart("Reset", "Draw")
        val drawn = draw()
        rule.click("Reset")
        assertFreshGame(49, drawn)
    }

    @Test
    fun backReturnsHome() {
        rule.open("Bingo Ball")
        rule.back()
        rule.onNodeWithText("Random Ball").assertExists()
        rule.onNodeWithText("Draw").assertDoesNotExist()
    }

    @Test
    fun theBallsBounce() {
        rule.open("Bingo Ball")
        val before = rule.numberNodes().map { it.boundsInRoot }
        // Autoadvance was turned off by open, so only this 100ms step moves the balls.
        rule.mainClock.advanceTimeBy(100)
        assertNotEquals(before, rule.numberNodes().map { it.boundsInRoot })
    }
}

/**
 * The base class is abstract, so every test runs once per layout through these subclasses.
 */
@Config(qualifiers = PHONE)
class BingoBallPhoneScreenTest : BingoBallScreenTest()

@Config(qualifiers = TABLET)
class BingoBallTabletScreenTest : BingoBallScreenTest()
