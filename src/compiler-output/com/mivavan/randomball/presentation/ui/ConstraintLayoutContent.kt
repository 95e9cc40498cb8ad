package com.mivavan.randomball.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.mivavan.randomball.presentation.theme.darkSkyBlue
import kotlinx.coroutines.channels.Channel

/**
 * Content of the tablet button's ConstraintLayout: a text and an icon inside a circle.
 * After each composition the resulting constraints are stored in [start] and [end]
 * the first time, and sent to [channel] afterwards.
 */
private class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val text: String,
    private val iconPainter: Painter
) : @Composable () -> Unit {
    /**
     * Writing contentTracker during composition invalidates the measure policy that reads it, so
     * every recomposition of this content forces a new measure pass.
     */
    @Composable
    override fun invoke() {
        // mark the content as changed so the layout is measured again
        contentTracker.value = Unit

        // Only an Unknown source is replaced; a value already set elsewhere is left as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }

        // Recycle leftover references
        scope.reset()
        // Refs come after reset so each composition reuses the same two references in the same
        // order instead of growing the scope's ref list.
        val (textRef, iconRef) = scope.createRefs()

        // Keyed on iconRef, so the constraint block is rebuilt only when the icon reference
        // changes.
        val textConstraints = remember(iconRef) {
            // constrain the text relative to the icon
            ButtonIconConstraint(iconRef)
        }

        Text(
            modifier = with(scope) {
                Modifier.constrainAs(
                    ref = textRef,
                    constrainBlock = textConstraints
                )
            },
            text = text,
            style = MaterialTheme.typography.headlineSmall.copy(
                color = Color.White,
                fontWeight = FontWeight.Bold
            )

        )
        // Icon inside a circle
        Box(
            modifier = with(scope) {
                Modifier.constrainAs(
                    ref = iconRef,
                    constrainBlock = ConstrainIconCircle
                )
            }
                .background(darkSkyBlue, CircleShape)
                .size(46.dp),
            contentAlignment = Alignment.Center
        ) {
            Image(painter = iconPainter, contentDescription = "Icon", modifier = Modifier.size(40.dp))
        }

        // publish the constraints of this composition: the first set initializes start and end,
        // later ones are sent to the channel
        val lifecycleScope = remember(scope, channel) {
            {
                // The container is cloned so later compositions, which reset and refill the scope,
                // cannot alter a set already published.
                val updateConstraints = RawConstraintSet(scope.containerObject.clone())
                // While either start or end is missing, both are set to the same snapshot, so the
                // first composition has identical start and end sets.
                if (start.value == null || end.value == null) {
                    start.value = updateConstraints
                    end.value = start.value
                } else {
                    // trySend never suspends; if the channel cannot take the set, this update is
                    // dropped.
                    channel.trySend(updateConstraints)
                }
            }
        }
        // Runs after the composition has been applied
        SideEffect(lifecycleScope)
    }
}
