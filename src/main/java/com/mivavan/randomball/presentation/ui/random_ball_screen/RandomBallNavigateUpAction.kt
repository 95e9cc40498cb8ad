/*
 * Adapts a no-argument callback so that it sends the ClickNavigateUp event to the supplied
 * onEvent.
 */
package com.mivavan.randomball.presentation.ui.random_ball_screen

class RandomBallNavigateUpAction (
    private val onEvent: (RandomBallUiEvent) -> Unit
) : () -> Unit {

    override fun invoke() {
        onEvent(RandomBallUiEvent.ClickNavigateUp)
    }
}
