/*
 * Supplies the body of a ConstraintLayout for the bingo ball screen as a composable function
 * object. Each invocation records itself in contentTracker and compositionSource, resets the
 * shared ConstraintLayoutScope and creates six references. It then emits the back icon, ball-count
 * slider, current-ball display, bingo board and Reset and Draw buttons, each bound to its
 * reference through constrainAs. Displayed values come only from uiState, and user actions leave
 * only through onEvent. After composition, a SideEffect passes the scope's constraints to
 * RandomBallsConstraintUpdate, which fills start and end or sends them to the channel.
 */
package com.mivavan.randomball.presentation.ui.bingo_ball_screen

import androidx.compose.foundation.clickable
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
import com.mivavan.randomball.presentation.ui.BallSlider
import com.mivavan.randomball.presentation.ui.DefaultButton
import com.mivavan.randomball.presentation.ui.ShowCurrentBall
import kotlinx.coroutines.channels.Channel

internal class BingoBallScreenConstraintContent(
    private val contentTracker: MutableState<Any?>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val onEvent: (BingoBallEvent) -> Unit,
    private val uiState: BingoBallUiState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Runs on every invocation, before the scope is touched, so contentTracker holds Unit once
        // this content has composed at least once.
        contentTracker.value = Unit
        // Only an Unknown source is replaced; a source that is already set, Content or otherwise,
        // is left unchanged.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clearing the scope first lets createRefs and the constrain blocks below build this
        // pass's references anew rather than add to the previous pass's.
        scope.reset()
        // The six references are each bound to exactly one composable below, so each name must
        // stay paired with its constrainAs call.
        val (refToggle, refSlider, refCurrentBall, refResetButton, refDrawButton, refBingoBoard) = scope.createRefs()
        with(scope) {
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_back_ios),
                contentDescription = "Back",
                modifier = Modifier.constrainAs(
                    ref = refToggle,
                    constrainBlock = backButtonConstraint
                ).clip(CircleShape)
                    .clickable(onClick = remember(onEvent) { backButtonClick(onEvent = onEvent) }),
                tint = Color.White,
            )

            // The slider's constrain block refers to the Reset button and current-ball references,
            // so it is remembered with both as keys and rebuilt when either changes. Its value is
            // uiState.ballCount as a float inside 49f..100f; for example, a ballCount of 75 shows
            // "Ball Count: 75" at position 75f.
            BallSlider(
                modifier = Modifier.constrainAs(
                    ref = refSlider,
                    constrainBlock = remember(refResetButton, refCurrentBall) {
                        ballCountChange(
                            refResetButton,
                            refCurrentBall
                        )
                    }
                ),
                text = "Ball Count: ${uiState.ballCount}",
                value = uiState.ballCount.toFloat(),
                onValueChange = remember(onEvent) { sliderChange(onEvent = onEvent) },
                onValueChangeFinished = remember(onEvent) { sliderFinish(onEvent = onEvent) },
                valueRange = 49f..100f,
            )

            ShowCurrentBall(
                modifier = Modifier.constrainAs(
                    ref = refCurrentBall,
                    constrainBlock = currentBallConstraint
                ),
                ball = uiState.currentBall,
            )

            // The board receives both the ball count and the list of drawn balls from the same
            // uiState as the slider.
            BingoBoard(
                modifier = Modifier.constrainAs(
                    ref = refBingoBoard,
                    constrainBlock = boardConstraint
                ),
                ballCount = uiState.ballCount,
                historyBalls = uiState.historyBalls,
            )

            // Reset and Draw share a fixed 120.dp width, and each constrain block is remembered
            // with refCurrentBall as its key.
            DefaultButton(
                modifier = Modifier.constrainAs(
                    ref = refResetButton,
                    constrainBlock = remember(refCurrentBall) {
                        referenceChange(
                            refCurrentBall = refCurrentBall
                        )
                    }
                ).width(120.dp),
                text = "Reset",
                onClick = remember(onEvent) { resetClick(onEvent = onEvent) }
            )

            DefaultButton(
                modifier = Modifier.constrainAs(
                    ref = refDrawButton,
                    constrainBlock = remember(refCurrentBall) {
                        resetConstraint(
                            refCurrentBall = refCurrentBall
                        )
                    }
                ).width(120.dp),
                text = "Draw",
                onClick = remember(onEvent) { drawClick(onEvent = onEvent) }
            )
        }

        // SideEffect runs after every successful composition, and the updater is remembered with
        // scope and channel as keys, so one instance serves until either changes.
        SideEffect(
            effect = remember(scope, channel) {
                RandomBallsConstraintUpdate(
                    scope = scope,
                    start = start,
                    end = end,
                    channel = channel
                )
            }
        )
    }
}
