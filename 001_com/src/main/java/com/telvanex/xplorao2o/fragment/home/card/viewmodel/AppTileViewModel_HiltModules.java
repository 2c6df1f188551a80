package com.telvanex.xplorao2o.fragment.home.card.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Hilt modules that register AppTileViewModel for injection by class key.
 */
@OriginatingElement(topLevelClass = AppTileViewModel.class)
public final class AppTileViewModel_HiltModules {
    private AppTileViewModel_HiltModules() {
    }

    /**
     * Installed in the view model component so each view model scope gets its own binding.
     */
    @Module
    @InstallIn({ViewModelComponent.class})
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @HiltViewModelMap
        @Binds
        @IntoMap
        @LazyClassKey(AppTileViewModel.class)
        public abstract ViewModel binds(AppTileViewModel vm);
    }

    /**
     * The key set lives in the activity-retained component, letting Hilt know the class is
     * injectable before a view model component exists.
     */
    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @HiltViewModelMap.KeySet
        @LazyClassKey(AppTileViewModel.class)
        public static boolean provide() {
            // The value is ignored; only the presence of the key matters.
            return true;
        }
    }
}
