package com.mivavan.randomball.presentation.ui.random_ball_screen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * 하단 정렬 제약 상속 객체
 *
 * ConstrainScope.() -> Unit 함수 내용 구조를 재사용
 * */
private object ConstrainBottomInset: (ConstrainScope) -> Unit {
    /**
     * Linking both start and end to the parent centres the element horizontally; the bottom link
     * keeps it 18dp above the parent's bottom edge.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            end.linkTo(parent.end)
            start.linkTo(parent.start)
            bottom.linkTo(parent.bottom, margin = 18.dp)
        }
    }
}
