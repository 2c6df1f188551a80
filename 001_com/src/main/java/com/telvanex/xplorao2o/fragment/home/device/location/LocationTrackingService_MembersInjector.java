/*
 * Fills the apolloClient field of a LocationTrackingService: injectMembers asks the provider for a
 * client and the static helper writes it into the service.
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
public final class LocationTrackingService_MembersInjector implements MembersInjector<LocationTrackingService> {
  // Asked on each injectMembers call; the binding's scope decides whether the client is shared.
  private final Provider<ApolloClient> apolloClientProvider;

  public LocationTrackingService_MembersInjector(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  public static MembersInjector<LocationTrackingService> create(
      Provider<ApolloClient> apolloClientProvider) {
    return new LocationTrackingService_MembersInjector(apolloClientProvider);
  }

  @Override
  public void injectMembers(LocationTrackingService instance) {
    // The provider is read when injection happens, not when this injector is constructed.
    injectApolloClient(instance, apolloClientProvider.get());
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.home.device.location.LocationTrackingService.apolloClient")
  public static void injectApolloClient(LocationTrackingService instance,
      ApolloClient apolloClient) {
    // Direct assignment, so the service's field cannot be private; the value is not checked.
    instance.apolloClient = apolloClient;
  }
}
