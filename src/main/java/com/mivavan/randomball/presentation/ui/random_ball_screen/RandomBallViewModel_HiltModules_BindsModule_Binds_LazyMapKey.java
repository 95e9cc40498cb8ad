package com.mivavan.randomball.presentation.ui.random_ball_screen;

/**
 * Holds the class name used as the lazy map key for the view model binding.
 */
public final class RandomBallViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must match the view model's fully qualified name exactly, or the lazy map key will not
   * resolve.
   */
  public static String lazyClassKeyName = "com.mivavan.randomball.presentation.ui.random_ball_screen.RandomBallViewModel";

  /**
   * Keeps a typed reference so the view model class is retained alongside its string key.
   */
  static RandomBallViewModel keepFieldType;
}
