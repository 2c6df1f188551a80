/*
 * Writes DeleteAccountFragment's apolloClient field from a Dagger Provider. injectMembers takes a
 * value from the provider on each call and hands it to the static injectApolloClient, which can
 * also be called directly with a client already in hand.
 */
package com.telvanex.xplorao2o.fragment.home.more.delete;

import com.apollographql.apollo.ApolloClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DeleteAccountFragment_MembersInjector implements MembersInjector<DeleteAccountFragment> {
  private final Provider<ApolloClient> apolloClientProvider;

  public DeleteAccountFragment_MembersInjector(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  public static MembersInjector<DeleteAccountFragment> create(Provider<ApolloClient> apolloClientProvider) {
    return new DeleteAccountFragment_MembersInjector(apolloClientProvider);
  }

  @Override
  public void injectMembers(DeleteAccountFragment instance) {
    // Calls get() once per injection, so whether each fragment shares one ApolloClient depends on
    // how that binding is scoped.
    injectApolloClient(instance, apolloClientProvider.get());
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.home.more.delete.DeleteAccountFragment.apolloClient")
  public static void injectApolloClient(DeleteAccountFragment instance, ApolloClient apolloClient) {
    // The field is written directly, so apolloClient must stay non-private inside
    // DeleteAccountFragment's package.
    instance.apolloClient = apolloClient;
  }
}
