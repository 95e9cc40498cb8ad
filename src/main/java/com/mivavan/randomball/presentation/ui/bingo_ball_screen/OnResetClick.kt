/*
 * Lets a no-argument click callback send ClickResetButton to the event handler.
 */
package com.mivavan.randomball.presentation.ui.bingo_ball_screen

private class OnResetClick(private val onEvent: (BingoBallUiEvent) -> Unit) : () -> Unit {
    override fun invoke() = onEvent(BingoBallUiEvent.ClickResetButton)
}
