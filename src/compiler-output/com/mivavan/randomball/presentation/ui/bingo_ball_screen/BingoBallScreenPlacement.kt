/*
 * Places the ConstraintLayout children: invoking it runs the measurer's performLayout on the
 * stored measurables within the given placement scope.
 */
package com.mivavan.randomball.presentation.ui.bingo_ball_screen

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal class BingoBallScreenPlacement(
    private val measurer: Measurer,
    private val measurables: List<Measurable>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(measurer) { placementScope.performLayout(measurables) }
    }
}
