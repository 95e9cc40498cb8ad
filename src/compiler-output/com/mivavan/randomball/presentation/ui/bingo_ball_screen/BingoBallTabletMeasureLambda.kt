/*
 * Serves as the placement block of a layout. Invoking it makes the measurer place each measurable
 * at the position computed by its preceding performMeasure call.
 */
package com.mivavan.randomball.presentation.ui.bingo_ball_screen

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal class BingoBallTabletMeasureLambda(
	private val measurer: Measurer,
	private val measurables: List<Measurable>,
) : Function1<Placeable.PlacementScope, Unit> {

	override fun invoke(placementScope: Placeable.PlacementScope) {
		with(measurer) { placementScope.performLayout(measurables) }
	}
}
