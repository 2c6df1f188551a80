/*
 * Fills a MissingEmailFragment's Apollo client and AppUserData fields. injectMembers takes one
 * value from each stored provider and passes it to a static setter that assigns the field
 * directly. Either setter can be used alone to set only that field.
 */
package com.telvanex.xplorao2o.fragment.sign.login;

import com.apollographql.apollo.ApolloClient;
import com.telvanex.xplorao2o.storage.AppUserData;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MissingEmailFragment_MembersInjector implements MembersInjector<MissingEmailFragment> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<AppUserData> appUserDataProvider;

  /**
   * Providers are stored without null checks, so a null one fails with a NullPointerException only
   * when injectMembers calls get().
   */
  public MissingEmailFragment_MembersInjector(Provider<ApolloClient> apolloClientProvider,
      Provider<AppUserData> appUserDataProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.appUserDataProvider = appUserDataProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<MissingEmailFragment> create(
      Provider<ApolloClient> apolloClientProvider, Provider<AppUserData> appUserDataProvider) {
    return new MissingEmailFragment_MembersInjector(apolloClientProvider, appUserDataProvider);
  }

  @Override
  public void injectMembers(MissingEmailFragment instance) {
    // The Apollo client is set before the user data; if the first get() throws, this call touches
    // neither field.
    injectApolloClient(instance, apolloClientProvider.get());
    injectAppUserData(instance, appUserDataProvider.get());
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.sign.login.MissingEmailFragment.apolloClient")
  public static void injectApolloClient(MissingEmailFragment instance,
      ApolloClient apolloClient) {
    instance.apolloClient = apolloClient;
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.sign.login.MissingEmailFragment.appUserData")
  public static void injectAppUserData(MissingEmailFragment instance, AppUserData appUserData) {
    instance.appUserData = appUserData;
  }
}
