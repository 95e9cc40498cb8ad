/*
 * Bounds an element by the parent top and start, the top of resetBtnRef and the start of
 * showBallRef, with no margins, so it sits inside that box.
 */
package com.mivavan.randomball.presentation.ui.bingo_ball_screen

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ResetBtnConstraint(
    private val resetBtnRef: ConstrainedLayoutReference,
    private val showBallRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(parent.top)
            // This puts the element above resetBtnRef, not below it.
            bottom.linkTo(resetBtnRef.top)
            start.linkTo(parent.start)
            end.linkTo(showBallRef.start)
        }
    }
}
