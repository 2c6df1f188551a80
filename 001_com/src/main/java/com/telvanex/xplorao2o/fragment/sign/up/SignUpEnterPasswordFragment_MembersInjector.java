/*
 * Fills two injected fields of SignUpEnterPasswordFragment: an ApolloClient under the OpenApi
 * qualifier and an AppUserData. The constructor keeps both providers. injectMembers reads each
 * provider once and passes the value to its static setter, which writes the fragment field
 * directly.
 */
package com.telvanex.xplorao2o.fragment.sign.up;

import com.apollographql.apollo.ApolloClient;
import com.telvanex.xplorao2o.di.OpenApi;
import com.telvanex.xplorao2o.storage.AppUserData;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata("com.telvanex.xplorao2o.di.OpenApi")
@DaggerGenerated
public final class SignUpEnterPasswordFragment_MembersInjector implements MembersInjector<SignUpEnterPasswordFragment> {
  private final Provider<ApolloClient> apolloClientProvider;

  /**
   * Resolved from the plain AppUserData binding with no qualifier, unlike the client provider
   * above.
   */
  private final Provider<AppUserData> appUserDataProvider;

  public SignUpEnterPasswordFragment_MembersInjector(Provider<ApolloClient> apolloClientProvider,
      Provider<AppUserData> appUserDataProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.appUserDataProvider = appUserDataProvider;
  }

  public static MembersInjector<SignUpEnterPasswordFragment> create(
      Provider<ApolloClient> apolloClientProvider, Provider<AppUserData> appUserDataProvider) {
    return new SignUpEnterPasswordFragment_MembersInjector(apolloClientProvider, appUserDataProvider);
  }

  @Override
  public void injectMembers(SignUpEnterPasswordFragment instance) {
    // The client is assigned first and the user data second. A failure in the second provider
    // leaves apolloClient assigned and appUserData unset.
    injectApolloClient(instance, apolloClientProvider.get());
    injectAppUserData(instance, appUserDataProvider.get());
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.sign.up.SignUpEnterPasswordFragment.apolloClient")
  @OpenApi
  public static void injectApolloClient(SignUpEnterPasswordFragment instance,
      ApolloClient apolloClient) {
    instance.apolloClient = apolloClient;
  }

  /**
   * The direct write means the fragment's appUserData field must stay reachable from this package
   * and keep the name given in the signature annotation.
   */
  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.sign.up.SignUpEnterPasswordFragment.appUserData")
  public static void injectAppUserData(SignUpEnterPasswordFragment instance,
      AppUserData appUserData) {
    instance.appUserData = appUserData;
  }
}
