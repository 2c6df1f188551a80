/*
 * Base class for LocationTrackingService that creates its dependency component lazily and injects
 * the subclass once. The injection happens in onCreate, before the platform Service.onCreate runs,
 * so the subclass can use its fields from then on.
 */
package com.telvanex.xplorao2o.fragment.home.device.location;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LocationTrackingService extends Service implements GeneratedComponentManagerHolder {
  /**
   * Volatile so a thread taking the unlocked fast path in componentManager sees a fully built
   * manager.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject idempotent: only the first call does any work.
   */
  private boolean injected = false;

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner check stops two threads from both creating one.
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
      // The flag is set before injecting, so a nested call made during injection returns at once
      // instead of injecting twice.
      injected = true;
      ((LocationTrackingService_GeneratedInjector) generatedComponent()).injectLocationTrackingService(UnsafeCasts.<LocationTrackingService>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes first, so injected fields are set before super.onCreate and any subclass
    // code that follows it.
    inject();
    super.onCreate();
  }
}
