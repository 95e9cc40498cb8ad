/*
 * Constraint block that centres an element on the draw button horizontally and on the ball
 * vertically.
 */
package com.mivavan.randomball.presentation.ui.random_ball_screen

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class DrawButtonConstraints(
    private val drawBtnRef : ConstrainedLayoutReference,
    private val ballRef : ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // Linking start and end to the same reference centres the element on that reference's
            // width, and top and bottom do the same against the ball's height.
            start.linkTo(drawBtnRef.start)
            end.linkTo(drawBtnRef.end)
            top.linkTo(ballRef.top)
            bottom.linkTo(ballRef.bottom)
        }
    }

}
