/*
 * Wraps a ConstraintLayout measurer's layout pass as a placement block, so invoking it inside a
 * placement scope lays out the given measurables with that measurer.
 */
package com.mivavan.randomball.presentation.ui.bingo_ball_screen

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class RandomBallsPlacement(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : Placeable.PlacementScope.() -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) { scope.performLayout(measurables) }
    }
}
