/*
 * Builds the ball screen's constraint layout content: an upper area filling the space above a
 * translucent 100 dp strip pinned to the bottom. The upper area writes its pixel size into shared
 * float states through a size listener, and draws one keyed item per ball only once both sizes are
 * nonzero. Each composition resets the scope before creating references, and a remembered effect
 * runs after every applied composition.
 */
package com.mivavan.randomball.presentation.ui.bingo_ball_screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.mivavan.randomball.domain.model.Ball
import kotlinx.coroutines.channels.Channel

class RandomBallsLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Any?>,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val screenWidthPx: MutableFloatState,
    private val screenHeightPx: MutableFloatState,
    private val balls: List<Ball>
) : @Composable () -> Unit
    {
        @Composable
        override fun invoke() {
            contentTracker.value = Unit
            // Only an Unknown source becomes Content; any other value is left as is.
            if (compositionSource.value == CompositionSource.Unknown) {
                compositionSource.value = CompositionSource.Content
            }
            // Resetting before createRefs keeps references from an earlier composition from
            // carrying over.
            scope.reset()
            val (boxBottom, box50Bottom) = scope.createRefs()
            with(scope) {
                Box(
                    Modifier
                        .constrainAs(boxBottom, remember(box50Bottom) { ConstrainAboveBox(boxRef = box50Bottom) })
                        .onGloballyPositioned(
                            remember {
                                // Remembered without keys, so one listener keeps feeding the same
                                // two size states across recompositions.
                                MeasureSizeListener(
                                    screenWidthPx = screenWidthPx,
                                    screenHeightPx = screenHeightPx
                                )
                            }
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Balls are placed only once the area's size is known
                    if (screenWidthPx.floatValue != 0f && screenHeightPx.floatValue != 0f) {
                        balls.forEach { ball ->
                            key(ball.number) {
                                AnimationBallItem(
                                    ball,
                                    screenWidthPx = screenWidthPx.floatValue,
                                    screenHeightPx = screenHeightPx.floatValue
                                )
                            }
                        }
                    }
                }
                // Pinned to the parent's bottom at 100 dp tall; the upper area ends at its top, so
                // in an 800 dp parent it gets 700 dp.
                Box(
                    Modifier
                        .constrainAs(box50Bottom, ConstrainBottomToParent)
                        .fillMaxWidth()
                        .height(100.dp)
                        .background(Color.Black.copy(alpha = .2f))
                )
            }
            // Rebuilt only when scope or channel change; start and end are captured when it is
            // first built.
            val effect = remember(
                scope,
                channel
            ) { RandomBallsLayoutEffect(scope, start, end, channel) }
            SideEffect(effect)
        }
    }
