package com.mivavan.randomball.presentation.ui.random_ball_screen;

/**
 * Holds the class name used as the lazy map key for the view model key provider.
 */
public final class RandomBallViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the view model's fully qualified name, matching the binds module's key.
   */
  public static String lazyClassKeyName = "com.mivavan.randomball.presentation.ui.random_ball_screen.RandomBallViewModel";

  /**
   * Typed field keeping the view model class tied to this string key.
   */
  static RandomBallViewModel keepFieldType;
}
