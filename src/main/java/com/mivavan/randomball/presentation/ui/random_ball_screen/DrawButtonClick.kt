/*
 * Click callback that sends ClickDrawButton through onEvent each time it is invoked.
 */
package com.mivavan.randomball.presentation.ui.random_ball_screen

internal class DrawButtonClick(
    val onEvent: (RandomBallUiEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(RandomBallUiEvent.ClickDrawButton)
    }
}
