package com.mivavan.randomball.presentation.ui;

/** Generated injector interface for MainActivity */
abstract public interface MainActivity_GeneratedInjector {
  /**
   * Activity component calls this to inject MainActivity's fields.
   */
  void injectMainActivity(MainActivity mainActivity);
}
