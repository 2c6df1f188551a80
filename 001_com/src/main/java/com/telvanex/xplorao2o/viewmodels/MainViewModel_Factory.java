/*
 * Builds MainViewModel objects from seven injected dependencies, two of which are ApolloClient
 * instances. The constructor and create store one provider for each dependency. Each time get
 * runs, it resolves all seven in constructor order and hands them to newInstance, which calls the
 * MainViewModel constructor in the same order. The qualifier metadata records that the OpenApi
 * qualifier takes part in these bindings.
 */
package com.telvanex.xplorao2o.viewmodels;

import android.app.Application;

import com.apollographql.apollo.ApolloClient;
import com.telvanex.xplorao2o.PrefsManager;
import com.telvanex.xplorao2o.storage.AppUserData;
import com.telvanex.xplorao2o.storage.CryptoPrefsManager;
import com.telvanex.xplorao2o.storage.UserDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.telvanex.xplorao2o.di.OpenApi")
@DaggerGenerated
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppUserData> appUserDataProvider;

  private final Provider<PrefsManager> prefsManagerProvider;

  private final Provider<UserDatabase> userDatabaseProvider;

  private final Provider<CryptoPrefsManager> cryptoPrefsManagerProvider;

  /**
   * openApolloClientProvider and apolloClientProvider share the type Provider<ApolloClient>, so
   * the compiler cannot tell them apart; only their position keeps them straight.
   */
  private final Provider<ApolloClient> openApolloClientProvider;

  private final Provider<ApolloClient> apolloClientProvider;

  public MainViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppUserData> appUserDataProvider, Provider<PrefsManager> prefsManagerProvider,
      Provider<UserDatabase> userDatabaseProvider,
      Provider<CryptoPrefsManager> cryptoPrefsManagerProvider,
      Provider<ApolloClient> openApolloClientProvider, Provider<ApolloClient> apolloClientProvider) {
    this.applicationProvider = applicationProvider;
    this.appUserDataProvider = appUserDataProvider;
    this.prefsManagerProvider = prefsManagerProvider;
    this.userDatabaseProvider = userDatabaseProvider;
    this.cryptoPrefsManagerProvider = cryptoPrefsManagerProvider;
    this.openApolloClientProvider = openApolloClientProvider;
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public MainViewModel get() {
    // The sixth and seventh arguments must stay openApolloClient, then apolloClient. Swapping them
    // still compiles but hands MainViewModel the two clients the wrong way round.
    return newInstance(applicationProvider.get(), appUserDataProvider.get(), prefsManagerProvider.get(), userDatabaseProvider.get(), cryptoPrefsManagerProvider.get(), openApolloClientProvider.get(), apolloClientProvider.get());
  }

  public static MainViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppUserData> appUserDataProvider, Provider<PrefsManager> prefsManagerProvider,
      Provider<UserDatabase> userDatabaseProvider,
      Provider<CryptoPrefsManager> cryptoPrefsManagerProvider,
      Provider<ApolloClient> openApolloClientProvider, Provider<ApolloClient> apolloClientProvider) {
    return new MainViewModel_Factory(applicationProvider, appUserDataProvider, prefsManagerProvider, userDatabaseProvider, cryptoPrefsManagerProvider, openApolloClientProvider, apolloClientProvider);
  }

  /**
   * Callers that already hold all seven objects can skip the providers. The same positional rule
   * for the two ApolloClient arguments applies here.
   */
  public static MainViewModel newInstance(Application application, AppUserData appUserData,
      PrefsManager prefsManager, UserDatabase userDatabase, CryptoPrefsManager cryptoPrefsManager,
      ApolloClient openApolloClient, ApolloClient apolloClient) {
    return new MainViewModel(application, appUserData, prefsManager, userDatabase, cryptoPrefsManager, openApolloClient, apolloClient);
  }
}
