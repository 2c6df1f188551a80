/*
 * Dagger factory for FirebaseRemoteRepository, which takes no dependencies, so one shared factory
 * object serves all callers while get() still builds a new repository on each call.
 */
package com.telvanex.xplorao2o.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FirebaseRemoteRepository_Factory implements Factory<FirebaseRemoteRepository> {
  @Override
  public FirebaseRemoteRepository get() {
    return newInstance();
  }

  public static FirebaseRemoteRepository_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static FirebaseRemoteRepository newInstance() {
    return new FirebaseRemoteRepository();
  }

  /**
   * Holder class defers creating INSTANCE until getInstance is first called, because the JVM
   * initialises a nested class only on its first use.
   */
  public static final class InstanceHolder {
    private static final FirebaseRemoteRepository_Factory INSTANCE = new FirebaseRemoteRepository_Factory();

    public static FirebaseRemoteRepository_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
