/*
 * Packages a Measurer and its measurables as a placement function, so that calling it during a
 * layout's placement step lets the Measurer position those measurables in the given scope.
 */
package com.mivavan.randomball.presentation.ui.random_ball_screen

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class ConstraintPlacementBlock(private val measurer: Measurer, private val measurables: List<Measurable>) : Placeable.PlacementScope.() -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) { scope.performLayout(measurables) }
    }

}
