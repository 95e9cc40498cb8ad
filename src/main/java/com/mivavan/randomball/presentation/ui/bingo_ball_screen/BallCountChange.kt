/*
 * Rounds a float to the nearest Int and sends it as ChangeBallCount, so 3.6 becomes 4.
 */
package com.mivavan.randomball.presentation.ui.bingo_ball_screen

import kotlin.math.roundToInt

internal class BallCountChange(private val onEvent: (BingoBallUiEvent) -> Unit) :
    (Float) -> Unit {
    override fun invoke(value: Float) {
        onEvent(BingoBallUiEvent.ChangeBallCount(value.roundToInt()))
    }
}
