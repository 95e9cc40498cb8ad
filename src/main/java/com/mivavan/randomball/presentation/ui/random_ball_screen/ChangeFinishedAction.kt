/*
 * Adapts a no-argument callback so that it sends the ChangeFinished event to onEvent.
 */
package com.mivavan.randomball.presentation.ui.random_ball_screen

class ChangeFinishedAction(
    private val onEvent: (RandomBallUiEvent) -> Unit
) : () -> Unit {

    override fun invoke() {
        onEvent(RandomBallUiEvent.ChangeFinished)
    }

}
