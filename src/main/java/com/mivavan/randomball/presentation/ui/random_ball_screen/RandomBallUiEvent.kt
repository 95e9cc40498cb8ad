package com.mivavan.randomball.presentation.ui.random_ball_screen

/** 랜덤볼 화면 이벤트 */
sealed interface RandomBallUiEvent {
    /** 화면 내 버튼 이벤트 */
    data object ClickDrawButton: RandomBallUiEvent
    /**
     * These are data objects, so each click is a singleton that compares equal to the others.
     */
    data object ClickResetButton: RandomBallUiEvent
    data object ClickNavigateUp: RandomBallUiEvent
    data object ChangeFinished: RandomBallUiEvent

    /** 변경된 값 이벤트 */
    data class ChangeBallCount(val count: Int): RandomBallUiEvent
}
