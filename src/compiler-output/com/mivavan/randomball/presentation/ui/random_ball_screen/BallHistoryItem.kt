/*
 * Draws one entry of a lazy list of balls: when the list calls this function object with an item
 * index, it shows the ball at that index at 32 dp, followed by an 8 dp gap.
 */
package com.mivavan.randomball.presentation.ui.random_ball_screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.mivavan.randomball.domain.model.Ball
import com.mivavan.randomball.presentation.ui.BallItem

class BallHistoryItem(private val ballHistories: List<Ball>) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        BallItem(
            Modifier
                .size(32.dp),
            ballHistories[index]
        )
        Spacer(modifier = Modifier.width(8.dp))
    }
}
