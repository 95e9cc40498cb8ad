/*
 * Unit tests for RandomBallViewModel, set up like the Bingo ones with a main-dispatcher rule and a
 * collected state. They check that each draw removes only the drawn ball and appends it to an
 * ordered history. They also check that a draw on an empty case keeps the same state object, and
 * that colours follow bands of ten numbers.
 */
package com.mivavan.randomball

import androidx.compose.ui.graphics.Color
import com.mivavan.randomball.presentation.theme.Purple40
import com.mivavan.randomball.presentation.theme.SkyBlue
import com.mivavan.randomball.presentation.ui.random_ball_screen.RandomBallViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules that the Random Ball screen's jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class RandomBallViewModelTest {
    @get:Rule
    val mainDispatcher = MainDispatcherRule()

    /**
     * Lazy, so construction happens inside a test, after the dispatcher rule has taken effect.
     */
    private val viewModel by lazy { RandomBallViewModel().apply { keepCollected(uiState) } }
    private val state get() = viewModel.uiState.value

    @Test
    fun aDrawTakesExactlyTheDrawnBallAndHistoryKeepsTheOrderOfDraws() {
        // Each of three draws must shrink the case by exactly the ball shown as current.
        val drawn = (1..3).map {
            val before = state.balls
            viewModel.drawBall()
            val ball = state.currentBall!!
            assertEquals(before - ball, state.balls)
            ball
        }
        // Unlike Bingo's map, the history is a list of balls in draw order.
        assertEquals(drawn, state.historyBalls)
    }

    @Test
    fun drawOnAnEmptyCaseChangesNothing() {
        // 45 draws empty the default case of 1..45.
        repeat(45) { viewModel.drawBall() }
        assertEquals((1..45).toSet(), state.historyBalls.map { it.number }.toSet())
        val empty = state
        assertEquals(emptyList<Any>(), empty.balls)
        viewModel.drawBall()
        assertSame(empty, state)
    }

    @Test
    fun ballsTakeTheColourOfTheirBandOfTen() {
        // Both calls are made, as the slider makes them, before the 100 balls are read.
        viewModel.changeBallCount(100)
        viewModel.changeFinished()
        val colours = state.balls.associate { it.number to it.color }
        val bands = listOf(Color.White, Color.Red, Color.Yellow, Color.Green, Color.Blue, Color.Gray, Color.Cyan, Color.Magenta, SkyBlue)
        // Band b covers b*10+1 to b*10+10. For example, band 2 spans 21..30, so both 21 and 30
        // must be Yellow. The nine bands cover 1..90.
        bands.forEachIndexed { band, colour ->
            assertEquals(colour, colours[band * 10 + 1])
            assertEquals(colour, colours[band * 10 + 10])
        }
        // 91 and 100, past the nine listed bands, both expect Purple40.
        assertEquals(Purple40, colours[91])
        assertEquals(Purple40, colours[100])
    }
}
