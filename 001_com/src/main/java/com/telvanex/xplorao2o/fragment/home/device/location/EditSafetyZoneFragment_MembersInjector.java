/*
 * Fills the apolloClient field of an EditSafetyZoneFragment: injectMembers asks the provider for a
 * client and hands it to the static helper, which assigns the field directly.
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
public final class EditSafetyZoneFragment_MembersInjector implements MembersInjector<EditSafetyZoneFragment> {
  // Read on each injectMembers call; the binding's scope, not this class, decides whether the same
  // client comes back each time.
  private final Provider<ApolloClient> apolloClientProvider;

  public EditSafetyZoneFragment_MembersInjector(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  public static MembersInjector<EditSafetyZoneFragment> create(
      Provider<ApolloClient> apolloClientProvider) {
    return new EditSafetyZoneFragment_MembersInjector(apolloClientProvider);
  }

  @Override
  public void injectMembers(EditSafetyZoneFragment instance) {
    // The provider is asked at injection time, not when this injector is built.
    injectApolloClient(instance, apolloClientProvider.get());
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.home.device.location.EditSafetyZoneFragment.apolloClient")
  public static void injectApolloClient(EditSafetyZoneFragment instance,
      ApolloClient apolloClient) {
    // Plain assignment, so the fragment's field must be visible within the package; nothing checks
    // the value.
    instance.apolloClient = apolloClient;
  }
}
