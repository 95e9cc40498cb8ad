/*
 * Builds the constraint layout content of the random ball screen as a composable function object.
 * Each call marks the content as recomposed and rebuilds the references and constraints in the
 * shared ConstraintLayoutScope. It then draws the back icon, the ball-count slider, the current
 * ball, the reset and draw buttons, the ball case and the history from uiState, and sends every
 * user action to onEvent. After composition it takes a snapshot of the scope's constraints: the
 * first snapshot fills both the start and end states, and each later snapshot goes into the
 * channel.
 */
package com.mivavan.randomball.presentation.ui.random_ball_screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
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

class RandomBallScreenConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val startState: MutableState<RawConstraintSet?>,
    private val endState: MutableState<RawConstraintSet?>,
    private val onEvent: (RandomBallUiEvent) -> Unit,
    private val uiState: RandomBallUiState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Mark the content as recomposed so the layout re-reads its constraints
        contentTracker.value = Unit
        // Only an Unknown source is replaced, so a source that was already recorded is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears what the previous pass recorded in the scope, so that the references and
        // constraints below are created fresh on every call.
        scope.reset()
        with(scope) {
            // Seven references are destructured in order, and each composable below binds to one
            // of them by name. Constraints can link to references that are used further down, such
            // as ballHistory.
            val (backButton, ballCountSlider, currentBallText, randomBallCase, resetButton, drawButton, ballHistory) = createRefs()

            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_back_ios),
                contentDescription = "Back",
                tint = Color.White,
                modifier = Modifier
                    .constrainAs(backButton) {
                        top.linkTo(parent.top, margin = 14.dp)
                        start.linkTo(parent.start, margin = 14.dp)
                    }
                    .clip(CircleShape)
                    .clickable { backClick(onEvent = onEvent) }
            )

            // The slider value comes directly from uiState.ballCount, within the range 45 to 100.
            // For a ballCount of 60, the title reads Ball Count: 60 and the progress is 60f. Value
            // changes and the end of a change both go to onEvent through helper lambdas.
            BallSlider(
                modifier = Modifier.constrainAs(ballCountSlider, ballCountConstraints(resetButton, ballHistory)),
                title = "Ball Count: ${uiState.ballCount}",
                progress = uiState.ballCount.toFloat(),
                onValueChange = onSliderChange(onEvent),
                onValueChangeFinished = onSliderFinished(onEvent),
                valueRange = 45f..100f
            )

            ShowCurrentBall(
                modifier = Modifier.constrainAs(currentBallText, currentBallConstraints(drawButton, randomBallCase)),
                currentBall = uiState.currentBall
            )

            DefaultButton(
                modifier = Modifier
                    .constrainAs(resetButton, resetConstraints(ballHistory))
                    .width(120.dp),
                text = "Reset",
                onClick = resetClick(onEvent = onEvent)
            )

            DefaultButton(
                modifier = Modifier
                    .constrainAs(drawButton, drawConstraints(ballHistory))
                    .width(120.dp),
                text = "Draw",
                onClick = { onEvent(RandomBallUiEvent.ClickDrawButton) }
            )

            // Stretched between the parent's top and the history's top and centered horizontally,
            // so the case fills the space above the history.
            RandomBallCase(
                modifier = Modifier.constrainAs(randomBallCase) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(ballHistory.top)
                },
                ballCount = uiState.balls
            )

            BallHistory(
                modifier = Modifier.constrainAs(ballHistory) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom, 18.dp)
                },
                ballHistories = uiState.historyBalls
            )

            // The first snapshot fills both states; later ones are sent through the channel
            SideEffect {
                // Cloning separates the snapshot from containerObject, which the next pass resets
                // and rebuilds.
                val set = RawConstraintSet(scope.containerObject.clone())
                if (startState.value == null || endState.value == null) {
                    startState.value = set
                    // Both states hold the same set, so start and end are equal until a later
                    // snapshot arrives.
                    endState.value = startState.value
                } else {
                    // trySend does not suspend, so it can be called from the non-suspending
                    // SideEffect block.
                    channel.trySend(set)
                }
            }
        }
    }
}
