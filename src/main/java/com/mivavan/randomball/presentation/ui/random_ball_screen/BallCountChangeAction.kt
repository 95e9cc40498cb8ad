/*
 * Adapts a Float callback so that it sends onEvent a ChangeBallCount event.
 */
package com.mivavan.randomball.presentation.ui.random_ball_screen

class BallCountChangeAction(
    private val onEvent: (RandomBallUiEvent) -> Unit
) : (Float) -> Unit {

    override fun invoke(value: Float) {
        // toInt truncates toward zero, so 3.9 becomes 3.
        onEvent(RandomBallUiEvent.ChangeBallCount(value.toInt()))
    }

}
