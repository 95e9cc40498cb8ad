package com.mivavan.randomball.presentation.ui.random_ball_screen

/** 초기화 버튼 람다 상속 객체 */
private class ResetClick(private val onEvent: (RandomBallUiEvent) -> Unit): () -> Unit {

    /**
     * Holds no state beyond onEvent, so each click sends ClickResetButton.
     */
    override fun invoke() {
        onEvent(RandomBallUiEvent.ClickResetButton)
    }
}
