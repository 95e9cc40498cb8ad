/*
 * Holds four shared composable lambdas for the phone random ball screen. Each one wraps a
 * singleton function object from this package through composableLambdaInstance, with a fixed key
 * and tracking turned off. lambda4 draws lambda3 inside a Surface.
 */
package com.mivavan.randomball.presentation.ui.random_ball_screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

public object ComposableSingletonsRandomBallScreenKt {
  /**
   * Lazy list item content that adds a 14.dp horizontal gap.
   */
  @JvmField
  public val lambda1: Function3<LazyItemScope, Composer?, Int, Unit> =
      composableLambdaInstance(-1090253382, false,
      ComposableSingletonsRandomBallScreenKt1) as Function3<LazyItemScope, Composer?, Int, Unit>

  /**
   * The same kind of gap, narrower at 6.dp.
   */
  @JvmField
  public val lambda2: Function3<LazyItemScope, Composer?, Int, Unit> =
      composableLambdaInstance(-1726615183, false,
      ComposableSingletonsRandomBallScreenKt2) as Function3<LazyItemScope, Composer?, Int, Unit>

  /**
   * Default-state RandomBallScreen, used as lambda4's content.
   */
  @JvmField
  public val lambda3: Function2<Composer?, Int, Unit> =
      composableLambdaInstance(-595506909, false, ComposableSingletonsRandomBallScreenKt3) as Function2<Composer?, Int, Unit>

  @JvmField
  public val lambda4: Function2<Composer?, Int, Unit> =
      composableLambdaInstance(1288729502, false, ComposableSingletonsRandomBallScreenKt4) as Function2<Composer?, Int, Unit>
}
