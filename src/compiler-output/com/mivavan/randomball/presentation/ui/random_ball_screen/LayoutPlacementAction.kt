/*
 * Places the children in the placement phase by having the Measurer run performLayout over the
 * stored measurables inside the given placement scope.
 */
package com.mivavan.randomball.presentation.ui.random_ball_screen

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal class LayoutPlacementAction(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) {
            scope.performLayout(measurables)
        }
    }
}
