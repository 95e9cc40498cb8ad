package com.mivavan.randomball

import androidx.lifecycle.viewModelScope
import com.mivavan.randomball.presentation.ui.bingo_ball_screen.BingoBallViewModel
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

/** The rules that the Bingo screen's jobs rest on. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class BingoBallViewModelTest {
    private lateinit var viewModel: BingoBallViewModel
    private val state get() = viewModel.uiState.value

    @Before
    fun setUp() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        viewModel = BingoBallViewModel()
        viewModel.viewModelScope.launch { viewModel.uiState.collect() }
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun aDrawnNumberIsMarkedAndLeavesTheBalls() {
        viewModel.drawBall()
        val first = state.currentBall!!
        viewModel.drawBall()
        val second = state.currentBall!!
        assertEquals(mapOf(first.number to true, second.number to true), state.historyBalls)
        assertEquals((1..49).toList() - first.number - second.number, state.balls.map { it.number })
    }

    @Test
    fun drawOnEmptyBallsChangesNothing() {
        repeat(49) { viewModel.drawBall() }
        val empty = state
        assertEquals((1..49).associateWith { true }, empty.historyBalls)
        viewModel.drawBall()
        assertSame(empty, state)
    }
}
