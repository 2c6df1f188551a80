/*
 * Hilt base class for StepService. It lazily creates one ServiceComponentManager per service and
 * injects StepService's fields from onCreate. componentManager uses double-checked locking on a
 * volatile field, so concurrent first callers share a single manager. The injected flag makes
 * inject a one-time step; later calls do nothing.
 */
package com.telvanex.xplorao2o.service;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_StepService extends Service implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((StepService_GeneratedInjector) generatedComponent()).injectStepService(UnsafeCasts.<StepService>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so the fields are already set when the rest of the
    // service's creation runs.
    inject();
    super.onCreate();
  }
}
