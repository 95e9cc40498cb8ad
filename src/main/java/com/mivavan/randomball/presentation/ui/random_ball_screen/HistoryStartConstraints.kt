/*
 * Constraint block that places an element in the gap before the history element and lines its
 * bottom up with the history element's bottom.
 */
package com.mivavan.randomball.presentation.ui.random_ball_screen

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class HistoryStartConstraints(
    private val historyRef : ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            bottom.linkTo(historyRef.bottom)
            // Links between the parent's start and the history element's start centre the element
            // in that gap, and the bottom link alone sets its vertical place.
            end.linkTo(historyRef.start)
            start.linkTo(parent.start)
        }
    }
}
