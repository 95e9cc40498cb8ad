package com.mivavan.randomball.presentation.ui.random_ball_screen

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Takes a snapshot of the current constraints; the first snapshot becomes both start and end,
 * later ones are sent through the channel.
 */
internal class ConstraintSetCapture(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {

    /**
     * The container is cloned, so later edits to the scope do not change a set already taken.
     */
    override fun invoke() {
        val set = RawConstraintSet(scope.containerObject.clone())
        // Once both start and end hold a set, every later snapshot goes to the channel; trySend
        // drops it rather than suspending if the channel cannot take it.
        if (start.value != null && end.value != null) {
            channel.trySend(set)
        } else {
            // The first snapshot fills start and end with the same set, so nothing moves until a
            // second snapshot arrives.
            start.value = set
            end.value = start.value
        }
    }
}
