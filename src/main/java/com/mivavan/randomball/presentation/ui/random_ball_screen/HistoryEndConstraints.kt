/*
 * Constraint block that places an element in the gap after the history element and lines its
 * bottom up with the history element's bottom.
 */
package com.mivavan.randomball.presentation.ui.random_ball_screen

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class HistoryEndConstraints(
    private val historyRef : ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            bottom.linkTo(historyRef.bottom)
            // Links between the history element's end and the parent's end centre the element in
            // that gap.
            start.linkTo(historyRef.end)
            end.linkTo(parent.end)
        }
    }
}
