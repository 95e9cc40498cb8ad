/*
 * Supplies BingoBallViewModel through Dagger's Factory interface; with a no-argument constructor,
 * each get() builds a fresh instance.
 */
package com.mivavan.randomball.presentation.ui.bingo_ball_screen;

import dagger.internal.Factory;

public final class BingoBallViewModel_Factory implements Factory<BingoBallViewModel> {
  @Override
  public BingoBallViewModel get() {
    return newInstance();
  }

  public static BingoBallViewModel_Factory create() {
    // The stateless factory is created lazily, once, when the holder class initializes.
    return InstanceHolder.INSTANCE;
  }

  public static BingoBallViewModel newInstance() {
    return new BingoBallViewModel();
  }

  private static final class InstanceHolder {
    private static final BingoBallViewModel_Factory INSTANCE = new BingoBallViewModel_Factory();
  }
}
