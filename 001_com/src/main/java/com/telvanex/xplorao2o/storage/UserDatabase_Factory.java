/*
 * Builds UserDatabase objects from a Context for dependency injection. The factory keeps only its
 * Context provider; get takes a Context from it and passes it to newInstance, which calls the
 * UserDatabase constructor.
 */
package com.telvanex.xplorao2o.storage;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserDatabase_Factory implements Factory<UserDatabase> {
  private final Provider<Context> contextProvider;

  public UserDatabase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserDatabase get() {
    // The factory keeps no UserDatabase between calls, so each get builds a new one.
    return newInstance(contextProvider.get());
  }

  public static UserDatabase_Factory create(Provider<Context> contextProvider) {
    // Unlike the no-argument factories, each create call returns a separate factory tied to the
    // given provider.
    return new UserDatabase_Factory(contextProvider);
  }

  public static UserDatabase newInstance(Context context) {
    return new UserDatabase(context);
  }
}
