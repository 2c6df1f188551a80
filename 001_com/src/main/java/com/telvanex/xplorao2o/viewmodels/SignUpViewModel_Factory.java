/*
 * Builds SignUpViewModel objects from seven injected dependencies, three of which are ApolloClient
 * instances. Each dependency is held as a provider. get resolves all seven on every call and
 * passes them to newInstance, which calls the SignUpViewModel constructor in the same order. The
 * qualifier metadata lists both OpenApi and RecaptchaApi, so both qualifiers take part in
 * resolving these dependencies.
 */
package com.telvanex.xplorao2o.viewmodels;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.apollographql.apollo.ApolloClient;
import com.telvanex.xplorao2o.storage.AppUserData;
import com.telvanex.xplorao2o.storage.CryptoPrefsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata({
    "com.telvanex.xplorao2o.di.OpenApi",
    "com.telvanex.xplorao2o.di.RecaptchaApi"
})
@DaggerGenerated
public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AppUserData> appUserDataProvider;

  // Three fields share the type Provider<ApolloClient>: this one, openApolloClientProvider and
  // recaptchaClientProvider. Nothing but their position separates them.
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<CryptoPrefsManager> cryptoPrefsManagerProvider;

  private final Provider<ApolloClient> openApolloClientProvider;

  private final Provider<ApolloClient> recaptchaClientProvider;

  public SignUpViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AppUserData> appUserDataProvider, Provider<ApolloClient> apolloClientProvider,
      Provider<Application> applicationProvider,
      Provider<CryptoPrefsManager> cryptoPrefsManagerProvider,
      Provider<ApolloClient> openApolloClientProvider, Provider<ApolloClient> recaptchaClientProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.appUserDataProvider = appUserDataProvider;
    this.apolloClientProvider = apolloClientProvider;
    this.applicationProvider = applicationProvider;
    this.cryptoPrefsManagerProvider = cryptoPrefsManagerProvider;
    this.openApolloClientProvider = openApolloClientProvider;
    this.recaptchaClientProvider = recaptchaClientProvider;
  }

  @Override
  public SignUpViewModel get() {
    // The argument order is fixed: savedStateHandle, appUserData, apolloClient, application,
    // cryptoPrefsManager, openApolloClient, recaptchaClient. Reordering any two ApolloClient
    // arguments still compiles but hands the view model the wrong client.
    return newInstance(savedStateHandleProvider.get(), appUserDataProvider.get(), apolloClientProvider.get(), applicationProvider.get(), cryptoPrefsManagerProvider.get(), openApolloClientProvider.get(), recaptchaClientProvider.get());
  }

  public static SignUpViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AppUserData> appUserDataProvider, Provider<ApolloClient> apolloClientProvider,
      Provider<Application> applicationProvider,
      Provider<CryptoPrefsManager> cryptoPrefsManagerProvider,
      Provider<ApolloClient> openApolloClientProvider,
      Provider<ApolloClient> recaptchaClientProvider) {
    // Each call returns a new factory. The three ApolloClient providers must stay in the third,
    // sixth and seventh positions, in that order.
    return new SignUpViewModel_Factory(savedStateHandleProvider, appUserDataProvider, apolloClientProvider, applicationProvider, cryptoPrefsManagerProvider, openApolloClientProvider, recaptchaClientProvider);
  }

  public static SignUpViewModel newInstance(SavedStateHandle savedStateHandle,
      AppUserData appUserData, ApolloClient apolloClient, Application application,
      CryptoPrefsManager cryptoPrefsManager, ApolloClient openApolloClient,
      ApolloClient recaptchaClient) {
    // Callers that already hold all seven objects can skip the providers, under the same
    // positional rule for the ApolloClient arguments.
    return new SignUpViewModel(savedStateHandle, appUserData, apolloClient, application, cryptoPrefsManager, openApolloClient, recaptchaClient);
  }
}
