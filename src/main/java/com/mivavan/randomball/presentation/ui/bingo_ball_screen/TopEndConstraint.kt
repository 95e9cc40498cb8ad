/*
 * Pins an element to the parent's top-end corner, 8dp below the top and 14dp in from the end.
 */
package com.mivavan.randomball.presentation.ui.bingo_ball_screen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private object TopEndConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(parent.top, 8.dp)
            end.linkTo(parent.end, 14.dp)
        }
    }
}
