/*
 * Composable body of a button that shows a text label and a round icon, laid out through a
 * constraint layout scope. Each composition marks the content tracker, resets the scope, and
 * creates two references. The text stretches from the parent's start to the icon's start, and the
 * icon sits against the parent's end. After composition is applied, the scope's constraints are
 * captured: the first time they seed the start and end states, and later they are sent through the
 * channel.
 */
package com.mivavan.randomball.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import com.mivavan.randomball.presentation.theme.darkSkyBlue
import kotlinx.coroutines.channels.Channel

class DefaultButtonWithIconContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val text: String,
    private val dirty: Int,
    private val iconPainter: Painter,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Writing the tracker invalidates any measure pass that read it, so the layout remeasures
        // after the content recomposes.
        contentTracker.value = Unit
        // Only a source that is still unknown is switched to content, so any other value already
        // set is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }

        // Resetting first keeps the references and constraints from an earlier composition from
        // mixing with the ones created below.
        scope.reset()

        val (text2, icon2) = scope.createRefs()
        Text(
            text = text,
            modifier = with(scope) {
                Modifier.constrainAs(text2) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(icon2.start)
                    width = Dimension.fillToConstraints
                }
            },
            color = Color.White,
        )
        Box(
            modifier = with(scope) {
                Modifier.constrainAs(icon2) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                }
            }
                .background(darkSkyBlue, CircleShape)
                .size(32.dp),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = iconPainter,
                contentDescription = "Icon",
                modifier = Modifier.size(28.dp)
            )
        }
        // Hands the freshly built constraint set to the layout once composition is applied
        SideEffect {
            val rawConstraintSet = RawConstraintSet(scope.containerObject.clone())
            // On the first run both states are null, so the new set becomes both start and end.
            // After that, each set goes to the channel, where trySend never suspends and reports
            // failure instead of waiting.
            if (start.value != null && end.value != null) {
                channel.trySend(rawConstraintSet)
            } else {
                start.value = rawConstraintSet
                end.value = start.value
            }
        }
    }
}
