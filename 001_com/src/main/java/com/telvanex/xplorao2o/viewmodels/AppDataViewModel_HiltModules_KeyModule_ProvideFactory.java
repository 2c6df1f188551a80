/*
 * Exposes the key-set flag from AppDataViewModel_HiltModules.KeyModule as a Factory<Boolean>. get
 * and provide both forward to KeyModule.provide, and create returns one shared instance.
 */
package com.telvanex.xplorao2o.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AppDataViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result from provide to match Factory<Boolean>.
    return provide();
  }

  public static AppDataViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AppDataViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The JVM builds this once, on first use of InstanceHolder.
     */
    private static final AppDataViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppDataViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
