package com.mivavan.randomball.presentation.ui.random_ball_screen

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 당첨번호 목록 오른쪽 영역 제약 상속 객체
 *
 * ConstrainScope.() -> Unit 함수 내용 구조를 재사용
 * */
private class HistoryConstraints(
    private val historyRef: ConstrainedLayoutReference,
): (ConstrainScope) -> Unit {

    /**
     * The element is centred between historyRef's end and the parent's end, and its bottom is
     * aligned with historyRef; it has no top link.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            bottom.linkTo(historyRef.bottom)
            start.linkTo(historyRef.end)
            end.linkTo(parent.end)
        }
    }
}
