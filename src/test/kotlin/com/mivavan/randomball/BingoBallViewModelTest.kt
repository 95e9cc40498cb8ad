/*
 * Unit tests for BingoBallViewModel. A rule replaces the main dispatcher, and uiState is kept
 * collected so that its value reflects each call. The tests check that each draw marks its number
 * in the history map and removes it from the 49 balls, and that a draw with no balls left returns
 * the very same state object.
 */
package com.mivavan.randomball

import com.mivavan.randomball.presentation.ui.bingo_ball_screen.BingoBallViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules that the Bingo screen's jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class BingoBallViewModelTest {
    @get:Rule
    val mainDispatcher = MainDispatcherRule()

    /**
     * Lazy, so the view model is created inside a test, after the dispatcher rule has taken
     * effect.
     */
    private val viewModel by lazy { BingoBallViewModel().apply { keepCollected(uiState) } }
    private val state get() = viewModel.uiState.value

    @Test
    fun aDrawnNumberIsMarkedAndLeavesTheBalls() {
        viewModel.drawBall()
        val first = state.currentBall!!
        viewModel.drawBall()
        val second = state.currentBall!!
        // historyBalls maps each drawn number to true, so order is not compared here.
        assertEquals(mapOf(first.number to true, second.number to true), state.historyBalls)
        assertEquals((1..49).toList() - first.number - second.number, state.balls.map { it.number })
    }

    @Test
    fun drawOnEmptyBallsChangesNothing() {
        repeat(49) { viewModel.drawBall() }
        val empty = state
        assertEquals((1..49).associateWith { true }, empty.historyBalls)
        viewModel.drawBall()
        // Same instance, not merely an equal one: the empty draw must not emit a new state.
        assertSame(empty, state)
    }
}
