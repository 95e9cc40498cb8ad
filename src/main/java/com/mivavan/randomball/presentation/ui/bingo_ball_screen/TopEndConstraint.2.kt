package com.mivavan.randomball.presentation.ui.bingo_ball_screen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Top margin is 8dp, not the 14dp used for the end edge.
 */
internal object TopEndConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top, margin = 8.dp)
        scope.end.linkTo(scope.parent.end, margin = 14.dp)
    }
}
