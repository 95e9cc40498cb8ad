/*
 * Lets a no-argument callback send ChangeFinished to the given event handler.
 */
package com.mivavan.randomball.presentation.ui.bingo_ball_screen

private class OnChangeFinished(private val onEvent: (BingoBallUiEvent) -> Unit) : () -> Unit {
    override fun invoke() = onEvent(BingoBallUiEvent.ChangeFinished)
}
