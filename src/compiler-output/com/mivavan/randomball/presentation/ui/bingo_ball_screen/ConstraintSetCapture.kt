/*
 * Snapshots a ConstraintLayout scope's constraints: the first call seeds both the start and end
 * states with one set, and later calls push each new set to the channel instead.
 */
package com.mivavan.randomball.presentation.ui.bingo_ball_screen

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ConstraintSetCapture(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        // Each call builds a new set from a clone of the scope's container object at the moment of
        // the call.
        val currentSet = RawConstraintSet(scope.containerObject.clone())

        if (start.value == null || end.value == null) {
            // 最初の1回だけ base に設定
            start.value = currentSet
            end.value = start.value
        } else {
            // 2回目以降はチャネルに送る
            channel.trySend(currentSet)
        }
    }
}
