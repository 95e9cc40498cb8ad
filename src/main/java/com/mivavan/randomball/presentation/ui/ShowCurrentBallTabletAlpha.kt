/*
 * Suspends while easing the passed alpha Animatable to 1f over 1300 ms with LinearOutSlowInEasing,
 * the same timing as the other current-ball animations.
 */
package com.mivavan.randomball.presentation.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween

private suspend fun showCurrentBallTabletAlpha(alphaAnim: Animatable<Float, AnimationVector1D>) {
    // Since this suspends until done, running it alongside another animation needs a separate
    // coroutine.
    alphaAnim.animateTo(
        targetValue = 1f,
        animationSpec = tween(
            durationMillis = 1300,
            easing = LinearOutSlowInEasing
        )
    )
}
