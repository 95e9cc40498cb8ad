/*
 * Constraint block that links a child's top and bottom to the parent and its end to the parent's
 * end, which centers it vertically against the right-hand edge and leaves its width unconstrained.
 */
package com.mivavan.randomball.presentation.ui

import androidx.constraintlayout.compose.ConstrainScope

internal object DefaultButtonWithIconTabletBackgroundConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
        }
    }
}
