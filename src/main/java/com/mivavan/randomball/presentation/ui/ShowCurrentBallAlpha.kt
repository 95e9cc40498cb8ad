/*
 * Suspends while easing the passed alpha Animatable from its current value to 1f over 1300 ms,
 * quick at first and slowing near the end.
 */
package com.mivavan.randomball.presentation.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween

private suspend fun showCurrentBallAlpha(alphaAnim: Animatable<Float, AnimationVector1D>) {
    // Any animation already running on this Animatable is cancelled and replaced by this one.
    alphaAnim.animateTo(
        targetValue = 1f,
        animationSpec = tween(
            durationMillis = 1300,
            easing = LinearOutSlowInEasing
        )
    )
}
