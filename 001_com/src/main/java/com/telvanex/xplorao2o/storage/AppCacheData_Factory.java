/*
 * Supplies AppCacheData objects for dependency injection. The factory holds no state, and each get
 * or newInstance call constructs a new AppCacheData with no arguments.
 */
package com.telvanex.xplorao2o.storage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppCacheData_Factory implements Factory<AppCacheData> {
  @Override
  public AppCacheData get() {
    return newInstance();
  }

  public static AppCacheData_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppCacheData newInstance() {
    return new AppCacheData();
  }

  public static final class InstanceHolder {
    /**
     * The JVM builds this instance once, on first use of InstanceHolder, so create always returns
     * the same factory.
     */
    private static final AppCacheData_Factory INSTANCE = new AppCacheData_Factory();

    private InstanceHolder() {
    }
  }
}
