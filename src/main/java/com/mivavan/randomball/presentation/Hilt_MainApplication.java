/*
 * Keeps one ApplicationComponentManager per application and, from onCreate, casts the component it
 * yields to the generated injector, so MainApplication's fields are filled before the platform's
 * onCreate runs. MainActivity's component hangs off this one.
 */
package com.mivavan.randomball.presentation;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of MainApplication, as Hilt generates it: builds the singleton component on first use
 * and injects the application before it is created.
 */
public abstract class Hilt_MainApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * Stops a second injection if onCreate is called again on the same instance.
   */
  private boolean injected = false;

  /**
   * The lambda is handed to the manager, which runs it to build the Dagger component; the
   * application itself becomes the context module.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> DaggerMainApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_MainApplication.this))
          .build());

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    if (!injected) {
      injected = true;
      ((MainApplication_GeneratedInjector) generatedComponent()).injectMainApplication(UnsafeCasts.<MainApplication>unsafeCast(this));
    }
    // Reached only after injection, so the subclass is already injected when Application.onCreate
    // runs.
    super.onCreate();
  }
}
