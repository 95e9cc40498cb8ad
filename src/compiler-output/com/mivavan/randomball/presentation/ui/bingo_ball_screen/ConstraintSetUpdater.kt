/*
 * Each call takes a ConstraintLayout scope's current constraints as a RawConstraintSet built from
 * a clone of its container object. The first set goes into both start and end states, and each
 * later set goes onto a channel.
 */
package com.mivavan.randomball.presentation.ui.bingo_ball_screen

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ConstraintSetUpdater(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    // The first set initializes both states; later sets are queued on the channel.
    override fun invoke() {
        val newSet = RawConstraintSet(scope.containerObject.clone())
        if (start.value == null || end.value == null) {
            start.value = newSet
            // Both states now refer to the same set instance, so there is no difference between
            // start and end yet.
            end.value = start.value
        } else channel.trySend(newSet)
    }
}
