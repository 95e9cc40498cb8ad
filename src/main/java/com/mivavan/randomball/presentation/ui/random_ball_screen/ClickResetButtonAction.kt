/*
 * Adapts a no-argument callback so that it sends the ClickResetButton event to the supplied
 * onEvent.
 */
package com.mivavan.randomball.presentation.ui.random_ball_screen

class ClickResetButtonAction(
    private val onEvent: (RandomBallUiEvent) -> Unit
) : () -> Unit {

    override fun invoke() {
        onEvent(RandomBallUiEvent.ClickResetButton)
    }

}
