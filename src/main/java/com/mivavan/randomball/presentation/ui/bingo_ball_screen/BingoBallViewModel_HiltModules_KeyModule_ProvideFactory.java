/*
 * Wraps KeyModule.provide in Dagger's Factory interface, boxing its constant true for the key-set
 * map.
 */
package com.mivavan.randomball.presentation.ui.bingo_ball_screen;

import dagger.internal.Factory;

public final class BingoBallViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BingoBallViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // One shared instance serves every caller because the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BingoBallViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final BingoBallViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BingoBallViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
