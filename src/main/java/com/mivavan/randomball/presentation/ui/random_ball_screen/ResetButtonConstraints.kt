/*
 * Places the reset button left of the history element. Its start and end links centre it in that
 * span, and its bottom lines up with the history's bottom.
 */
package com.mivavan.randomball.presentation.ui.random_ball_screen

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** 초기화 버튼 제약 객체 */
private class ResetButtonConstraints(
    private val historyRef: ConstrainedLayoutReference,
): (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            end.linkTo(historyRef.start)
            start.linkTo(parent.start)
            // Shares the history's bottom edge, so both sit on one row.
            bottom.linkTo(historyRef.bottom)
        }
    }
}
