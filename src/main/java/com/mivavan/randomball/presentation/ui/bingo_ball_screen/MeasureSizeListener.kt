/*
 * Records a positioned element's pixel width and height into two shared float states on each
 * callback, so readers of those states recompose when the size changes.
 */
package com.mivavan.randomball.presentation.ui.bingo_ball_screen

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates

class MeasureSizeListener(
    private val screenWidthPx: MutableFloatState,
    private val screenHeightPx: MutableFloatState
) : Function1<LayoutCoordinates, Unit>
    {
        override fun invoke(coordinates: LayoutCoordinates) {
            screenWidthPx.floatValue = coordinates.size.width.toFloat()
            screenHeightPx.floatValue = coordinates.size.height.toFloat()
        }
    }
