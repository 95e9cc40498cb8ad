/*
 * Constraint block that spans a child from the parent's start to the start of the given icon
 * reference and centers it vertically. Dimension.fillToConstraints makes its width equal the space
 * between those two links.
 */
package com.mivavan.randomball.presentation.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class DefaultButtonWithIconTabletTextConstraints(
    private val iconRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(iconRef.start)
            width = Dimension.fillToConstraints
        }
    }
}
