/*
 * Places an element between the end of showBallRef and the parent end, with its bottom 18dp above
 * the parent bottom and no top link.
 */
package com.mivavan.randomball.presentation.ui.bingo_ball_screen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class BottomRefConstraint(
    private val showBallRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(showBallRef.end)
            end.linkTo(parent.end)
            bottom.linkTo(anchor = parent.bottom, margin = 18.dp)
        }
    }
}
