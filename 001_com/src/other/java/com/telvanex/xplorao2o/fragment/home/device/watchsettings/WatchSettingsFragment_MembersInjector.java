package com.telvanex.xplorao2o.fragment.home.device.watchsettings;

import com.apollographql.apollo.ApolloClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WatchSettingsFragment_MembersInjector implements MembersInjector<WatchSettingsFragment> {
  private final Provider<ApolloClient> apolloClientProvider;

  public WatchSettingsFragment_MembersInjector(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  public static MembersInjector<WatchSettingsFragment> create(Provider<ApolloClient> apolloClientProvider) {
    return new WatchSettingsFragment_MembersInjector(apolloClientProvider);
  }

  @Override
  public void injectMembers(WatchSettingsFragment instance) {
    injectApolloClient(instance, apolloClientProvider.get());
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.home.device.watchsettings.WatchSettingsFragment.apolloClient")
  public static void injectApolloClient(WatchSettingsFragment instance, ApolloClient apolloClient) {
    instance.apolloClient = apolloClient;
  }
}
