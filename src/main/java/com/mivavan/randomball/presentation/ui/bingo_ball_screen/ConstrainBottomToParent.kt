/*
 * Shared constrainAs block pinning an element's bottom edge to the parent's bottom; other edges
 * stay unconstrained.
 */
package com.mivavan.randomball.presentation.ui.bingo_ball_screen

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainBottomToParent : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
