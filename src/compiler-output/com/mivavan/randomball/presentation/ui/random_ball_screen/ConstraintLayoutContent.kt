/*
 * Lays out the tablet random-ball screen in a ConstraintLayout scope, tying the back icon, slider,
 * current ball, Reset and Draw buttons, ball case and history to references. Values come from
 * uiState, and user actions become RandomBallUiEvent values sent to onEvent. Once the composition
 * is applied, a SideEffect snapshots the constraints: the first snapshot fills both start and end
 * sets, and later ones go to the channel.
 */
package com.mivavan.randomball.presentation.ui.random_ball_screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.mivavan.randomball.R
import com.mivavan.randomball.presentation.ui.BallSliderTablet
import com.mivavan.randomball.presentation.ui.DefaultButtonTablet
import com.mivavan.randomball.presentation.ui.ShowCurrentBallTablet
import kotlinx.coroutines.channels.Channel

@Composable
internal fun ConstraintLayoutContent(
    contentTracker: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    constraintSetChannel: Channel<RawConstraintSet>,
    startConstraintSet: MutableState<RawConstraintSet?>,
    endConstraintSet: MutableState<RawConstraintSet?>,
    onEvent: (RandomBallUiEvent) -> Unit,
    uiState: RandomBallUiState
) {
    // Written on every composition so that readers of this state learn the content ran.
    contentTracker.value = Unit
    // Only an Unknown source is changed, so a source already set elsewhere is kept.
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }
    // Must run before createRefs and the constrainAs calls so that this pass declares its
    // constraints from a clean scope.
    scope.reset()
    with(scope) {
        // All seven references exist before any element is placed, so constraints can point to
        // elements declared further down, such as historyRef.
        val (backRef, sliderRef, currentBallRef, caseRef, resetRef, drawRef, historyRef) = createRefs()

        Icon(
            painter = painterResource(R.drawable.ic_arrow_back_ios),
            contentDescription = "Back",
            modifier = Modifier
                .constrainAs(backRef, TopStartConstraint)
                .size(48.dp)
                .clip(CircleShape)
                .clickable { onEvent(RandomBallUiEvent.ClickBackButton) },
            tint = Color.White
        )

        // Vertically centered between the parent top and the history top, with its end aligned to
        // the Reset button's end; ballCount is passed as a Float within 45f..100f.
        BallSliderTablet(
            Modifier.constrainAs(sliderRef) {
                linkTo(top = parent.top, bottom = historyRef.top)
                end.linkTo(resetRef.end)
            },
            "Ball Count: ${uiState.ballCount}",
            uiState.ballCount.toFloat(),
            { onEvent(RandomBallUiEvent.ChangeBallCount(it)) },
            { onEvent(RandomBallUiEvent.FinishBallCountChange) },
            45f..100f
        )

        ShowCurrentBallTablet(
            Modifier.constrainAs(currentBallRef) {
                start.linkTo(caseRef.start)
                end.linkTo(caseRef.end)
                bottom.linkTo(drawRef.bottom)
            },
            uiState.currentBall
        )

        // Reset and Draw share one row 16dp above the history, each 160dp wide and set 24dp in
        // from opposite edges.
        DefaultButtonTablet(
            Modifier
                .constrainAs(resetRef) {
                    bottom.linkTo(historyRef.top, margin = 16.dp)
                    end.linkTo(parent.end, margin = 24.dp)
                }
                .width(160.dp),
            "Reset",
            { onEvent(RandomBallUiEvent.ClickResetButton) }
        )

        DefaultButtonTablet(
            Modifier
                .constrainAs(drawRef) {
                    bottom.linkTo(historyRef.top, margin = 16.dp)
                    start.linkTo(parent.start, margin = 24.dp)
                }
                .width(160.dp),
            "Draw",
            remember(onEvent) { DrawButtonClick(onEvent) }
        )

        RandomBallCase(
            Modifier.constrainAs(caseRef, remember(historyRef) { HistoryConstraint(historyRef) }),
            uiState.balls
        )

        BallHistory(
            Modifier.constrainAs(historyRef) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
            },
            uiState.historyBalls
        )
    }
    // remember keeps one ConstraintSetCapture for each scope and channel pair, so it is not
    // rebuilt on every recomposition.
    SideEffect(
        remember(scope, constraintSetChannel) {
            ConstraintSetCapture(
                scope = scope,
                start = startConstraintSet,
                end = endConstraintSet,
                channel = constraintSetChannel
            )
        }
    )
}
