/*
 * Holds a ball's colour together with its number.
 */
package com.mivavan.randomball.domain.model

import androidx.compose.ui.graphics.Color

data class Ball(
    val color: Color,
    val number: Int,
)
