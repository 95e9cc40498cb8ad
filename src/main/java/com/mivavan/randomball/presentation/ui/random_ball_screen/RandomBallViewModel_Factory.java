/*
 * Supplies RandomBallViewModel instances to Dagger: create returns one shared factory object, and
 * each get call builds a new view model through the no-argument constructor.
 */
package com.mivavan.randomball.presentation.ui.random_ball_screen;

import dagger.internal.Factory;

public final class RandomBallViewModel_Factory implements Factory<RandomBallViewModel> {
  @Override
  public RandomBallViewModel get() {
    return newInstance();
  }

  public static RandomBallViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RandomBallViewModel newInstance() {
    return new RandomBallViewModel();
  }

  /**
   * Holder class keeps the shared factory unbuilt until create first loads it.
   */
  private static final class InstanceHolder {
    private static final RandomBallViewModel_Factory INSTANCE = new RandomBallViewModel_Factory();
  }
}
