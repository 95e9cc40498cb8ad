/*
 * Sends ClickDrawButton to onEvent each time this no-argument callback is invoked.
 */
package com.mivavan.randomball.presentation.ui.bingo_ball_screen

internal class DrawClick(private val onEvent: (BingoBallUiEvent) -> Unit) :
    () -> Unit {
    override fun invoke() {
        onEvent(BingoBallUiEvent.ClickDrawButton)
    }
}
