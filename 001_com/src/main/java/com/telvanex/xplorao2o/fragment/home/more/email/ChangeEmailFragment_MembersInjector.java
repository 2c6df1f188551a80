/*
 * Fills ChangeEmailFragment's two injected fields, the Apollo client and the stored user data,
 * from providers captured at construction. injectMembers takes one value from each provider and
 * passes it to a static setter that writes the field directly. Because these setters assign the
 * fields from another class, the fragment's fields must stay non-private and keep these names.
 */
package com.telvanex.xplorao2o.fragment.home.more.email;

import com.apollographql.apollo.ApolloClient;
import com.telvanex.xplorao2o.storage.AppUserData;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ChangeEmailFragment_MembersInjector implements MembersInjector<ChangeEmailFragment> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<AppUserData> appUserDataProvider;

  public ChangeEmailFragment_MembersInjector(Provider<ApolloClient> apolloClientProvider,
      Provider<AppUserData> appUserDataProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.appUserDataProvider = appUserDataProvider;
  }

  public static MembersInjector<ChangeEmailFragment> create(
      Provider<ApolloClient> apolloClientProvider, Provider<AppUserData> appUserDataProvider) {
    return new ChangeEmailFragment_MembersInjector(apolloClientProvider, appUserDataProvider);
  }

  @Override
  public void injectMembers(ChangeEmailFragment instance) {
    // Each call asks every provider again. Whether the value is a shared instance depends on how
    // the binding is scoped.
    injectApolloClient(instance, apolloClientProvider.get());
    injectAppUserData(instance, appUserDataProvider.get());
  }

  /**
   * This setter is public and static, so one field can be set without building the injector.
   */
  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.home.more.email.ChangeEmailFragment.apolloClient")
  public static void injectApolloClient(ChangeEmailFragment instance, ApolloClient apolloClient) {
    instance.apolloClient = apolloClient;
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.home.more.email.ChangeEmailFragment.appUserData")
  public static void injectAppUserData(ChangeEmailFragment instance, AppUserData appUserData) {
    instance.appUserData = appUserData;
  }
}
