/*
 * Runs a bingo draw from a pool of numbered balls, coloured in bands, that is built from
 * ballCount. Each draw takes one random ball out of the pool, makes it the current ball and
 * records its number in the history. All changes go through one MutableStateFlow, which is exposed
 * read-only as uiState. A new count takes effect only after changeFinished or resetBall rebuilds
 * the pool. Events given to handelEvent are queued in a channel and read back through uiEvent.
 */
package com.mivavan.randomball.presentation.ui.bingo_ball_screen

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivavan.randomball.domain.model.Ball
import com.mivavan.randomball.presentation.theme.Purple40
import com.mivavan.randomball.presentation.theme.SkyBlue
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BingoBallViewModel @Inject constructor() : ViewModel() {
    private val _uiState = MutableStateFlow(BingoBallUiState())
    /**
     * Upstream sharing stays active for five seconds after the last collector leaves. The default
     * state is the value seen before the first emission.
     */
    val uiState = _uiState.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        BingoBallUiState()
    )

    private val _uiEvent = Channel<BingoBallUiEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    init {
        // Builds the starting pool, so the first draw picks from 49 balls rather than the empty
        // default list.
        changeFinished()
    }

    fun drawBall() {
        val currentBalls =
            _uiState.value.balls.toMutableList()
        val history = _uiState.value.historyBalls.toMutableMap()
        // An empty pool leaves the state unchanged, so currentBall keeps showing the last drawn
        // ball.
        if (currentBalls.isEmpty()) return
        val random = currentBalls.random()
        currentBalls.remove(random)
        // History keys are drawn numbers. For example, drawing 7 from 49 balls leaves 48 in the
        // pool and maps 7 to true.
        history[random.number] = true
        _uiState.update {
            it.copy(
                balls = currentBalls,
                currentBall = random,
                historyBalls = history,
            )
        }
    }

    fun changeBallCount(count: Int) {
        // Only the count changes here. The ball list keeps its old size until the pool is rebuilt.
        _uiState.update {
            it.copy(
                ballCount = count
            )
        }
    }

    fun changeFinished() {
        _uiState.update {
            it.copy(
                balls = generateBalls(it.ballCount),
                currentBall = null,
                historyBalls = emptyMap(),
            )
        }
    }

    fun resetBall() {
        _uiState.update {
            it.copy(
                balls = generateBalls(it.ballCount),
                currentBall = null,
                historyBalls = emptyMap(),
            )
        }
    }

    /**
     * Colours go in bands of ten, for example 1–10 white and 41–50 blue; everything above 90 uses
     * Purple40. A zero or negative maxNumber gives an empty list.
     */
    private fun generateBalls(maxNumber: Int): List<Ball> {
        // Ball numbers match positions, so ball n sits at index n-1 until draws remove balls.
        return (1..maxNumber).map { number ->
            Ball(
                color = when (number) {
                    in 1..10 -> Color.White
                    in 11..20 -> Color.Red
                    in 21..30 -> Color.Yellow
                    in 31..40 -> Color.Green
                    in 41..50 -> Color.Blue
                    in 51..60 -> Color.Gray
                    in 61..70 -> Color.Cyan
                    in 71..80 -> Color.Magenta
                    in 81..90 -> SkyBlue
                    else -> Purple40
                },
                number = number
            )
        }
    }

    fun handelEvent(
        event: BingoBallUiEvent,
    ) = viewModelScope.launch { _uiEvent.send(event) }
}
