/*
 * Records the class-name string that keys BingoBallViewModel's ViewModel map binding.
 */
package com.mivavan.randomball.presentation.ui.bingo_ball_screen;

public final class BingoBallViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.mivavan.randomball.presentation.ui.bingo_ball_screen.BingoBallViewModel";

  static BingoBallViewModel keepFieldType;
}
