/*
 * Injects the only field of SignUpEnterPhoneFragment, an ApolloClient resolved under the OpenApi
 * qualifier. The client is pulled from the provider captured at construction and assigned in
 * injectApolloClient.
 */
package com.telvanex.xplorao2o.fragment.sign.up;

import com.apollographql.apollo.ApolloClient;
import com.telvanex.xplorao2o.di.OpenApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata("com.telvanex.xplorao2o.di.OpenApi")
@DaggerGenerated
public final class SignUpEnterPhoneFragment_MembersInjector implements MembersInjector<SignUpEnterPhoneFragment> {
  private final Provider<ApolloClient> apolloClientProvider;

  public SignUpEnterPhoneFragment_MembersInjector(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  /**
   * Does the same as the constructor and adds no caching, so each call returns a new injector.
   */
  public static MembersInjector<SignUpEnterPhoneFragment> create(
      Provider<ApolloClient> apolloClientProvider) {
    return new SignUpEnterPhoneFragment_MembersInjector(apolloClientProvider);
  }

  @Override
  public void injectMembers(SignUpEnterPhoneFragment instance) {
    injectApolloClient(instance, apolloClientProvider.get());
  }

  /**
   * Writes the field directly, so the fragment field must stay accessible from this package.
   * Renaming the field breaks this assignment.
   */
  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.sign.up.SignUpEnterPhoneFragment.apolloClient")
  @OpenApi
  public static void injectApolloClient(SignUpEnterPhoneFragment instance,
      ApolloClient apolloClient) {
    instance.apolloClient = apolloClient;
  }
}
