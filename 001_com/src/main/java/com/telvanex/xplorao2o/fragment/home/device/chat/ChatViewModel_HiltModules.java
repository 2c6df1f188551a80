package com.telvanex.xplorao2o.fragment.home.device.chat;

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
 * Hilt modules that register ChatViewModel for injection by class key.
 */
@OriginatingElement(topLevelClass = ChatViewModel.class)
public final class ChatViewModel_HiltModules {
    private ChatViewModel_HiltModules() {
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
        @LazyClassKey(ChatViewModel.class)
        public abstract ViewModel binds(ChatViewModel vm);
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
        @LazyClassKey(ChatViewModel.class)
        public static boolean provide() {
            // The value is ignored; only the presence of the key matters.
            return true;
        }
    }
}
