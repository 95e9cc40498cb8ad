/*
 * Pins an element to the parent's top-start corner, 14dp in from both the top and the start edges.
 */
package com.mivavan.randomball.presentation.ui.bingo_ball_screen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private object TopStartConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(parent.top, 14.dp)
            start.linkTo(parent.start, 14.dp)
        }
    }
}
