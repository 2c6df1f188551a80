/*
 * Builds RecaptchaViewModel objects from a SavedStateHandle, the user data store and an
 * ApolloClient. The factory keeps one provider for each dependency. get resolves all three on
 * every call and passes them, in that order, to newInstance, which calls the RecaptchaViewModel
 * constructor.
 */
package com.telvanex.xplorao2o.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import com.apollographql.apollo.ApolloClient;
import com.telvanex.xplorao2o.storage.AppUserData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.telvanex.xplorao2o.di.OpenApi")
@DaggerGenerated
public final class RecaptchaViewModel_Factory implements Factory<RecaptchaViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AppUserData> appUserDataProvider;

  /**
   * This is the only ApolloClient dependency here, so unlike the larger view model factories, two
   * clients of the same type cannot be swapped.
   */
  private final Provider<ApolloClient> apolloClientProvider;

  public RecaptchaViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AppUserData> appUserDataProvider, Provider<ApolloClient> apolloClientProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.appUserDataProvider = appUserDataProvider;
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public RecaptchaViewModel get() {
    // A SavedStateHandle is fetched on each call, so each view model gets whatever handle the
    // provider yields at that moment.
    return newInstance(savedStateHandleProvider.get(), appUserDataProvider.get(), apolloClientProvider.get());
  }

  public static RecaptchaViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AppUserData> appUserDataProvider, Provider<ApolloClient> apolloClientProvider) {
    return new RecaptchaViewModel_Factory(savedStateHandleProvider, appUserDataProvider, apolloClientProvider);
  }

  public static RecaptchaViewModel newInstance(SavedStateHandle savedStateHandle,
      AppUserData appUserData, ApolloClient apolloClient) {
    // The argument order must match the RecaptchaViewModel constructor.
    return new RecaptchaViewModel(savedStateHandle, appUserData, apolloClient);
  }
}
