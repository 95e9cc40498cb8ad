/*
 * Rounds a float to the nearest Int and forwards it as ChangeBallCount, so 4.5 gives 5 and 4.4
 * gives 4.
 */
package com.mivavan.randomball.presentation.ui.bingo_ball_screen

import kotlin.math.roundToInt

private class OnBallCountChange(private val onEvent: (BingoBallUiEvent) -> Unit) : (Float) -> Unit {
    override fun invoke(value: Float) = onEvent(BingoBallUiEvent.ChangeBallCount(value.roundToInt()))
}
