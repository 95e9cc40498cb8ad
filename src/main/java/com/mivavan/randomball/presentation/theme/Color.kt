/*
 * Colour constants as ARGB literals, shared by the theme and the ball colours.
 */
package com.mivavan.randomball.presentation.theme

import androidx.compose.ui.graphics.Color

val SkyBlue = Color(0xFF87CEEB)
val DeepSkyBlue = Color(0xFF00BFFF)
val DarkSkyBlue = Color(0xFF0086B3)
val Purple40 = Color(0xFF6650A4)
