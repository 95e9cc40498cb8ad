package com.mivavan.randomball.presentation.ui.random_ball_screen

/** 값 변경 완료 람다 상속 객체 */
private class ChangeFinishedClick(private val onEvent: (RandomBallUiEvent) -> Unit): () -> Unit {

    /**
     * Sends ChangeFinished with no payload, so the receiver must use its last stored count.
     */
    override fun invoke() {
        onEvent(RandomBallUiEvent.ChangeFinished)
    }

}
