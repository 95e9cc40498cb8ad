/*
 * Exposes KeyModule.provide as a Dagger Boolean factory: create returns one shared instance built
 * on first use, and get boxes the result of the static provide call.
 */
package com.mivavan.randomball.presentation.ui.random_ball_screen;

import dagger.internal.Factory;

public final class RandomBallViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RandomBallViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates straight to the module method, so the result is always true.
   */
  public static boolean provide() {
    return RandomBallViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RandomBallViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RandomBallViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
