/*
 * Registers RandomBallViewModel in Hilt's view model map through two Dagger modules that use the
 * same lazy class key. One module binds the view model itself as a ViewModel, and the other adds
 * that key to the key set.
 */
package com.mivavan.randomball.presentation.ui.random_ball_screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RandomBallViewModel_HiltModules {
  private RandomBallViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @LazyClassKey(RandomBallViewModel.class)
    @Binds
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel binds(RandomBallViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true, so the entry only marks the key as present in the key set.
     */
    @LazyClassKey(RandomBallViewModel.class)
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
