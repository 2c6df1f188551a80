/*
 * Fills the apolloClient field of a ReportIncorrectLocationFragment: injectMembers asks the
 * provider for a client on each call and hands it to the static helper, which writes it into the
 * fragment.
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
public final class ReportIncorrectLocationFragment_MembersInjector implements MembersInjector<ReportIncorrectLocationFragment> {
  // Queried per injection; the binding's scope, not this class, determines whether successive
  // fragments share one client.
  private final Provider<ApolloClient> apolloClientProvider;

  public ReportIncorrectLocationFragment_MembersInjector(
      Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  public static MembersInjector<ReportIncorrectLocationFragment> create(
      Provider<ApolloClient> apolloClientProvider) {
    return new ReportIncorrectLocationFragment_MembersInjector(apolloClientProvider);
  }

  @Override
  public void injectMembers(ReportIncorrectLocationFragment instance) {
    // The provider is read at injection time, so a binding that is not yet ready only matters when
    // this runs.
    injectApolloClient(instance, apolloClientProvider.get());
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.home.device.location.ReportIncorrectLocationFragment.apolloClient")
  public static void injectApolloClient(ReportIncorrectLocationFragment instance,
      ApolloClient apolloClient) {
    // Direct assignment, so the fragment's field cannot be private; the value is stored as it
    // comes.
    instance.apolloClient = apolloClient;
  }
}
