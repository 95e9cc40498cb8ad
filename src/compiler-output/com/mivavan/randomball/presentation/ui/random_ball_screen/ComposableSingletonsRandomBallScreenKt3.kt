/*
 * Composes RandomBallScreen with a new default RandomBallUiState and a no-op callback unless p1 is
 * skipping.
 */
package com.mivavan.randomball.presentation.ui.random_ball_screen

import androidx.compose.runtime.Composer

internal object ComposableSingletonsRandomBallScreenKt3: ((Composer?, Int) -> Unit) {
  override fun invoke(p1: Composer?, p2: Int) {
    return@invoke if (p2 and 11 == 2 && p1!!.skipping) p1.skipToGroupEnd()
    else RandomBallScreen(RandomBallUiState(), {}, p1, 56)
  }
}
