package com.mivavan.randomball.presentation.ui.random_ball_screen

/** 화면 이동 람다 상속 객체 */
private class NavigateUpClick(private val onEvent: (RandomBallUiEvent) -> Unit): () -> Unit {

    /**
     * Holds no state beyond onEvent, so each click sends ClickNavigateUp.
     */
    override fun invoke() {
        onEvent(RandomBallUiEvent.ClickNavigateUp)
    }
}
