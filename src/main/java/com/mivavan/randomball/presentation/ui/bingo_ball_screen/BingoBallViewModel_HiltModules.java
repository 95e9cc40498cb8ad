/*
 * Registers BingoBallViewModel under its class key in two maps: BindsModule puts the instance into
 * the ViewModel map, while KeyModule puts a marker into a key set, so callers can see the class is
 * bound without creating it.
 */
package com.mivavan.randomball.presentation.ui.bingo_ball_screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BingoBallViewModel_HiltModules {
  private BingoBallViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BingoBallViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BingoBallViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BingoBallViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence matters; the value is a fixed marker.
      return true;
    }
  }
}
