/*
 * Reusable constrainAs block that spans an element from the parent's top down to the top of a
 * given reference, across the parent's full width.
 */
package com.mivavan.randomball.presentation.ui.bingo_ball_screen

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainAboveBox(
    private val boxRef: ConstrainedLayoutReference
) : ConstrainScope.() -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(boxRef.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        // Fill-to-constraints sizes both axes by these links, so the element shrinks as the
        // reference grows.
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.height = Dimension.fillToConstraints
    }
}
