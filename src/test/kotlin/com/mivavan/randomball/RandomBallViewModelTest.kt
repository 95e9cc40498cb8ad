package com.mivavan.randomball

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewModelScope
import com.mivavan.randomball.presentation.theme.Purple40
import com.mivavan.randomball.presentation.theme.SkyBlue
import com.mivavan.randomball.presentation.ui.random_ball_screen.RandomBallViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules that the Random Ball screen's jobs rest on. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class RandomBallViewModelTest {
    private lateinit var viewModel: RandomBallViewModel
    private val state get() = viewModel.uiState.value

    @Before
    fun setUp() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        viewModel = RandomBallViewModel()
        viewModel.viewModelScope.launch { viewModel.uiState.collect() }
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun aDrawTakesExactlyTheDrawnBallAndHistoryKeepsTheOrderOfDraws() {
        val drawn = (1..3).map {
            val before = state.balls
            viewModel.drawBall()
            val ball = state.currentBall!!
            assertEquals(before - ball, state.balls)
            ball
        }
        assertEquals(drawn, state.historyBalls)
    }

    @Test
    fun drawOnAnEmptyCaseChangesNothing() {
        repeat(45) { viewModel.drawBall() }
        assertEquals((1..45).toSet(), state.historyBalls.map { it.number }.toSet())
        val empty = state
        assertEquals(emptyList<Any>(), empty.balls)
        viewModel.drawBall()
        assertSame(empty, state)
    }

    @Test
    fun ballsTakeTheColourOfTheirBandOfTen() {
        viewModel.changeBallCount(100)
        viewModel.changeFinished()
        val colours = state.balls.associate { it.number to it.color }
        val bands = listOf(Color.White, Color.Red, Color.Yellow, Color.Green, Color.Blue, Color.Gray, Color.Cyan, Color.Magenta, SkyBlue)
        bands.forEachIndexed { band, colour ->
            assertEquals(colour, colours[band * 10 + 1])
            assertEquals(colour, colours[band * 10 + 10])
        }
        assertEquals(Purple40, colours[91])
        assertEquals(Purple40, colours[100])
    }
}
