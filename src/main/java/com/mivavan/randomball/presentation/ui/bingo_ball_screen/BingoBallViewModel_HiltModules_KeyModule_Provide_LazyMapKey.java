/*
 * Holds the same class-name key as the BindsModule entry, so both maps match.
 */
package com.mivavan.randomball.presentation.ui.bingo_ball_screen;

public final class BingoBallViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.mivavan.randomball.presentation.ui.bingo_ball_screen.BingoBallViewModel";

  static BingoBallViewModel keepFieldType;
}
