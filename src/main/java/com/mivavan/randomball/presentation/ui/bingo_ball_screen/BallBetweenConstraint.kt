/*
 * Places an element in the area left of showBallRef, from the parent's top down to the bottom
 * button's top, and starting at the parent's start edge.
 */
package com.mivavan.randomball.presentation.ui.bingo_ball_screen

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BallBetweenConstraint(
    private val bottomBtnRef: ConstrainedLayoutReference,
    private val showBallRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(bottomBtnRef.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(showBallRef.start)
    }
}
