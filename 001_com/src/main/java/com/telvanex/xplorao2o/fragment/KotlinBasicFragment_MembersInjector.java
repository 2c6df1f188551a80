/*
 * Fills the apolloClient field of a KotlinBasicFragment from a Dagger provider. The component
 * builds this injector through create and then calls injectMembers for each fragment.
 * injectMembers asks the provider for a client and passes it to the static setter. The setter
 * writes the field directly, so that field has to stay visible to this package.
 */
package com.telvanex.xplorao2o.fragment;

import com.apollographql.apollo.ApolloClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class KotlinBasicFragment_MembersInjector implements MembersInjector<KotlinBasicFragment> {
  private final Provider<ApolloClient> apolloClientProvider;

  public KotlinBasicFragment_MembersInjector(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  public static MembersInjector<KotlinBasicFragment> create(
      Provider<ApolloClient> apolloClientProvider) {
    return new KotlinBasicFragment_MembersInjector(apolloClientProvider);
  }

  @Override
  public void injectMembers(KotlinBasicFragment instance) {
    // get is called once per injection. Whether every fragment shares one client depends on how
    // the provider is scoped, not on this class.
    injectApolloClient(instance, apolloClientProvider.get());
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.KotlinBasicFragment.apolloClient")
  public static void injectApolloClient(KotlinBasicFragment instance, ApolloClient apolloClient) {
    instance.apolloClient = apolloClient;
  }
}
