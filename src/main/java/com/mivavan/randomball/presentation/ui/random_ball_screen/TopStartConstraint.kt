/*
 * Pins an element to the parent's top-start corner, 14dp in from both the top and start edges; it
 * captures nothing, so one shared object is enough.
 */
package com.mivavan.randomball.presentation.ui.random_ball_screen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object TopStartConstraint : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top, margin = 14.dp)
            start.linkTo(parent.start, margin = 14.dp)
        }
    }
}
