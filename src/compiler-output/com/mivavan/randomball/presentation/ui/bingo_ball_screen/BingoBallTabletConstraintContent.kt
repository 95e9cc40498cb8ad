/*
 * Builds the tablet bingo screen inside a ConstraintLayout scope, then hands the resulting
 * constraints to the start and end states or to the channel. On each composition it marks the
 * content tracker, settles the composition source and resets the scope. It then creates six
 * references and places the back icon, ball row, bottom buttons, slider, current ball and board
 * against them and the parent. A SideEffect snapshots those constraints once composition succeeds.
 */
package com.mivavan.randomball.presentation.ui.bingo_ball_screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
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
import com.mivavan.randomball.presentation.ui.ShowCurrentBallTablet
import kotlinx.coroutines.channels.Channel

@Composable
fun BingoBallTabletConstraintContent(
    contentTracker: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    channel: Channel<RawConstraintSet>,
    start: MutableState<RawConstraintSet?>,
    end: MutableState<RawConstraintSet?>,
    onEvent: (BingoBallUiEvent) -> Unit,
    uiState: BingoBallUiState
) {
    // Writing this shared state on every composition lets a measure pass that reads it run again
    // after the content changes; BottomButtonsMeasurePolicy reads its own tracker this way.
    contentTracker.value = Unit
    // Only an Unknown source is switched to Content, so a source already set to another value is
    // left alone.
    if (compositionSource.value === CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }
    // Clears the references and constraints kept from the last composition, so the createRefs and
    // constrainAs calls below start from an empty scope instead of adding to old ones.
    scope.reset()
    with(scope) {
        // Each child below gets one fresh reference. A constraint may point at a reference whose
        // composable comes later, as the slider does with currentBallRef.
        val (backButton, sliderRef, currentBallRef, drawButton, boardRef, ballRowRef) = scope.createRefs()

        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_back_ios),
            contentDescription = "Back",
            modifier = Modifier
                .size(48.dp)
                .constrainAs(backButton) {
                    top.linkTo(parent.top)
                    absoluteLeft.linkTo(parent.absoluteLeft)
                }
                .clip(shape = CircleShape)
                .clickable(onClick = remember(onEvent) { backButtonClick(onEvent) }),
            tint = Color.White
        )

        RandomBalls(
            modifier = Modifier.constrainAs(ballRowRef) {
                // The ball row hangs directly above the bottom buttons, so it shifts whenever
                // their height changes.
                bottom.linkTo(drawButton.top)
                centerHorizontallyTo(parent)
            },
            balls = uiState.balls
        )
        BottomButtons(
            modifier = Modifier
                .constrainAs(drawButton) {
                    bottom.linkTo(parent.bottom)
                    centerHorizontallyTo(parent)
                },
            onClickResetButton = remember(onEvent) { resetClick(onEvent) },
            onClickDrawButton = remember(onEvent) { drawClick(onEvent) }
        )

        BallSliderTablet(
            modifier = Modifier.constrainAs(sliderRef) {
                // The slider is stretched between the current-ball display and the bottom buttons,
                // so its vertical place depends on both references.
                top.linkTo(currentBallRef.bottom)
                bottom.linkTo(drawButton.top)
                centerHorizontallyTo(parent)
            },
            text = "Ball Count: ${uiState.ballCount}",
            sliderPosition = uiState.ballCount.toFloat(),
            onValueChange = remember(onEvent) { ballCountChange(onEvent) },
            onValueChangeFinished = remember(onEvent) { ballSliderFinished(onEvent) },
            valueRange = 49f..100f
        )

        ShowCurrentBallTablet(
            modifier = Modifier.constrainAs(currentBallRef) {
                top.linkTo(parent.top)
                centerHorizontallyTo(parent)
            },
            currentBall = uiState.currentBall
        )

        BingoBoard(
            modifier = Modifier.constrainAs(boardRef) {
                // Linking both top and bottom to the parent centres the board vertically while it
                // stays pinned to the right edge.
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                absoluteRight.linkTo(parent.absoluteRight)
            },
            ballCount = uiState.ballCount,
            ballsList = uiState.historyBalls
        )
    }

    SideEffect(
        remember(scope, channel) {
            BingoBallTabletSideEffect(
                mainRefs = scope,
                start = start,
                end = end,
                forcedConstraints = channel
            )
        }
    )

}
