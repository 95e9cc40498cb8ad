/*
 * Fills the region from the parent's top down to the bottom button's top, across the parent's full
 * width.
 */
package com.mivavan.randomball.presentation.ui.bingo_ball_screen

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class FillAboveButtonConstraint(private val bottomBtnRef: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(bottomBtnRef.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        // fillToConstraints sizes the element to its linked edges rather than its content, so it
        // covers that whole region.
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.fillToConstraints
    }
}
