/*
 * Snapshots the bottom buttons' constraints after a composition and sends them to the start and
 * end states or to the channel.
 */
package com.mivavan.randomball.presentation.ui.bingo_ball_screen

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class BottomButtonsSideEffect(
    private val mainRefs: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val forcedConstraints: Channel<RawConstraintSet>
) : Function0<Unit> {

    /**
     * trySend does not suspend and its result goes unchecked, so a set the channel cannot accept
     * is dropped.
     */
    override fun invoke() {
        // Cloning the container keeps the sent set fixed when the scope is reset for the next
        // composition.
        val set = RawConstraintSet(mainRefs.containerObject.clone())
        // The first pass seeds both states; later passes push the new set through the channel.
        if (start.value == null || end.value == null) {
            start.value = set
            end.value = set
        } else forcedConstraints.trySend(set)
    }
}
