/*
 * Holds a random draw: a pool of numbered, colored balls, the last drawn ball and the draw
 * history, kept in one state flow, plus a channel that relays UI events. Creation, finish and
 * reset rebuild the pool from ballCount, and each drawBall call moves one random ball from the
 * pool into history.
 */
package com.mivavan.randomball.presentation.ui.random_ball_screen

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivavan.randomball.domain.model.Ball
import com.mivavan.randomball.presentation.theme.Purple40
import com.mivavan.randomball.presentation.theme.SkyBlue
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

class RandomBallViewModel @Inject constructor() : ViewModel() {

    // main state
    private val _uiState: MutableStateFlow<RandomBallUiState> = MutableStateFlow(
        RandomBallUiState()
    )
    /**
     * Stays shared for five seconds after the last collector leaves, so a brief gap keeps the same
     * subscription.
     */
    val uiState: StateFlow<RandomBallUiState> =
        _uiState.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            RandomBallUiState()
        )

    // Ui event
    private val _uiEvent: Channel<RandomBallUiEvent> = Channel()
    /**
     * The channel is rendezvous by default, and receiveAsFlow hands each event to only one
     * collector.
     */
    val uiEvent: Flow<RandomBallUiEvent> = _uiEvent.receiveAsFlow()

    init {
        // Fills the pool from the default ballCount so a draw works before any user action.
        changeFinished()
    }

    /**
     * send suspends until a collector takes the event, and the returned Job lets callers wait for
     * it or cancel it.
     */
    fun handelEvent(event: RandomBallUiEvent): Job = viewModelScope.launch {
        _uiEvent.send(event)
    }

    //  Actions
    fun drawBall() {
        val currentBalls = _uiState.value.balls.toMutableList()
        // Works on a copy so state is replaced, not mutated; with an empty pool nothing changes
        // and currentBall keeps its last value.
        if (currentBalls.isEmpty()) return
        val newBall = currentBalls.random()
        currentBalls.remove(newBall)
        _uiState.update {
            it.copy(
                balls = currentBalls,
                currentBall = newBall,
                historyBalls = it.historyBalls + newBall
            )
        }
    }

    fun changeBallCount(count: Int) {
        // Balls are not rebuilt here, so the new count takes effect at the next changeFinished or
        // resetBall.
        _uiState.update { it.copy(ballCount = count) }
    }

    fun changeFinished() {
        _uiState.update {
            it.copy(
                balls = generateBalls(it.ballCount),
                currentBall = null,
                historyBalls = emptyList()
            )
        }
    }


    fun resetBall() {
        _uiState.update {
            it.copy(
                balls = generateBalls(it.ballCount),
                currentBall = null,
                historyBalls = emptyList()
            )
        }
    }


    // Helper functions
    private fun generateBalls(maxNumber: Int): List<Ball> {
        // Colors go by blocks of ten: 35 is Green and 95 falls to Purple40. A count of zero or
        // less gives an empty pool.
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
}
