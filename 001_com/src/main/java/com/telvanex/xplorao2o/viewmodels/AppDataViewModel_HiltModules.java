/*
 * Registers AppDataViewModel with Hilt's view model support through two modules, both keyed by the
 * AppDataViewModel class. KeyModule, in the activity-retained component, adds that class to the
 * key set. BindsModule, in the view model component, maps the same class to the injected
 * AppDataViewModel, typed as ViewModel.
 */
package com.telvanex.xplorao2o.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(topLevelClass = AppDataViewModel.class)
public final class AppDataViewModel_HiltModules {
  private AppDataViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AppDataViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean carries no information; only the presence of the class key in the set matters.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AppDataViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AppDataViewModel vm);
  }
}
