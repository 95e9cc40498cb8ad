/*
 * Gives lazy list item content that only emits a 6.dp-wide Spacer, exposed as lambda2 of
 * ComposableSingletonsRandomBallScreenKt.
 */
package com.mivavan.randomball.presentation.ui.random_ball_screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsRandomBallScreenKt2: ((LazyItemScope, Composer?, Int) -> Unit) {
  override fun invoke(p1: LazyItemScope, p2: Composer?, p3: Int) {
    p1.apply {
      // If the flag test on p3 passes, p2!! throws unless a composer is given; a skipping composer
      // emits nothing.
      return@apply if (p3 and 81 == 16 && p2!!.skipping) p2.skipToGroupEnd()
      else Spacer(modifier = Modifier.width(6.dp), p2, 6)
    }
  }
}
