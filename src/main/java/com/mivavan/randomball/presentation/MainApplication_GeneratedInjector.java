package com.mivavan.randomball.presentation;

/** Generated injector interface for MainApplication */
public interface MainApplication_GeneratedInjector {
  /**
   * Called once by the singleton component to fill MainApplication's injected fields.
   */
  void injectMainApplication(MainApplication mainApplication);
}
