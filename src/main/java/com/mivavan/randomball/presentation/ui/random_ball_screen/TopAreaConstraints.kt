/*
 * Constrains a top area to the region above the reset button and left of the history element. Both
 * edges of each axis are linked, so it centres in that region.
 */
package com.mivavan.randomball.presentation.ui.random_ball_screen

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** 상단 정렬 제약 상속 객체 */
private class TopAreaConstraints(
    private val resetBtnRef: ConstrainedLayoutReference,
    private val historyRef: ConstrainedLayoutReference,
): (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(parent.start)
            end.linkTo(historyRef.start)
            top.linkTo(parent.top)
            // This bottom link makes the area stop where the reset button's top edge begins.
            bottom.linkTo(resetBtnRef.top)
        }
    }
}
