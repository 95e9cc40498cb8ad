/*
 * Draws one history entry inside a lazy list item. It renders the ball at the given index at 42
 * dp, passing BallItem fixed extra size arguments, and then adds an 8 dp spacer before the next
 * entry. The index must lie within ballHistories, or the lookup throws.
 */
package com.mivavan.randomball.presentation.ui.random_ball_screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mivavan.randomball.domain.model.Ball
import com.mivavan.randomball.presentation.ui.BallItem

@Composable
internal fun LazyItemScope.BallHistoryItem(
    index: Int,
    ballHistories: List<Ball>
) {
    val modifier = Modifier.size(42.dp)
    BallItem(
        modifier,
        ballHistories[index],
        2.dp,
        14.sp,
        4.dp
    )
    Spacer(modifier = Modifier.width(8.dp))
}
