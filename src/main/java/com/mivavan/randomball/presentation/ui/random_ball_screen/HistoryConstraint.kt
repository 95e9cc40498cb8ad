/*
 * Centers an element horizontally in the parent and vertically between the parent top and
 * historyRef's top, which keeps it above the history view.
 */
package com.mivavan.randomball.presentation.ui.random_ball_screen

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class HistoryConstraint(
    private val historyRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(historyRef.top)
        }
    }
}
