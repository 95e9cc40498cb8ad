/*
 * Gives lazy list item content that only emits a 14.dp-wide Spacer, exposed as lambda1 of
 * ComposableSingletonsRandomBallScreenKt.
 */
package com.mivavan.randomball.presentation.ui.random_ball_screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsRandomBallScreenKt1: ((LazyItemScope, Composer?, Int) -> Unit) {
  override fun invoke(p1: LazyItemScope, p2: Composer?, p3: Int) {
    p1.apply {
      // Skips to the group end when the flag test on p3 passes and p2 reports skipping; p2 must be
      // non-null there.
      return@apply if (p3 and 81 == 16 && p2!!.skipping) p2.skipToGroupEnd()
      else Spacer(modifier = Modifier.width(14.dp), p2, 6)
    }
  }
}
