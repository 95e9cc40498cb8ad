/*
 * Drives a float scale animation to exactly 1 over 1300 milliseconds.
 */
package com.mivavan.randomball.presentation.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween

suspend fun animateScaleToOne(
    scaleAnim: Animatable<Float, AnimationVector1D>
) {
    // Suspends until it finishes, starting from whatever value scaleAnim currently holds.
    scaleAnim.animateTo(
        targetValue = 1f,
        animationSpec = tween(1300, easing = LinearOutSlowInEasing)
    )
}
