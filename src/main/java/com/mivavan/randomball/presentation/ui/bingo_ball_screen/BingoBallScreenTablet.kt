/*
 * Builds the tablet bingo screen from a BingoBallUiState and reports every user action as a
 * BingoBallUiEvent through onEvent. The only state held here is the animation state of each ball.
 * A ConstraintLayout places a back icon, a layer of bouncing balls, a bottom bar with Reset and
 * Draw, a ball-count slider, the current ball and a 10x10 board. RandomBalls first measures its
 * own area and only then starts one AnimationBallItem per ball, and each of those runs its own
 * physics loop. BingoBoard shows the numbers up to ballCount and colours red the ones marked true
 * in historyBalls.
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
import androidx.compose.material3.MaterialTheme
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
import com.mivavan.randomball.presentation.ui.BallSliderTablet
import com.mivavan.randomball.presentation.ui.DefaultButtonTablet
import com.mivavan.randomball.presentation.ui.ShowCurrentBallTablet
import kotlinx.coroutines.delay
import kotlin.math.roundToInt
import kotlin.random.Random

@Composable
fun BingoBallTabletScreen(
    uiState: BingoBallUiState,
    onEvent: (BingoBallUiEvent) -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        ConstraintLayout(
            modifier = Modifier.fillMaxSize()
        ) {
            // ConstraintLayout resolves these references no matter the order of declaration, so
            // balls and slider can link to bottomButtons before BottomButtons appears below.
            val (backButton, slider, currentBall, bottomButtons, board, balls) = createRefs()

            Icon(
                modifier = Modifier
                    .size(48.dp)
                    .constrainAs(backButton) {
                        start.linkTo(parent.start, margin = 16.dp)
                        top.linkTo(parent.top, margin = 48.dp)
                    }
                    .clip(CircleShape)
                    .clickable {
                        // The clip comes before clickable, so the click ripple is cut to the
                        // circle of the 48.dp icon.
                        onEvent(BingoBallUiEvent.ClickNavigateUp)
                    },
                painter = painterResource(R.drawable.ic_arrow_back_ios),
                contentDescription = "Back",
                tint = Color.White
            )

            // Children emitted later draw on top, so this ball layer covers the back icon but sits
            // under the bar, slider, current ball and board.
            RandomBalls(
                modifier = Modifier.constrainAs(balls) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // With fillToConstraints on both axes, the layer spans the full width and runs
                    // from the top to 64.dp above the bottom bar. That size becomes the bounce
                    // area RandomBalls measures.
                    bottom.linkTo(bottomButtons.top, margin = 64.dp)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                },
                balls = uiState.balls,
            )

            BottomButtons(
                modifier = Modifier.constrainAs(bottomButtons) {
                    end.linkTo(parent.end)
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                },
                onClickResetButton = {
                    onEvent(BingoBallUiEvent.ClickResetButton)
                },
                onClickDrawButton = {
                    onEvent(BingoBallUiEvent.ClickDrawButton)
                }
            )

            // The slider sits vertically between the current ball and the bar, aligned to the
            // current ball's start. Values run from 49 to 100, and toInt truncates, so 73.8 is
            // sent as 73. ChangeFinished is sent once the drag ends.
            BallSliderTablet(
                modifier = Modifier.constrainAs(slider) {
                    top.linkTo(currentBall.bottom)
                    bottom.linkTo(bottomButtons.top)
                    start.linkTo(currentBall.start)
                },
                text = "Ball Count: ${uiState.ballCount}",
                value = uiState.ballCount.toFloat(),
                onValueChange = { count ->
                    onEvent(BingoBallUiEvent.ChangeBallCount(count.toInt()))
                },
                onValueChangeFinished = {
                    onEvent(BingoBallUiEvent.ChangeFinished)
                },
                valueRange = 49f..100f
            )

            ShowCurrentBallTablet(
                modifier = Modifier.constrainAs(currentBall) {
                    // Only the bottom and start edges are linked, so the current ball keeps a
                    // fixed offset from the bottom-left corner.
                    bottom.linkTo(parent.bottom, margin = 176.dp)
                    start.linkTo(parent.start, margin = 120.dp)
                },
                ball = uiState.currentBall
            )

            // Linked only at the bottom and end, so the board's fixed 320.dp square hangs from the
            // bottom-right corner.
            BingoBoard(
                modifier = Modifier.constrainAs(board) {
                    bottom.linkTo(parent.bottom, margin = 112.dp)
                    end.linkTo(parent.end, margin = 32.dp)
                },
                ballCount = uiState.ballCount,
                historyBalls = uiState.historyBalls
            )
        }
    }
}

@Composable
private fun RandomBalls(
    modifier: Modifier = Modifier,
    balls: List<Ball>,
) {
    // Both sizes stay 0 until the first layout pass. onGloballyPositioned then writes them, and
    // because they are state, the Box recomposes.
    var screenWidthPx by remember { mutableFloatStateOf(0f) }
    var screenHeightPx by remember { mutableFloatStateOf(0f) }

    Box(
        modifier = modifier.onGloballyPositioned { coords ->
            screenWidthPx = coords.size.width.toFloat()
            screenHeightPx = coords.size.height.toFloat()
        }
    ) {
        // No balls are composed until both sizes are known. Each AnimationBallItem's loop keeps
        // the container size from its first composition, and its starting position is remembered
        // from that size too.
        if (screenWidthPx == 0f || screenHeightPx == 0f) return@Box

        balls.forEach { ball ->
            key(ball.number) {
                AnimationBallItem(
                    ball = ball,
                    containerWidth = screenWidthPx,
                    containerHeight = screenHeightPx
                )
            }
        }
    }
}

@Composable
fun BottomButtons(
    modifier: Modifier = Modifier,
    onClickResetButton: () -> Unit,
    onClickDrawButton: () -> Unit,
) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .height(120.dp)
            .background(Color.Black.copy(alpha = 0.2f))
    ) {
        val (resetButton, drawButton, container) = createRefs()

        // This empty Box is linked to all four parent edges, so it shrinks to a point at the bar's
        // centre. Reset is centred between the start edge and that point, Draw between that point
        // and the end edge.
        Box(
            modifier = Modifier.constrainAs(container) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        )

        DefaultButtonTablet(
            modifier = Modifier
                .constrainAs(resetButton) {
                    end.linkTo(container.start)
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .width(160.dp),
            text = "Reset",
            onClick = onClickResetButton
        )

        DefaultButtonTablet(
            modifier = Modifier
                .constrainAs(drawButton) {
                    start.linkTo(container.end)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .width(160.dp),
            text = "Draw",
            onClick = onClickDrawButton
        )
    }
}

@Composable
private fun AnimationBallItem(
    ball: Ball,
    containerWidth: Float,
    containerHeight: Float,
) {
    val density = LocalDensity.current
    // The radius is half of the 60.dp size, converted to pixels. The x and y below are the ball's
    // centre in pixels.
    val ballRadius = with(density) { 30.dp.toPx() }

    // The ball starts anywhere across the width, but only in the upper half of the height.
    var x by remember { mutableFloatStateOf(Random.nextFloat() * containerWidth) }
    var y by remember { mutableFloatStateOf(Random.nextFloat() * containerHeight / 2f) }

    // Each speed starts in the range [-3, 3) pixels per frame.
    var vx by remember { mutableFloatStateOf((Random.nextFloat() * 6f - 3f)) } // Tốc độ ngang
    var vy by remember { mutableFloatStateOf((Random.nextFloat() * 6f - 3f)) }  // Tốc độ dọc

    var rotationAngle by remember { mutableFloatStateOf(0f) }

    // Gravity adds 0.25 to vy on every frame. The two jump forces bound the upward speed given on
    // each bounce off the bottom.
    val gravity = 0.25f
    val maxJumpForce = 25f
    val minJumpForce = 15f

    BallItem(
        modifier = Modifier
            .offset {
                // Subtracting the radius turns the centre into the top-left corner. The lambda
                // form reads state during layout, so moving the ball does not recompose it.
                IntOffset(
                    (x - ballRadius).roundToInt(),
                    (y - ballRadius).roundToInt()
                )
            }
            .graphicsLayer { rotationZ = rotationAngle }
            .size(60.dp),
        ball = ball,
        padding = 3.dp,
        fontSize = 14.sp,
        borderWidth = 6.dp,
    )

    // The effect key never changes, so this loop starts once per ball and runs until the ball
    // leaves composition, which cancels it at the delay.
    LaunchedEffect(Unit) {
        while (true) {
            vy += gravity  // Tăng tốc rơi

            // Cập nhật vị trí
            x += vx
            y += vy

            // Va chạm với 2 bên màn hình
            if (x - ballRadius < 0f || x + ballRadius > containerWidth) {
                // The horizontal speed flips and the centre is clamped back inside the walls so
                // the next frame does not flip it again. For example, width 1000 with radius 60
                // clamps x to [60, 940]. If the width is less than two radii, coerceIn throws
                // IllegalArgumentException.
                vx = -vx
                x = x.coerceIn(ballRadius, containerWidth - ballRadius)
            }

            // Va chạm đáy màn hình
            if (y + ballRadius > containerHeight) {
                // The new upward speed ignores how fast the ball was falling. It is drawn between
                // 15 and 25, so nextFloat 0.5 gives vy = -20, and the ball never comes to rest.
                vy = -(Random.nextFloat() * (maxJumpForce - minJumpForce) + minJumpForce)
                // The same coerceIn rule applies here: a height under two radii throws.
                y = y.coerceIn(ballRadius, containerHeight - ballRadius)
            }

            if (y - ballRadius < 0) {
                // Hitting the top flips the upward speed into a downward one and pins the centre
                // one radius below the top.
                vy = -vy
                y = ballRadius
            }

            // Quay bi theo hướng di chuyển
            rotationAngle += (vx * 5f)

            // The rotation step above adds 5 degrees per pixel of vx on each frame, so vx = 2
            // turns the ball 10 degrees per step. A 16 ms wait gives about 60 steps per second.
            delay(16L)
        }
    }
}

@Composable
private fun BingoBoard(
    modifier: Modifier = Modifier,
    ballCount: Int,
    historyBalls: Map<Int, Boolean>
) {
    // Ten 32.dp cells fill exactly the 320.dp square in each direction, so the board fits numbers
    // 1 to 100, which matches the slider's upper bound.
    Column(
        modifier = modifier
            .size(320.dp)
            .background(Color.Black.copy(alpha = 0.2f), RoundedCornerShape(4.dp))
            .border(
                width = 1.dp,
                color = Color.Black,
                shape = RoundedCornerShape(4.dp)
            )
            .clip(RoundedCornerShape(4.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        repeat(10) { rowIndex ->
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                // Numbering runs row by row: number = colIndex + 1 + rowIndex * 10, so row 2,
                // column 4 (both counted from 0) holds 25.
                repeat(10) { colIndex ->
                    val number = colIndex + 1 + rowIndex * 10
                    Box(
                        modifier = Modifier
                            .size(32.dp)
                            .border(1.dp, Color.Black)
                            .padding(2.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // Cells above ballCount stay blank; at ballCount 49 the last filled cell
                        // is row 4, column 8. A number shows red only when historyBalls maps it to
                        // true, and a missing key shows white.
                        if (ballCount >= number) {
                            Text(
                                text = "$number",
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(
                                        color = if (historyBalls[number] == true) Color.Red else Color.White,
                                        shape = CircleShape
                                    ),
                                style = MaterialTheme.typography.bodyMedium.copy(
                                    fontWeight = FontWeight.Black,
                                    textAlign = TextAlign.Center
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun BingoBallScreenPreview() {
    RandomBallTheme {
        // The preview uses the default BingoBallUiState and ignores every event.
        BingoBallTabletScreen(
            uiState = BingoBallUiState(),
            onEvent = {}
        )
    }
}
