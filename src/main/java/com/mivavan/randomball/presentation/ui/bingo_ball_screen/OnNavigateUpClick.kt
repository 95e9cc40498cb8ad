/*
 * Lets a no-argument click callback send ClickNavigateUp to the given event handler.
 */
package com.mivavan.randomball.presentation.ui.bingo_ball_screen

private class OnNavigateUpClick(private val onEvent: (BingoBallUiEvent) -> Unit) : () -> Unit {
    override fun invoke() = onEvent(BingoBallUiEvent.ClickNavigateUp)
}
