/*
 * Fills the fragment's single injected field, apolloClient. injectMembers asks the provider for a
 * client on each call and passes it to the static setter, which other code can also call directly.
 */
package com.telvanex.xplorao2o.fragment.home.device.watchsettings;

import com.apollographql.apollo.ApolloClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NotificationSettingsFragment_MembersInjector implements MembersInjector<NotificationSettingsFragment> {
  private final Provider<ApolloClient> apolloClientProvider;

  public NotificationSettingsFragment_MembersInjector(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  public static MembersInjector<NotificationSettingsFragment> create(Provider<ApolloClient> apolloClientProvider) {
    return new NotificationSettingsFragment_MembersInjector(apolloClientProvider);
  }

  @Override
  public void injectMembers(NotificationSettingsFragment instance) {
    // One get per injection, so whether fragments share a client depends on how the provider is
    // bound.
    injectApolloClient(instance, apolloClientProvider.get());
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.home.device.watchsettings.NotificationSettingsFragment.apolloClient")
  public static void injectApolloClient(NotificationSettingsFragment instance, ApolloClient apolloClient) {
    // Writes the field directly, so the field must not be private; the annotation above names the
    // field this setter fills.
    instance.apolloClient = apolloClient;
  }
}
