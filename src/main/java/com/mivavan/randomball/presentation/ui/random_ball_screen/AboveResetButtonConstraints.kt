/*
 * Constraint block for constrainAs that fits an element above the reset button and before the
 * history element, inside the parent.
 */
package com.mivavan.randomball.presentation.ui.random_ball_screen

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class AboveResetButtonConstraints(
    private val resetBtnRef : ConstrainedLayoutReference,
    private val historyRef : ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top)
            bottom.linkTo(resetBtnRef.top)
            start.linkTo(parent.start)
            // Ending at the history element's start stops the element from overlapping it.
            end.linkTo(historyRef.start)
        }
    }
}
