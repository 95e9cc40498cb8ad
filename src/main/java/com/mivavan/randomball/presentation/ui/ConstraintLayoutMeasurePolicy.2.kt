package com.mivavan.randomball.presentation.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

/**
 * Measures and places the children from the inline constraint set, and re-runs when either tracked
 * state changes.
 */
private class ConstraintLayoutMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Unit>
) : MeasurePolicy {
    /**
     * Both state reads below make this measure pass depend on those states, so writing either one
     * schedules a remeasure without recomposing the content.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // read the state so that content changes trigger a new measure pass
        contentTracker.value
        // Returns the size the solver computed for the layout within the incoming constraints.
        val layoutSize: IntSize = measurer.performMeasure(
            constraints, layoutDirection, constraintSet, measurables, optimizationLevel
        )
        // read the state so that remeasure requests trigger a new measure pass
        remeasureRequesterState.value
        return layout(
            layoutSize.width,
            layoutSize.height
        ) {
            // Placement uses the results of performMeasure above, so it must follow that call.
            measurer.performLayout(
                this,
                measurables
            )
        }
    }
}
