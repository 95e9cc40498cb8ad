package com.mivavan.randomball.presentation.ui.bingo_ball_screen

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Centres the element on the parent both ways and leaves its size to its own content.
 */
internal object FillParentConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
