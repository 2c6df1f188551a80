/*
 * Fills the apolloClient field of a SafetyZoneListFragment: injectMembers asks the provider for a
 * client and the static helper assigns it directly to the fragment.
 */
package com.telvanex.xplorao2o.fragment.home.device.location;

import com.apollographql.apollo.ApolloClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SafetyZoneListFragment_MembersInjector implements MembersInjector<SafetyZoneListFragment> {
  // Asked on each injectMembers call; whether the client is shared is decided by the binding's
  // scope.
  private final Provider<ApolloClient> apolloClientProvider;

  public SafetyZoneListFragment_MembersInjector(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  public static MembersInjector<SafetyZoneListFragment> create(
      Provider<ApolloClient> apolloClientProvider) {
    return new SafetyZoneListFragment_MembersInjector(apolloClientProvider);
  }

  @Override
  public void injectMembers(SafetyZoneListFragment instance) {
    // The client is obtained when injection runs, not when this injector is created.
    injectApolloClient(instance, apolloClientProvider.get());
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.home.device.location.SafetyZoneListFragment.apolloClient")
  public static void injectApolloClient(SafetyZoneListFragment instance,
      ApolloClient apolloClient) {
    // Plain assignment without checks, so the field must be reachable from this package.
    instance.apolloClient = apolloClient;
  }
}
