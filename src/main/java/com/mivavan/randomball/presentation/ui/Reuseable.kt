/*
 * Reusable Compose pieces for the ball screen: a labelled vertical slider, a circular slot that
 * animates in the current ball, a numbered ball disc, and raised buttons with or without an icon,
 * each with a tablet variant that differs in sizes and text style. All of them are stateless:
 * callers own the slider value and the `Ball?`, and changes come back only through the
 * `onValueChange`, `onValueChangeFinished` and `onClick` callbacks. `BallSlider` draws through
 * `VerticalSlider`, and `ShowCurrentBall` draws through `BallItem`. None of these functions keeps
 * state between calls except the animation values inside the current-ball composables.
 */
package com.mivavan.randomball.presentation.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.mivavan.randomball.domain.model.Ball
import com.mivavan.randomball.presentation.theme.DarkSkyBlue
import com.mivavan.randomball.presentation.theme.DeepSkyBlue
import kotlinx.coroutines.launch

/**
 * Phone-sized labelled slider whose value lives in the caller. `onValueChange` fires while the
 * thumb moves and `onValueChangeFinished` fires when the gesture ends, so a caller can update the
 * display live and commit only on release.
 */
@Composable
fun BallSlider(
    modifier: Modifier = Modifier,
    text: String,
    value: Float,
    onValueChange: (Float) -> Unit,
    onValueChangeFinished: () -> Unit,
    valueRange: ClosedFloatingPointRange<Float>
) {
    // Centring vertically keeps the label level with the middle of the slider, which is as tall as
    // the width given below.
    Row(modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // `VerticalSlider` swaps axes, so `width(220.dp)` becomes the track's on-screen height
        // (220 dp, within the row's height limits) rather than its width.
        VerticalSlider(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.width(220.dp),
            valueRange = valueRange,
            onValueChangeFinished = onValueChangeFinished,
            colors = SliderDefaults.colors().copy(
                thumbColor = DeepSkyBlue,
                inactiveTrackColor = DarkSkyBlue,
            ),
        )
        Text(
            text = text,
            color = Color.White
        )
    }
}

/**
 * Same as `BallSlider` but with a 260 dp track and the theme's `headlineSmall` bold style for the
 * label.
 */
@Composable
fun BallSliderTablet(
    modifier: Modifier = Modifier,
    text: String,
    value: Float,
    onValueChange: (Float) -> Unit,
    onValueChangeFinished: () -> Unit,
    valueRange: ClosedFloatingPointRange<Float>
) {
    Row(modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        VerticalSlider(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.width(260.dp),
            valueRange = valueRange,
            onValueChangeFinished = onValueChangeFinished,
            colors = SliderDefaults.colors().copy(
                thumbColor = DeepSkyBlue,
                inactiveTrackColor = DarkSkyBlue,
            ),
        )
        Text(
            text = text,
            style = MaterialTheme.typography.headlineSmall.copy(color = Color.White, fontWeight = FontWeight.Bold)
        )
    }
}

/**
 * Blue circular slot that pops in each new ball by fading and growing it; with a null ball only
 * the empty slot is drawn.
 */
@Composable
fun ShowCurrentBall(
    modifier: Modifier = Modifier,
    ball: Ball?
) {
    // Keying `remember` on `ball` discards the old `Animatable`s when the ball changes, so every
    // new ball starts again from alpha 0 and scale 0.4 instead of staying at 1.
    val alphaAnim = remember(ball) { Animatable(0f) }
    val scaleAnim = remember(ball) { Animatable(0.4f) }
    // Also keyed on `ball`: a change cancels any running animation and starts one for the new
    // value, which only happens when it is non-null.
    LaunchedEffect(ball) {
        if (ball != null) {
            // Two child coroutines, so fade and scale run at the same time rather than one after
            // the other.
            launch { alphaAnim.animateTo(1f) }
            launch { scaleAnim.animateTo(1f) }
        }
    }
    // A 120 dp blue disc around a 100 dp ball leaves a 10 dp blue ring once the ball reaches scale
    // 1.
    Box(
        modifier
            .size(120.dp)
            .background(DeepSkyBlue, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        if (ball != null) {
            BallItem(
                Modifier
                    .size(100.dp)
                    .graphicsLayer {
                        scaleX = scaleAnim.value
                        scaleY = scaleAnim.value
                        alpha = alphaAnim.value
                    },
                ball,
                borderWidth = 4.dp,
                padding = 10.dp,
                fontSize = 32.sp
            )
        }
    }
}

/**
 * Tablet version: a 220 dp slot around a 200 dp ball, also leaving a 10 dp ring, with a thicker
 * border, wider padding and a 48 sp number.
 */
@Composable
fun ShowCurrentBallTablet(
    modifier: Modifier = Modifier,
    ball: Ball?
) {
    val alphaAnim = remember(ball) { Animatable(0f) }
    val scaleAnim = remember(ball) { Animatable(0.4f) }
    LaunchedEffect(ball) {
        if (ball != null) {
            launch { alphaAnim.animateTo(1f) }
            launch { scaleAnim.animateTo(1f) }
        }
    }
    Box(
        modifier
            .size(220.dp)
            .background(DeepSkyBlue, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        if (ball != null) {
            BallItem(
                Modifier
                    .size(200.dp)
                    .graphicsLayer {
                        scaleX = scaleAnim.value
                        scaleY = scaleAnim.value
                        alpha = alphaAnim.value
                    },
                ball,
                borderWidth = 6.dp,
                padding = 24.dp,
                fontSize = 48.sp
            )
        }
    }
}

/**
 * Draws a ball as nested circles, with `ball.number` in the middle. The outer disc is filled with
 * `ball.color`. A white disc is inset by `padding`, so a coloured ring of that width shows. With
 * the defaults this is a 4 dp coloured ring and a 1 dp black outline.
 */
@Composable
fun BallItem(
    modifier: Modifier = Modifier,
    ball: Ball,
    borderWidth: Dp = 1.dp,
    fontSize: TextUnit = 10.sp,
    padding: Dp = 4.dp
) {
    // The caller's modifier sets the size; the ball colour is painted as a circle over that whole
    // area.
    Box(modifier.background(ball.color, CircleShape), contentAlignment = Alignment.Center) {
        // Padding comes before the background and border, so the white disc and its black outline
        // sit inside the coloured ring. For example, in `ShowCurrentBall` a 100 dp ball with 10 dp
        // padding gives an 80 dp white disc with a 4 dp outline.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .background(Color.White, CircleShape)
                .border(borderWidth, Color.Black, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Text(
                ball.number.toString(),
                color = Color.Black,
                fontSize = fontSize,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * Raised-looking button 56 dp tall: a darker base shows as a 4 dp strip under a 52 dp face. The
 * whole area calls `onClick`.
 */
@Composable
fun DefaultButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
) {
    // Clipping before `clickable` keeps the press ripple inside the rounded corners.
    Box(
        modifier = modifier
            .height(56.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable { onClick() },
        contentAlignment = Alignment.TopStart
    ) {
        // The base spans 4 to 56 dp vertically; the later face box covers its top, so only its
        // bottom 4 dp stays visible.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp)
                .background(DarkSkyBlue, shape = RoundedCornerShape(8.dp))
                .height(52.dp)
        )
        // Declared after the base, so the Box draws it on top; it spans 0 to 52 dp and centres the
        // label.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(DeepSkyBlue, shape = RoundedCornerShape(8.dp))
                .height(52.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = text,
                color = Color.White,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * Tablet version: an 86 dp tall button whose base spans 4 to 84 dp and whose face spans 0 to 80
 * dp, again leaving 4 dp of darker edge below the face, with a `headlineSmall` bold label.
 */
@Composable
fun DefaultButtonTablet(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
) {
    Box(
        modifier = modifier
            .height(86.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable { onClick() },
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp)
                .background(DarkSkyBlue, shape = RoundedCornerShape(8.dp))
                .height(80.dp)
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(DeepSkyBlue, shape = RoundedCornerShape(8.dp))
                .height(80.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = text,
                style = MaterialTheme.typography.headlineSmall.copy(color = Color.White, fontWeight = FontWeight.Bold)
            )
        }
    }
}

/**
 * Same raised 56 dp button as `DefaultButton`, with the label on the left and `iconPainter` in a
 * small dark circle pinned to the right end.
 */
@Composable
fun DefaultButtonWithIcon(
    modifier: Modifier = Modifier,
    text: String,
    iconPainter: Painter,
    onClick: () -> Unit
) {
    Box(
        modifier = modifier
            .height(56.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable { onClick() },
        contentAlignment = Alignment.TopStart
    ) {
        // Base layer spanning 4 to 56 dp; only its bottom 4 dp shows under the face.
        Box(
            modifier = Modifier
                .padding(top = 4.dp)
                .background(DarkSkyBlue, shape = RoundedCornerShape(8.dp))
                .height(52.dp)
                .fillMaxWidth()
        )
        // The background comes before the padding, so the face fills the full width, while text
        // and icon are kept 12 dp in from each side.
        ConstraintLayout(
            modifier = Modifier
                .background(DeepSkyBlue, shape = RoundedCornerShape(8.dp))
                .height(52.dp)
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
        ) {
            // `circle` is referenced by the text's end constraint, so both references are created
            // together before either is placed.
            val (textRef, circle) = createRefs()

            // The text runs from the start edge to the circle's start. `fillToConstraints` makes
            // its width exactly that gap, so long labels stay clear of the icon instead of running
            // under it.
            Text(
                modifier = Modifier.constrainAs(textRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(circle.start)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                },
                text = text,
                color = Color.White,
            )
            // Pinned to the end and centred vertically by linking both its top and bottom to the
            // parent; it is 32 dp wide, so the text gets the rest of the width.
            Box(
                modifier = Modifier
                    .constrainAs(circle) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    }
                    .background(DarkSkyBlue, CircleShape)
                    .size(32.dp),
                contentAlignment = Alignment.Center
            ) {
                // A 28 dp image in the 32 dp circle leaves a 2 dp dark rim on each side.
                Image(
                    modifier = Modifier.size(28.dp),
                    painter = iconPainter,
                    contentDescription = "Icon",
                )
            }
        }
    }
}

/**
 * Tablet version: an 86 dp button whose face spans 0 to 80 dp, a 46 dp icon circle holding a 40 dp
 * image, and a `headlineSmall` bold label.
 */
@Composable
fun DefaultButtonWithIconTablet(
    modifier: Modifier = Modifier,
    text: String,
    iconPainter: Painter,
    onClick: () -> Unit
) {
    Box(
        modifier = modifier
            .height(86.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable { onClick() },
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .padding(top = 4.dp)
                .background(DarkSkyBlue, shape = RoundedCornerShape(8.dp))
                .height(80.dp)
                .fillMaxWidth()
        )
        ConstraintLayout(
            modifier = Modifier
                .background(DeepSkyBlue, shape = RoundedCornerShape(8.dp))
                .height(80.dp)
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
        ) {
            val (textRef, circle) = createRefs()

            Text(
                modifier = Modifier.constrainAs(textRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(circle.start)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                },
                text = text,
                style = MaterialTheme.typography.headlineSmall.copy(color = Color.White, fontWeight = FontWeight.Bold)
            )
            Box(
                modifier = Modifier
                    .constrainAs(circle) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    }
                    .background(DarkSkyBlue, CircleShape)
                    .size(46.dp),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    modifier = Modifier.size(40.dp),
                    painter = iconPainter,
                    contentDescription = "Icon",
                )
            }
        }
    }
}

/**
 * Wraps the Material `Slider` and turns it upright. All slider parameters are passed through
 * unchanged, so its behaviour matches a horizontal `Slider`. Only the caller's modifier is applied
 * inside the rotation, so size modifiers act on the slider's long axis.
 */
@Composable
fun VerticalSlider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    steps: Int = 0,
    onValueChangeFinished: (() -> Unit)? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: SliderColors = SliderDefaults.colors(),
) {
    Slider(
        value = value,
        onValueChange = onValueChange,
        // Rotate the horizontal slider upright and swap its measured width and height
        modifier = Modifier
            .graphicsLayer {
                // `rotationZ` turns clockwise on screen, so 270 is a quarter turn
                // counter-clockwise. The slider's left end ends up at the bottom, which in
                // left-to-right layouts is the start of `valueRange`.
                rotationZ = 270f
                // Rotation pivots on the top-left corner, so the offset below is what brings the
                // rotated slider back inside its bounds.
                transformOrigin = TransformOrigin(0f, 0f)
            }
            .layout { measurable, constraints ->
                val placeable = measurable.measure(
                    Constraints(
                        minWidth = constraints.minHeight,
                        maxWidth = constraints.maxHeight,
                        minHeight = constraints.minWidth,
                        maxHeight = constraints.maxWidth,
                    )
                )
                // The child was measured with width and height limits swapped, so the parent's
                // height limits decide the track length. This reports the swapped size upward, so
                // the parent sees a tall, narrow box.
                layout(placeable.height, placeable.width) {
                    // For a slider measured 220 wide and h high, the reported box is h by 220.
                    // Placing the slider at x = -220 puts it at x -220..0; the counter-clockwise
                    // turn about the origin then maps it to x 0..h and y 0..220, exactly filling
                    // that box.
                    placeable.place(-placeable.width, 0)
                }
            }
            .then(modifier),
        enabled = enabled,
        valueRange = valueRange,
        steps = steps,
        onValueChangeFinished = onValueChangeFinished,
        colors = colors,
        interactionSource = interactionSource,
    )
}
