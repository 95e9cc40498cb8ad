/*
 * Packages a call to reuseableSlider as a function object that takes a composer and a changed
 * value. It captures every slider argument plus two flag values. Invoking it forwards the captured
 * arguments in declared order, followed by the composer and changed value supplied at call time,
 * so the same slider call can be run again with identical inputs.
 */
package com.mivavan.randomball.presentation.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.SliderColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.ranges.ClosedFloatingPointRange

class ReuseableSliderLambda(
    private val value: Float,
    private val onValueChange: (Float) -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val valueRange: ClosedFloatingPointRange<Float>,
    private val steps: Int,
    private val onValueChangeFinished: (() -> Unit)?,
    private val interactionSource: MutableInteractionSource,
    private val colors: SliderColors,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        return reuseableSlider(
            value,
            onValueChange,
            modifier,
            enabled,
            valueRange,
            steps,
            onValueChangeFinished,
            interactionSource,
            colors,
            changedFlags,
            defaultFlags,
            composer,
            changed
        )
    }
}
