/*
 * Lays out the Reset and Draw buttons in a ConstraintLayout scope and, after each composition,
 * passes the recorded constraints on through BottomButtonsSideEffect. The order matches the tablet
 * screen content: mark the tracker, settle the composition source, reset the scope, create
 * references, constrain the children, then snapshot.
 */
package com.mivavan.randomball.presentation.ui.bingo_ball_screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.mivavan.randomball.presentation.ui.DefaultButtonTablet
import kotlinx.coroutines.channels.Channel

@Composable
fun BottomButtonsConstraintContent(
    contentTracker: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    channel: Channel<RawConstraintSet>,
    start: MutableState<RawConstraintSet?>,
    end: MutableState<RawConstraintSet?>,
    onClickResetButton: () -> Unit,
    onClickDrawButton: () -> Unit
) {
    // BottomButtonsMeasurePolicy reads this state at the start of measure, so this write makes it
    // measure again after each recomposition.
    contentTracker.value = Unit
    if (compositionSource.value === CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }
    // Without this reset, refs and constraints from the previous composition would stay in the
    // scope.
    scope.reset()
    with(scope) {
        val (resetButtonRef, drawButtonRef, boxRef) = scope.createRefs()

        // An empty box centred horizontally is the anchor that both buttons are placed against.
        Box(modifier = Modifier.constrainAs(boxRef) { centerHorizontallyTo(parent) })

        DefaultButtonTablet(
            text = "Reset",
            modifier = Modifier
                .constrainAs(resetButtonRef) { absoluteRight.linkTo(boxRef.absoluteLeft) }
                .width(160.dp),
            onClick = onClickResetButton
        )
        DefaultButtonTablet(
            text = "Draw",
            modifier = Modifier
                .constrainAs(drawButtonRef) { absoluteLeft.linkTo(boxRef.absoluteRight) }
                .width(160.dp),
            onClick = onClickDrawButton
        )
    }

    SideEffect(
        remember(scope, channel) {
            BottomButtonsSideEffect(
                mainRefs = scope,
                start = start,
                end = end,
                forcedConstraints = channel
            )
        }
    )

}
