/*
 * Lets a no-argument click callback send ClickDrawButton to the event handler.
 */
package com.mivavan.randomball.presentation.ui.bingo_ball_screen

private class OnDrawClick(private val onEvent: (BingoBallUiEvent) -> Unit) : () -> Unit {
    override fun invoke() = onEvent(BingoBallUiEvent.ClickDrawButton)
}
