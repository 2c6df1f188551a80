/*
 * Supplies AppUserData objects for dependency injection. The factory holds no state, and each get
 * or newInstance call constructs a new AppUserData with no arguments.
 */
package com.telvanex.xplorao2o.storage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppUserData_Factory implements Factory<AppUserData> {
  @Override
  public AppUserData get() {
    return newInstance();
  }

  public static AppUserData_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppUserData newInstance() {
    return new AppUserData();
  }

  public static final class InstanceHolder {
    /**
     * The JVM builds this instance once, on first use of InstanceHolder, so create always returns
     * the same factory.
     */
    private static final AppUserData_Factory INSTANCE = new AppUserData_Factory();

    private InstanceHolder() {
    }
  }
}
