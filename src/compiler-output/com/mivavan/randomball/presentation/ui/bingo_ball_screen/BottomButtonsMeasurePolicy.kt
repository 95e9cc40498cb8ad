/*
 * Measures the bottom buttons through the constraint measurer and returns a layout of the size it
 * solves, with BottomButtonsMeasureLambda as the placement step.
 */
package com.mivavan.randomball.presentation.ui.bingo_ball_screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

internal class BottomButtonsMeasurePolicy(
	private val contentTracker: MutableState<Unit>,
	private val measurer: Measurer,
	private val constraintSet: ConstraintSetForInlineDsl,
	private val optimizationLevel: Int,
	private val remeasureRequesterState: MutableState<*>,
) : MeasurePolicy {

	override fun MeasureScope.measure(
		measurables: List<Measurable>,
		constraints: Constraints,
	): MeasureResult {
		// Reading the tracker subscribes measure to it, so each write from the content composable
		// triggers a new measure.
		contentTracker.value
  // Despite its name, this result holds the solved width and height used below.
  val measureConstraints = measurer.performMeasure(
			constraints,
			layoutDirection,
			constraintSet,
			measurables,
			optimizationLevel
		)
		// This value is read only to subscribe, so any later write to this state requests a
		// remeasure.
		remeasureRequesterState.value
  return layout(
			width = measureConstraints.width,
			height = measureConstraints.height
		) { BottomButtonsMeasureLambda(measurer, measurables)(this) }
	}
}
