/*
 * Draws the tablet version of the random ball screen, with balls bouncing inside a round case. The
 * screen composable only reads RandomBallUiState and passes every user action to onEvent as a
 * RandomBallUiEvent, placing its controls with ConstraintLayout. RandomBallCase gives each ball
 * its own AnimationBallItem. That item keeps its position, velocity and rotation in remembered
 * state and moves them forward in an endless loop of roughly 60 steps per second while it is in
 * composition. BallHistory shows past balls in a horizontal row that jumps to the newest ball
 * whenever the list grows.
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
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.mivavan.randomball.R
import com.mivavan.randomball.domain.model.Ball
import com.mivavan.randomball.presentation.theme.DeepSkyBlue
import com.mivavan.randomball.presentation.theme.RandomBallTheme
import com.mivavan.randomball.presentation.ui.BallItem
import com.mivavan.randomball.presentation.ui.BallSliderTablet
import com.mivavan.randomball.presentation.ui.DefaultButtonTablet
import com.mivavan.randomball.presentation.ui.ShowCurrentBallTablet
import kotlinx.coroutines.delay
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt
import kotlin.random.Random

/**
 * Экран с анимацией для tablet
 * */
@Composable
fun RandomBallScreenTablet(
    uiState: RandomBallUiState,
    onEvent: (RandomBallUiEvent) -> Unit
) {
    ConstraintLayout(
        modifier = Modifier.fillMaxSize(),
    ) {
        // One reference for each constrained child, so that siblings can anchor to each other, as
        // Draw does to Reset.
        val (
            backRef,
            sliderRef, currentBallRef,
            caseRef, resetRef, drawRef,
            historyRef
        ) = createRefs()
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_back_ios),
            contentDescription = "Back",
            modifier = Modifier
                .constrainAs(backRef) {
                    start.linkTo(parent.start, 24.dp)
                    top.linkTo(parent.top, 24.dp)
                }
                .size(48.dp)
                .clip(CircleShape)
                .clickable { onEvent(RandomBallUiEvent.ClickNavigateUp) },
            tint = Color.White
        )
        BallSliderTablet(
            modifier = Modifier
                .constrainAs(sliderRef) {
                    start.linkTo(parent.start, 24.dp)
                    end.linkTo(parent.end, 24.dp)
                    // A top margin of 84 dp keeps the slider below the back icon, which sits at 24
                    // dp and is 48 dp tall, so it ends at 72 dp; this leaves 12 dp of clearance.
                    top.linkTo(parent.top, 84.dp)
                    bottom.linkTo(resetRef.top, 24.dp)
                    bottom.linkTo(historyRef.top, 24.dp)
                },
            text = "Ball Count: ${uiState.ballCount}",
            value = uiState.ballCount.toFloat(),
            onValueChange = { onEvent(RandomBallUiEvent.ChangeBallCount(it.toInt())) },
            onValueChangeFinished = { onEvent(RandomBallUiEvent.ChangeFinished) },
            valueRange = 45f.. 100f
        )
        ShowCurrentBallTablet(
            modifier = Modifier
                .constrainAs(currentBallRef) {
                    start.linkTo(parent.start, 24.dp)
                    end.linkTo(parent.end, 24.dp)
                    top.linkTo(parent.top, 24.dp)
                    bottom.linkTo(drawRef.top, 24.dp)
                    bottom.linkTo(caseRef.top, 24.dp)
                },
            ball = uiState.currentBall,
        )
        DefaultButtonTablet(
            modifier = Modifier
                .constrainAs(resetRef) {
                    start.linkTo(parent.start, 24.dp)
                    bottom.linkTo(parent.bottom, 24.dp)
                    // Draw is placed 24 dp after Reset, on the same line above the history.
                    bottom.linkTo(historyRef.top, 24.dp)
                }
                .width(160.dp),
            text = "Reset",
            onClick = { onEvent(RandomBallUiEvent.ClickResetButton) }
        )
        DefaultButtonTablet(
            modifier = Modifier
                .constrainAs(drawRef) {
                    start.linkTo(resetRef.end, 24.dp)
                    bottom.linkTo(parent.bottom, 24.dp)
                    bottom.linkTo(historyRef.top, 24.dp)
                }
                .width(160.dp),
            text = "Draw",
            onClick = { onEvent(RandomBallUiEvent.ClickDrawButton) }
        )
        RandomBallCase(
            modifier = Modifier.constrainAs(caseRef) {
                end.linkTo(parent.end, 24.dp)
                bottom.linkTo(historyRef.top, 24.dp)
            },
            balls = uiState.balls,
        )
        BallHistory(
            modifier = Modifier.constrainAs(historyRef) {
                start.linkTo(parent.start, 24.dp)
                end.linkTo(parent.end, 24.dp)
                bottom.linkTo(parent.bottom, 24.dp)
            },
            ballHistories = uiState.historyBalls
        )
    }
}

/**
 * Кейс для шаров
 * */
@Composable
private fun RandomBallCase(
    modifier: Modifier = Modifier,
    balls: List<Ball>,
) {
    val boxSize = 420.dp
    // The physics loop works in pixels while the layout uses dp, so the case size is converted
    // once here with the current density.
    val boxSizePx = with(LocalDensity.current){ boxSize.toPx() }
    Box(
        modifier = modifier
            .padding(horizontal = 24.dp)
            .size(boxSize)
            .background(Color.Black.copy(alpha = 0.2f), CircleShape)
    ) {
        // A second circle, 20 dp smaller and centred, draws an inner ring inside the case.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .size(boxSize - 20.dp)
                .background(Color.Black.copy(alpha = 0.1f), CircleShape)
        )
        // Keying on ball.number ties each ball's remembered position and velocity to that number.
        // Adding or removing balls then does not restart or swap the animation state of the
        // others.
        balls.forEach { ball ->
            key(ball.number) {
                AnimationBallItem(ball, boxSizePx)
            }
        }
    }
}

/**
 * История шаров
 * */
@Composable
private fun BallHistory(
    modifier: Modifier = Modifier,
    ballHistories: List<Ball>,
) {
    val listState = rememberLazyListState()
    // The effect restarts only when the size changes. Index 0 is the leading spacer, so index size
    // is the last ball; with an empty list it is the spacer itself.
    LaunchedEffect(ballHistories.size) {
        listState.scrollToItem(ballHistories.size)
    }
    Column(
        modifier = modifier
            .width(400.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("History", color = Color.White, fontSize = 24.sp)
        Spacer(modifier = Modifier.height(8.dp))
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .background(DeepSkyBlue, CircleShape)
                .clip(CircleShape),
            state = listState,
            verticalAlignment = Alignment.CenterVertically
        ) {
            item { Spacer(Modifier.width(25.dp)) }
            items(ballHistories.size) {
                BallItem(ball = ballHistories[it], modifier = Modifier.size(40.dp))
                // The arrow separates neighbouring balls, so none is drawn after the newest one.
                if (it != ballHistories.lastIndex) Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_forward_ios),
                    contentDescription = null,
                    tint = Color.White
                )
            }
            item { Spacer(Modifier.width(25.dp)) }
        }
    }
}


/**
 * Animates one ball as a point moving under gravity inside a circle of diameter containerSize. Its
 * x and y are the ball's centre in pixels, measured from the top-left of the case.
 */
@Composable
private fun AnimationBallItem(
    ball: Ball,
    containerSize: Float,
) {
    val ballRadius = with(LocalDensity.current) { 30.dp.toPx() }
    var rotationAngle by remember { mutableFloatStateOf(0f) }
    // The starting velocity is in pixels per frame and is uniform in the range -3 to 3 on each
    // axis.
    var vx by remember { mutableFloatStateOf(Random.nextFloat() * 6f - 3f) }  // скорость по x
    var vy by remember { mutableFloatStateOf(Random.nextFloat() * 6f - 3f) }  // скорость по y
    var x by remember { mutableFloatStateOf(Random.nextFloat() * containerSize) }
    // The ball starts at a random spot within the full width but only the top half of the height,
    // so it falls on the first frames.
    var y by remember { mutableFloatStateOf(Random.nextFloat() * containerSize/2f) }
    BallItem(
        modifier = Modifier
            .offset {
                // The offset places the item's top-left corner, so the radius is subtracted to
                // centre the 60 dp ball on (x, y).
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
        borderWidth = 6.dp
    )
    // This effect restarts every time x or y changes, which happens each frame. Dividing the
    // distance rolled by the radius gives radians, and 57.2958 converts them to degrees.
    LaunchedEffect(x, y) {
        // поворот шара при качении, в градусах
        rotationAngle += vx / ballRadius * 57.2958f
    }
    // Keyed on Unit, so the loop starts once and runs until the ball leaves composition, which
    // cancels it at delay.
    LaunchedEffect(Unit) {
        val gravity = 0.25f  // гравитация шара
        val minSpeedThreshold = 1f  // минимальная скорость для подпрыгивания
        val maxJumpForce = 4.5f  // максимальная сила подпрыгивания
        val minJumpForce = 3.0f  // минимальная сила подпрыгивания

        while (true) {
            // Euler step: gravity first adds to vy, then the velocity moves the position.
            vy += gravity
            x += vx
            y += vy
            val centerX = containerSize / 2
            val centerY = containerSize / 2
            val dx = x - centerX
            val dy = y - centerY
            val distance = sqrt(dx.pow(2) + dy.pow(2))

            // The centre may move at most radius-minus-ballRadius from the case centre, so that
            // the ball's edge touches the wall.
            if (distance >= containerSize / 2 - ballRadius) {
                // (nx, ny) is the outward unit normal at the contact point. At the bottom of the
                // case, dx = 0 and dy > 0, so it is (0, 1).
                val nx = dx / distance
                val ny = dy / distance
                val dotProduct = vx * nx + vy * ny
                // Reflection v − 2(v·n)n reverses only the normal part. At the bottom with vy = 3,
                // the dot product is 3, so vy becomes 3 − 6 = −3 and vx stays the same.
                vx -= 2 * dotProduct * nx
                vy -= 2 * dotProduct * ny
                // A bounce slower than 1 px per frame would let the ball settle. Instead vy is
                // replaced by a random value between −3 and −4.5, which is an upward kick.
                if (abs(vy) < minSpeedThreshold) {
                    vy = -(minJumpForce + Random.nextFloat() * (maxJumpForce - minJumpForce))
                }
                if (abs(vx) < minSpeedThreshold) {
                    // The same rule forces a slow horizontal speed to a negative value, moving the
                    // ball left by 3 to 4.5 px per frame.
                    vx = -(minJumpForce + Random.nextFloat() * (maxJumpForce - minJumpForce))
                }
                // Overlap is how far past the limit the step went. Moving back along the normal by
                // that amount puts the centre exactly on the boundary, so the next frame does not
                // detect the same collision again.
                val overlap = distance - (containerSize / 2 - ballRadius)
                x -= nx * overlap
                y -= ny * overlap
            }
            // This adds a fixed 5 degrees of spin per pixel of horizontal speed every frame, on
            // top of the rolling term above.
            rotationAngle += vx * 5
            // A 16 ms pause gives about 60 updates per second. Speeds are per step, so the pace
            // follows this delay rather than the real time elapsed.
            delay(16L)
        }
    }
}


/**
 * Three previews render the same composable with a default background, an 800 by 1280 dp canvas
 * and a tablet device profile.
 */
@Preview(showBackground = true)
@Preview(widthDp = 800, heightDp = 1280)
@Preview(device = "id:tablet")
@Composable
private fun RandomBallScreenPreview() {
    RandomBallTheme { }
}
