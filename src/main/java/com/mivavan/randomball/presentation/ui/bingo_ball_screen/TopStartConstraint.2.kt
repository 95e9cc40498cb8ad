package com.mivavan.randomball.presentation.ui.bingo_ball_screen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Pins the element 14dp in from the parent's top and start edges.
 */
internal object TopStartConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top, margin = 14.dp)
        scope.start.linkTo(scope.parent.start, margin = 14.dp)
    }
}
