/*
 * Composes a skyBlue Surface whose content is ComposableSingletonsRandomBallScreenKt.lambda3,
 * giving the default-state phone screen on that background.
 */
package com.mivavan.randomball.presentation.ui.random_ball_screen

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import com.mivavan.randomball.presentation.theme.skyBlue

internal object ComposableSingletonsRandomBallScreenKt4: ((Composer?, Int) -> Unit) {
  override fun invoke(p1: Composer?, p2: Int) {
    // The same skip test as lambda3: p1 must be non-null once the p2 check passes.
    return@invoke if (p2 and 11 == 2 && p1!!.skipping) p1.skipToGroupEnd()
    else Surface(null, null, skyBlue, 0L, 0.0f, 0.0f, null,
        ComposableSingletonsRandomBallScreenKt.lambda3, p1, 12583296, 123)
  }
}
