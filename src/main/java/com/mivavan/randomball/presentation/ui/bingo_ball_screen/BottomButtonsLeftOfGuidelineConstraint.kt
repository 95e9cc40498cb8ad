/*
 * Places a bottom button in the span from the parent's start to the guideline's start. Top and
 * bottom are linked to the parent, so the button is centred vertically.
 */
package com.mivavan.randomball.presentation.ui.bingo_ball_screen

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BottomButtonsLeftOfGuidelineConstraint(private val guideline: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(guideline.start)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.top.linkTo(constrainAs.parent.top)
    }
}
