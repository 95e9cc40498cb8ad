/*
 * Draws the bingo draw screen. A full-screen layer of bouncing animated balls sits behind a
 * constraint layout that holds a back icon, a ball-count slider, the current-ball view, a 10×10
 * board and Reset/Draw buttons. Everything shown is read from BingoBallUiState, and every user
 * action is sent out as a BingoBallUiEvent through onEvent. The only state kept here is the
 * per-ball animation state. RandomBalls first measures its area, then starts one AnimationBallItem
 * per ball, and each item runs its own physics loop. BingoBoard shows the numbers up to ballCount
 * and turns red those marked true in the history.
 */
package com.mivavan.randomball.presentation.ui.bingo_ball_screen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.mivavan.randomball.R
import com.mivavan.randomball.domain.model.Ball
import com.mivavan.randomball.presentation.theme.RandomBallTheme
import com.mivavan.randomball.presentation.ui.BallItem
import com.mivavan.randomball.presentation.ui.BallSlider
import com.mivavan.randomball.presentation.ui.DefaultButton
import com.mivavan.randomball.presentation.ui.ShowCurrentBall
import kotlinx.coroutines.delay
import kotlin.math.roundToInt
import kotlin.random.Random

@Composable
fun BingoBallScreen(
    uiState: BingoBallUiState,
    onEvent: (BingoBallUiEvent) -> Unit,
) {
    // Box draws its children in order, so the ball animation is drawn first and the controls are
    // layered on top of it.
    Box(modifier = Modifier.fillMaxSize()) {
        RandomBalls(
            balls = uiState.balls
        )
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            val (
                backRef,
                sliderRef,
                currentRef,
                resetRef,
                drawRef,
                boardRef
            ) = createRefs()

            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_back_ios),
                contentDescription = "Back",
                modifier = Modifier
                    .constrainAs(backRef) {
                        top.linkTo(parent.top, margin = 16.dp)
                        start.linkTo(parent.start, margin = 16.dp)
                    }
                    .clip(CircleShape)
                    .clickable { onEvent(BingoBallUiEvent.ClickNavigateUp) },
                tint = Color.White
            )

            // ChangeBallCount is sent on every drag step, and ChangeFinished is sent once when the
            // drag gesture ends.
            BallSlider(
                modifier = Modifier.constrainAs(sliderRef) {
                    // The slider sits above the current-ball view and is centred on that view's
                    // column.
                    bottom.linkTo(currentRef.top, margin = 16.dp)
                    start.linkTo(currentRef.start)
                    end.linkTo(currentRef.end)
                },
                text = "Ball Count: ${uiState.ballCount}",
                value = uiState.ballCount.toFloat(),
                onValueChange = { onEvent(BingoBallUiEvent.ChangeBallCount(it.toInt())) },
                onValueChangeFinished = { onEvent(BingoBallUiEvent.ChangeFinished) },
                valueRange = 49f.. 100f
            )

            ShowCurrentBall(
                modifier = Modifier.constrainAs(currentRef) {
                    centerVerticallyTo(parent)
                    // The slider and both buttons are linked to currentRef, so moving this view
                    // moves them too.
                    start.linkTo(parent.start, margin = 64.dp)
                },
                ball = uiState.currentBall
            )

            BingoBoard(
                modifier = Modifier.constrainAs(boardRef) {
                    centerVerticallyTo(parent)
                    // This mirrors the current-ball view: both are centred vertically, with the
                    // board 64dp in from the end edge.
                    end.linkTo(parent.end, margin = 64.dp)
                },
                ballCount = uiState.ballCount,
                historyBalls = uiState.historyBalls
            )

            DefaultButton(
                modifier = Modifier.constrainAs(resetRef) {
                    top.linkTo(currentRef.bottom, margin = 16.dp)
                    start.linkTo(currentRef.start)
                }.width(120.dp),
                text = "Reset",
                onClick = { onEvent(BingoBallUiEvent.ClickResetButton) }
            )

            DefaultButton(
                modifier = Modifier.constrainAs(drawRef) {
                    top.linkTo(currentRef.bottom, margin = 16.dp)
                    // Draw starts 16dp after the current view's end, while Reset lines up with
                    // that view's start.
                    start.linkTo(currentRef.end, margin = 16.dp)
                }.width(120.dp),
                text = "Draw",
                onClick = { onEvent(BingoBallUiEvent.ClickDrawButton) }
            )
        }
    }
}

@Composable
private fun RandomBalls(
    modifier: Modifier = Modifier,
    balls: List<Ball>
) {
    // The size is kept in float state so that the onGloballyPositioned callback triggers a
    // recomposition that passes the measured area down to the balls.
    val screenWidthPx = remember { mutableFloatStateOf(0f) }
    val screenHeightPx = remember { mutableFloatStateOf(0f) }

    ConstraintLayout(modifier = modifier.fillMaxSize()) {
        val (areaRef, bottomRef) = createRefs()

        Box(
            modifier = Modifier
                .constrainAs(areaRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(bottomRef.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // fillToConstraints stretches the area between its links, so it covers the
                    // whole parent except the 100dp strip at the bottom.
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .onGloballyPositioned { coordinates ->
                    screenWidthPx.floatValue = coordinates.size.width.toFloat()
                    // Sizes are in pixels, which is the same unit that AnimationBallItem uses for
                    // its offset and bounds.
                    screenHeightPx.floatValue = coordinates.size.height.toFloat()
                }
        ) {
            // Balls are only placed once the area has been measured
            if (screenWidthPx.floatValue != 0f && screenHeightPx.floatValue != 0f) {
                balls.forEach { ball ->
                    key(ball.number) {
                        AnimationBallItem(
                            ball = ball,
                            screenWidthPx.floatValue,
                            screenHeightPx.floatValue
                        )
                    }
                }
            }
        }
        // This strip is constrained only at the bottom. It is drawn over the bottom of the screen,
        // and the ball area stops at its top edge.
        Box(
            modifier = Modifier
                .constrainAs(bottomRef) {
                    bottom.linkTo(parent.bottom)
                }
                .fillMaxWidth()
                .height(100.dp)
                .background(Color.Black.copy(alpha = 0.2f))
        )
    }
}

@Composable
private fun AnimationBallItem(ball: Ball, containerWidth: Float, containerHeight: Float) {

    // The radius is half of the 32dp item size, in pixels. It is used to centre the item on (x, y)
    // and to test the edges.
    val ballRadius = with(LocalDensity.current) { 16.dp.toPx() }

    // These values are recomputed on every recomposition, but they only seed remember, so only the
    // first composition matters. For a width of 1000px, x starts in [0, 1000) and y starts in the
    // upper half of the area.
    val initialX = Random.nextFloat() * containerWidth
    val initialY = Random.nextFloat() * containerHeight / 2

    var rotation by remember { mutableFloatStateOf(0f) }

    // Each velocity component starts in [-3, 3) pixels per frame.
    var vx by remember { mutableFloatStateOf(Random.nextFloat() * 6 - 3) }
    var vy by remember { mutableFloatStateOf(Random.nextFloat() * 6 - 3) }
    var x by remember { mutableFloatStateOf(initialX) }
    var y by remember { mutableFloatStateOf(initialY) }

    BallItem(
        modifier = Modifier
            .offset {
                // Subtracting the radius makes (x, y) the centre of the ball instead of its
                // top-left corner.
                IntOffset(
                    (x - ballRadius).roundToInt(),
                    (y - ballRadius).roundToInt(),
                )
            }
            .graphicsLayer {
                rotationZ = rotation
            }
            .size(32.dp),
        ball = ball
    )

    // The Unit key starts the loop once and cancels it when the ball leaves composition. Bounds
    // passed in on later recompositions are not seen by the running loop.
    LaunchedEffect(Unit) {
        while (true) {
            // Apply gravity and move
            vy += 0.25f // gravity
            x += vx
            y += vy

            // Collision detection with left/right edges
            if (x - ballRadius < 0 || x + ballRadius > containerWidth) {
                vx = -vx // Reverse horizontal direction
                // Reversing vx keeps the horizontal speed. Clamping pulls the ball back inside
                // [radius, width - radius], so it cannot stay outside the area and flip direction
                // again on the next frame.
                x = x.coerceIn(ballRadius, containerWidth - ballRadius)
            }
            // Collision detection with bottom edge
            if (y + ballRadius > containerHeight) {
                // This is not a reflection: any bottom hit gets a fresh upward speed in [15, 25),
                // so balls never lose energy. With vy = -20, gravity stops the rise after 80
                // frames, about 800px higher.
                vy = -(Random.nextFloat() * (25f - 15f) + 15f)
                y = y.coerceIn(ballRadius, containerHeight - ballRadius)
            }
            // Collision detection with top edge
            if (y - ballRadius < 0) {
                vy = -vy // Reverse vertical direction
                // The ball is pinned to the top edge after the reflection, so it cannot get stuck
                // above it.
                y = ballRadius
            }

            // The spin follows the horizontal speed. For example, vx = 2 turns the ball 10 degrees
            // per frame, and a negative vx spins it the other way.
            rotation += vx * 5

            // The 16ms delay only sets the pace roughly. Steps are not synced to display frames,
            // so the motion speed depends on timing.
            delay(16L) // roughly 60 FPS
        }
    }
}

@Composable
private fun BingoBoard(
    modifier: Modifier = Modifier,
    ballCount: Int,
    historyBalls: Map<Int, Boolean>
) {
    // The 240dp square holds exactly ten 24dp cells in each direction.
    val height = 240.dp

    Column(
        modifier = modifier
            .size(height)
            .background(Color.Black.copy(alpha = 0.2f), RoundedCornerShape(4.dp))
            .border(1.dp, Color.Black, RoundedCornerShape(4.dp))
            .clip(RoundedCornerShape(4.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        for (i in 0 until 10) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                for (j in 0 until 10) {
                    // Numbers run row by row. For example, i = 2 and j = 4 gives 25.
                    val number = j + 1 + i * 10
                    Box(
                        modifier = Modifier
                            .size(24.dp)
                            .border(1.dp, Color.Black)
                            .padding(2.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // Cells above ballCount keep their border but stay empty. With ballCount
                        // 49, cells 50 through 100 are blank.
                        if (ballCount >= number) {
                            Text(
                                text = number.toString(),
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(
                                        if (historyBalls[number] == true) Color.Red else Color.White,
                                        CircleShape
                                    ),
                                fontSize = 10.sp,
                                fontWeight = FontWeight.Black,
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * At 480dpi these pixel sizes come to 720×640dp.
 */
@Preview(
    device = "spec:width=2160px,height=1920px,dpi=480",
    showSystemUi = true,
)
@Composable
private fun BingoBallScreenPreview() {
    RandomBallTheme {
        // The preview uses the default state and ignores all events.
        BingoBallScreen(uiState = BingoBallUiState(), onEvent = {})
    }
}
