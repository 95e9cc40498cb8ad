/*
 * Places an element between the parent start and the start of showBallRef, with its bottom 18dp
 * above the parent bottom and no top link.
 */
package com.mivavan.randomball.presentation.ui.bingo_ball_screen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ShowBallConstraint(
    private val showBallRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(parent.start)
            end.linkTo(showBallRef.start)
            bottom.linkTo(parent.bottom, 18.dp)
        }
    }
}
