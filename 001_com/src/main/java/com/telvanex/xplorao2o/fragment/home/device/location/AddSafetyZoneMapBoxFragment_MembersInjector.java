/*
 * Supplies the apolloClient field of an AddSafetyZoneMapBoxFragment: injectMembers asks the
 * provider for a client on each call and writes it straight into the fragment's field through the
 * static helper.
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
public final class AddSafetyZoneMapBoxFragment_MembersInjector implements MembersInjector<AddSafetyZoneMapBoxFragment> {
  // Queried once per injectMembers call; whether every call yields the same client is decided by
  // the binding's scope, not by this class.
  private final Provider<ApolloClient> apolloClientProvider;

  public AddSafetyZoneMapBoxFragment_MembersInjector(
      Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  public static MembersInjector<AddSafetyZoneMapBoxFragment> create(
      Provider<ApolloClient> apolloClientProvider) {
    return new AddSafetyZoneMapBoxFragment_MembersInjector(apolloClientProvider);
  }

  @Override
  public void injectMembers(AddSafetyZoneMapBoxFragment instance) {
    // Each injection pulls a fresh get() from the provider rather than a value cached in this
    // object.
    injectApolloClient(instance, apolloClientProvider.get());
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.home.device.location.AddSafetyZoneMapBoxFragment.apolloClient")
  public static void injectApolloClient(AddSafetyZoneMapBoxFragment instance,
      ApolloClient apolloClient) {
    // Direct assignment, so the fragment's field cannot be private; it is written with no null
    // check.
    instance.apolloClient = apolloClient;
  }
}
