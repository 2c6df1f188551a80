/*
 * Exposes KeyModule.provide as a Dagger Factory, so the key-set entry for FamilyViewModel can be
 * resolved when the graph needs it. A single stateless instance is shared by every caller of
 * create.
 */
package com.telvanex.xplorao2o.fragment.home.device.family;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"})
@DaggerGenerated
public final class FamilyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        // Boxes the primitive because Factory is typed on Boolean; the value is always true, since
        // KeyModule returns a constant.
        return Boolean.valueOf(provide());
    }

    public static FamilyViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static boolean provide() {
        return FamilyViewModel_HiltModules.KeyModule.provide();
    }

    // A holder class delays creating the shared instance until create is first called, and Java's
    // class initialization makes that creation thread safe.
    public static final class InstanceHolder {
        private static final FamilyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FamilyViewModel_HiltModules_KeyModule_ProvideFactory();

        public static FamilyViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }

        private InstanceHolder() {
        }
    }
}
