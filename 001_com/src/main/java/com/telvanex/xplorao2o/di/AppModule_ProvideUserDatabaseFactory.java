/*
 * Provides UserDatabase as a Dagger Factory that depends on a Context rather than the Application.
 * get takes a Context from contextProvider and passes it to AppModule.provideUserDatabase. The
 * qualifier metadata records the ApplicationContext qualifier that this binding uses.
 */
package com.telvanex.xplorao2o.di;

import android.content.Context;
import com.telvanex.xplorao2o.storage.UserDatabase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideUserDatabaseFactory implements Factory<UserDatabase> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideUserDatabaseFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserDatabase get() {
    // Each call pulls a Context and calls the module again; this class keeps no database instance.
    return provideUserDatabase(module, contextProvider.get());
  }

  public static AppModule_ProvideUserDatabaseFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideUserDatabaseFactory(module, contextProvider);
  }

  public static UserDatabase provideUserDatabase(AppModule instance, Context context) {
    // A null database from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideUserDatabase(context));
  }
}
