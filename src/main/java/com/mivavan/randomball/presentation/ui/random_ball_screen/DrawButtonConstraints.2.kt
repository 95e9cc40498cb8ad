package com.mivavan.randomball.presentation.ui.random_ball_screen

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** 추첨 버튼 가로, 공 영역 세로에 맞춘 제약 상속 객체 */
private class DrawButtonConstraints(
    private val drawBtnRef: ConstrainedLayoutReference,
    private val ballRef: ConstrainedLayoutReference,
): (ConstrainScope) -> Unit {

    /**
     * Both horizontal links go to drawBtnRef and both vertical links go to ballRef, so the element
     * centres on the button's column and the ball area's row.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(drawBtnRef.start)
            end.linkTo(drawBtnRef.end)
            top.linkTo(ballRef.top)
            bottom.linkTo(ballRef.bottom)
        }
    }
}
