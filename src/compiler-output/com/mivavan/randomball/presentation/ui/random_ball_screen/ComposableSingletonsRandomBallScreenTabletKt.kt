/*
 * Holds four shared composable lambdas for the tablet random ball screen. Each one wraps a
 * function object from this package through composableLambdaInstance, with a fixed key and
 * tracking off. lambda4 shows lambda3 inside a skyBlue Surface.
 */
package com.mivavan.randomball.presentation.ui.random_ball_screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

public object ComposableSingletonsRandomBallScreenTabletKt {
  /**
   * Lazy list item content that adds a 14.dp horizontal gap.
   */
  @JvmField
  public val lambda1: Function3<LazyItemScope, Composer?, Int, Unit> =
      composableLambdaInstance(-2054551756, false,
      ComposableSingletonsRandomBallScreenTabletKt1) as Function3<LazyItemScope, Composer?, Int, Unit>

  /**
   * The same kind of gap, narrower at 6.dp.
   */
  @JvmField
  public val lambda2: Function3<LazyItemScope, Composer?, Int, Unit> =
      composableLambdaInstance(-973470293, false,
      ComposableSingletonsRandomBallScreenTabletKt2) as Function3<LazyItemScope, Composer?, Int, Unit>

  /**
   * RandomBallScreenTablet in its default state, used as lambda4's content.
   */
  @JvmField
  public val lambda3: Function2<Composer?, Int, Unit> =
      composableLambdaInstance(-1822601251, false, ComposableSingletonsRandomBallScreenTabletKt3) as Function2<Composer?, Int, Unit>

  @JvmField
  public val lambda4: Function2<Composer?, Int, Unit> =
      composableLambdaInstance(2093183512, false, ComposableSingletonsRandomBallScreenTabletKt4) as Function2<Composer?, Int, Unit>
}
