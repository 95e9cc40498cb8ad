/*
 * Holds the screen's state: the chosen count, the balls still undrawn, the last drawn ball, and
 * the drawn numbers, each mapped to true.
 */
package com.mivavan.randomball.presentation.ui.bingo_ball_screen

import com.mivavan.randomball.domain.model.Ball

data class BingoBallUiState(
    val ballCount: Int = 49,
    val balls: List<Ball> = emptyList(),
    val currentBall: Ball? = null,
    val historyBalls: Map<Int, Boolean> = emptyMap()
)
