/*
 * Lists the user actions the bingo ball screen can send. ChangeBallCount carries the new count,
 * and the other cases carry no data.
 */
package com.mivavan.randomball.presentation.ui.bingo_ball_screen

sealed interface BingoBallUiEvent {
    data object ClickResetButton : BingoBallUiEvent
    data object ClickDrawButton : BingoBallUiEvent
    data class ChangeBallCount(val count: Int) : BingoBallUiEvent
    data object ChangeFinished : BingoBallUiEvent
    data object ClickNavigateUp : BingoBallUiEvent
}
