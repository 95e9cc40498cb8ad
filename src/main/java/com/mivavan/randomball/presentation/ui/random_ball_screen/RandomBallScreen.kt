/*
 * Draws a lottery-style screen: a round case of bouncing balls, the last drawn ball, Draw and
 * Reset buttons, a ball-count slider and a scrolling history strip. RandomBallScreen only reads
 * RandomBallUiState and turns every click or slider move into a RandomBallUiEvent passed to
 * onEvent, so all state changes happen outside this file. Each ball in the case runs its own
 * coroutine physics loop inside AnimationBallItem, keeping position, velocity and rotation in
 * remembered state.
 */
package com.mivavan.randomball.presentation.ui.random_ball_screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.mivavan.randomball.R
import com.mivavan.randomball.domain.model.Ball
import com.mivavan.randomball.presentation.theme.DeepSkyBlue
import com.mivavan.randomball.presentation.theme.RandomBallTheme
import com.mivavan.randomball.presentation.ui.BallItem
import com.mivavan.randomball.presentation.ui.BallSlider
import com.mivavan.randomball.presentation.ui.DefaultButton
import com.mivavan.randomball.presentation.ui.ShowCurrentBall
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt
import kotlin.random.Random
import kotlinx.coroutines.delay

@Composable
fun RandomBallScreen(
    uiState: RandomBallUiState,
    onEvent: (RandomBallUiEvent) -> Unit,
) {
    // The layout hangs off the history strip: history is pinned 32dp above the bottom, both
    // buttons sit 24dp above it, the slider 24dp above Reset, and the case is centred between the
    // top of the screen and the history.
    ConstraintLayout(
        modifier = Modifier.fillMaxSize()
    ) {
        val (
            backRef,
            ballCountRef,
            currentBallRef,
            ballCaseRef,
            resetRef,
            drawRef,
            historyRef,
        ) = createRefs()

        // The back arrow is clipped to a circle before clickable, so the touch ripple is round.
        Icon(
            painter = painterResource(R.drawable.ic_arrow_back_ios),
            contentDescription = "Back",
            modifier = Modifier
                .constrainAs(backRef) {
                    top.linkTo(parent.top, 16.dp)
                    start.linkTo(parent.start, 16.dp)
                }
                .clip(CircleShape)
                .clickable(onClick = { onEvent(RandomBallUiEvent.ClickNavigateUp) }),
            tint = Color.White,
        )

        // The slider reports floats, and toInt truncates them, so a drag to 67.8 sends
        // ChangeBallCount(67). ChangeFinished fires once the drag ends.
        BallSlider(
            modifier = Modifier.constrainAs(ballCountRef) {
                bottom.linkTo(resetRef.top, 24.dp)
                start.linkTo(historyRef.start)
                end.linkTo(historyRef.end)
            },
            text = "Ball Count: ${uiState.ballCount}",
            value = uiState.ballCount.toFloat(),
            onValueChange = { onEvent(RandomBallUiEvent.ChangeBallCount(it.toInt())) },
            onValueChangeFinished = { onEvent(RandomBallUiEvent.ChangeFinished) },
            valueRange = 45f..100f
        )
        // Aligned to the Draw button's end edge and placed 16dp above the case.
        ShowCurrentBall(
            modifier = Modifier.constrainAs(currentBallRef) {
                bottom.linkTo(ballCaseRef.top, 16.dp)
                end.linkTo(drawRef.end)
            },
            ball = uiState.currentBall,
        )
        DefaultButton(
            modifier = Modifier
                .constrainAs(resetRef) {
                    bottom.linkTo(historyRef.top, 24.dp)
                    start.linkTo(historyRef.start)
                }
                .width(120.dp),
            text = "Reset",
            onClick = { onEvent(RandomBallUiEvent.ClickResetButton) },
        )
        DefaultButton(
            modifier = Modifier
                .constrainAs(drawRef) {
                    bottom.linkTo(historyRef.top, 24.dp)
                    end.linkTo(historyRef.end)
                }
                .width(120.dp),
            text = "Draw",
            onClick = { onEvent(RandomBallUiEvent.ClickDrawButton) },
        )
        // Constrained to both the parent top and the history top, so the case is vertically
        // centred in the space above the history.
        RandomBallCase(
            modifier = Modifier.constrainAs(ballCaseRef) {
                centerHorizontallyTo(parent)
                top.linkTo(parent.top)
                bottom.linkTo(historyRef.top)
            },
            uiState.balls
        )
        BallHistory(
            modifier = Modifier.constrainAs(historyRef) {
                bottom.linkTo(parent.bottom, 32.dp)
                centerHorizontallyTo(parent)
            },
            uiState.historyBalls,
        )
    }
}

/**
 * Draws a 240dp dark disc with a 220dp inner ring and places one animated ball per list entry
 * inside it.
 */
@Composable
private fun RandomBallCase(
    modifier: Modifier = Modifier, 
    balls: List<Ball>
) {
    val caseSize = 240.dp
    // The physics works in pixels, so the case size is converted once here using the current
    // screen density.
    val caseSizePx = with(LocalDensity.current) { caseSize.toPx() }
    
    Box(
        modifier = modifier
            .padding(horizontal = 24.dp)
            .size(caseSize)
            .background(color = Color.Black.copy(alpha = .2f), shape = CircleShape)
    ) {
        Box(
            Modifier
                .align(Alignment.Center)
                .size(caseSize - 20.dp)
                .background(color = Color.Black.copy(alpha = .1f), shape = CircleShape)
        )
        
        // Animate each ball
        balls.forEach { ball ->
            key(ball.number) {
                // The key on ball.number ties each ball's remembered position and velocity to its
                // number, so adding or removing one ball does not restart the others.
                AnimationBallItem(ball, caseSizePx)
            }
        }
    }
}

/**
 * Shows drawn balls in a 330dp pill-shaped row that follows the newest entry.
 */
@Composable
private fun BallHistory(
    modifier: Modifier = Modifier,
    ballHistories: List<Ball>,
) {
    val historyListState = rememberLazyListState()

    // Keyed on the list size, so the effect runs again only when a ball is added or the history is
    // cleared, not when the same list is recomposed.
    LaunchedEffect(ballHistories.size) {
        // The row holds a leading spacer at index 0, balls at 1..size, and a trailing spacer, so
        // index size is the newest ball. With an empty history it is the leading spacer.
        historyListState.scrollToItem(ballHistories.size)
    }

    Column(modifier = modifier.width(330.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = "History", color = Color.White)

        Spacer(Modifier.height(8.dp))

        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .background(color = DeepSkyBlue, shape = CircleShape)
                .clip(CircleShape),
            state = historyListState,
            verticalAlignment = Alignment.CenterVertically
        ) {
            item(content = { Spacer(Modifier.width(8.dp)) })

            items(
                count = ballHistories.size,
                itemContent = { index ->
                    BallItem(
                        modifier = Modifier.size(32.dp),
                        ball = ballHistories[index],
                    )
                }
            )

            item(content = { Spacer(Modifier.width(8.dp)) })
        }
    }
}

/**
 * Runs a per-frame loop that moves a ball under gravity inside a circle, bounces it off the rim
 * and spins it.
 */
@Composable
private fun AnimationBallItem(ball: Ball, caseSizePx: Float) {
    val density = LocalDensity.current
    val size = 16.dp
    val sizePx = with(density) { size.toPx() }
    // The 16dp size is used as the radius, which matches the 32dp size the item is drawn at.
    val ballRadius = sizePx
    // The case is square, so half its width is both the centre coordinate and the rim radius. At
    // density 1 this gives a centre of 120px and a wall at 104px from it.
    val center = caseSizePx / 2f
    val gravity = 0.25f
    // 슬라이사이드 벽 물리반사에 필요한 공 최소 이동 속도
    val minSpeedThreshold = 1.0f
    // 점프
    val maxJumpForce = 4.5f
    val minJumpForce = 3.0f
    var rotation by remember { mutableFloatStateOf(0f) }

    // 공의 초기 위치와 속도를 랜덤으로 설정
    var velocityX by remember { mutableFloatStateOf((Random.nextFloat() * 6 - 3)) }
    var velocityY by remember { mutableFloatStateOf((Random.nextFloat() * 6 - 3)) }
    // The start point can fall outside the circle. The first collision check then pulls the ball
    // back onto the rim.
    var ballX by remember { mutableFloatStateOf(Random.nextFloat() * caseSizePx) }
    var ballY by remember { mutableFloatStateOf(Random.nextFloat() * caseSizePx / 2) }

    // 공의 회전 애니메이션
    LaunchedEffect(ballX, ballY) {
        // 공의 이동 거리에 비례하여 회전 (타이어가 굴러가는 것처럼)
        rotation += velocityX / ballRadius * 57.2958f
    }

    // 물리 로직 처리
    LaunchedEffect(Unit) {
        // The loop never exits by itself. LaunchedEffect cancels it at the delay when the ball
        // leaves composition.
        while (true) {
            // 중력
            velocityY += gravity
            
            // Velocities are pixels per frame, so each pass adds them directly.
            ballX += velocityX
            ballY += velocityY
            
            // 원형 경계 충돌 체크
            val centerX = center
            val centerY = center
            
            val distFromCenter = sqrt((ballX - centerX).pow(2) + (ballY - centerY).pow(2))
            // The ball touches the wall when its centre is at least one radius short of the rim.
            if (distFromCenter >= center - ballRadius) {
                // 원의 중심에서의 방향 힘
                val normalX = (ballX - centerX) / distFromCenter
                val normalY = (ballY - centerY) / distFromCenter
                // 내적 계산
                val dotProduct = velocityX * normalX + velocityY * normalY
                // Reflects the velocity across the rim normal. For example, at the bottom the
                // normal is (0,1), so v=(2,5) gives dot 5 and becomes (2,-5).
                velocityX -= 2 * dotProduct * normalX
                velocityY -= 2 * dotProduct * normalY

                // 벽에서의 최소 이동 속도
                if (abs(velocityY) < minSpeedThreshold) {
                    // Slow bounces are replaced with a kick of 3 to 4.5 px per frame upward, so
                    // balls resting on the floor keep jumping.
                    velocityY = -(Random.nextFloat() * (maxJumpForce - minJumpForce) + minJumpForce) // Jump up
                }
                
                if (abs(velocityX) < minSpeedThreshold) {
                    // A slow horizontal speed is replaced with a fixed leftward push of 3 to 4.5
                    // px per frame.
                    velocityX = -(Random.nextFloat() * (maxJumpForce - minJumpForce) + minJumpForce)
                }
                
                // Moves the centre back along the normal by the distance it passed the wall, so it
                // sits exactly on the boundary. With dist 110 and wall 104, the ball moves 6px
                // inward.
                val overlap = distFromCenter - (center - ballRadius)
                ballX -= normalX * overlap
                ballY -= normalY * overlap
            }

            // 가로 속도에 비례한 회전
            val speedFactor = 5
            // This spin is added on top of the rolling spin from the effect above, so both feed
            // rotation.
            rotation += velocityX * speedFactor
            
            // 16ms gives roughly 60 steps per second. Speed depends on this step rate, not on
            // elapsed time.
            delay(16) // 60 FPS
        }
    }
    
    BallItem(
        modifier = Modifier
            .offset {
                // Converts the tracked centre to the item's top-left corner. The lambda reads
                // position during placement.
                IntOffset(
                    (ballX - ballRadius).roundToInt(),
                    (ballY - ballRadius).roundToInt()
                )
            }
            .graphicsLayer {
                // Rotation keeps accumulating in degrees without wrapping.
                rotationZ = rotation
            }
            .size(32.dp),
        ball = ball,
    )
}

/**
 * Renders the screen with a default state and an event handler that ignores all events.
 */
@Preview
@Composable
private fun RandomBallScreenPreview() = RandomBallTheme(content = {
    RandomBallScreen(
        uiState = RandomBallUiState(),
        onEvent = {},
    )
})
