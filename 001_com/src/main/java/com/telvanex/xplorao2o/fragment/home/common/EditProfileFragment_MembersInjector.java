/*
 * Sets EditProfileFragment's apolloClient field from an ApolloClient provider. The constructor, or
 * create, keeps the provider. injectMembers fetches one client per call and hands it to the static
 * injectApolloClient, which a caller can also use alone with a client it already has.
 */
package com.telvanex.xplorao2o.fragment.home.common;

import com.apollographql.apollo.ApolloClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class EditProfileFragment_MembersInjector implements MembersInjector<EditProfileFragment> {
  private final Provider<ApolloClient> apolloClientProvider;

  public EditProfileFragment_MembersInjector(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  public static MembersInjector<EditProfileFragment> create(Provider<ApolloClient> apolloClientProvider) {
    return new EditProfileFragment_MembersInjector(apolloClientProvider);
  }

  @Override
  public void injectMembers(EditProfileFragment instance) {
    // get() is called on every injection, so whether fragments share one client depends on how the
    // provider is bound.
    injectApolloClient(instance, apolloClientProvider.get());
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.home.common.EditProfileFragment.apolloClient")
  public static void injectApolloClient(EditProfileFragment instance, ApolloClient apolloClient) {
    instance.apolloClient = apolloClient;
  }
}
