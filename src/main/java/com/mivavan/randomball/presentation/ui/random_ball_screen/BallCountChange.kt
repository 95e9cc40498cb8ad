package com.mivavan.randomball.presentation.ui.random_ball_screen

/** 선택 볼 개수 변경 람다 상속 객체 */
private class BallCountChange(private val onEvent: (RandomBallUiEvent) -> Unit): (Float) -> Unit {

    /**
     * toInt truncates toward zero, so 5.9 becomes 5, and the count is never rounded up.
     */
    override fun invoke(value: Float) {
        onEvent(RandomBallUiEvent.ChangeBallCount(value.toInt()))
    }
}
