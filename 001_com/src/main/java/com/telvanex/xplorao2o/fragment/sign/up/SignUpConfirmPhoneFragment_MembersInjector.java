/*
 * Fills two injected fields of SignUpConfirmPhoneFragment: an ApolloClient bound under the
 * RecaptchaApi qualifier and an AppCacheData. Both providers are fixed at construction. On each
 * call, injectMembers reads each provider once and hands the value to the matching static setter,
 * which assigns the fragment field directly.
 */
package com.telvanex.xplorao2o.fragment.sign.up;

import com.apollographql.apollo.ApolloClient;
import com.telvanex.xplorao2o.di.RecaptchaApi;
import com.telvanex.xplorao2o.storage.AppCacheData;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata("com.telvanex.xplorao2o.di.RecaptchaApi")
@DaggerGenerated
public final class SignUpConfirmPhoneFragment_MembersInjector implements MembersInjector<SignUpConfirmPhoneFragment> {
  /**
   * Only the client is looked up under a qualifier, RecaptchaApi; AppCacheData comes from its
   * plain, unqualified binding.
   */
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<AppCacheData> appCacheDataProvider;

  public SignUpConfirmPhoneFragment_MembersInjector(Provider<ApolloClient> apolloClientProvider,
      Provider<AppCacheData> appCacheDataProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.appCacheDataProvider = appCacheDataProvider;
  }

  public static MembersInjector<SignUpConfirmPhoneFragment> create(
      Provider<ApolloClient> apolloClientProvider, Provider<AppCacheData> appCacheDataProvider) {
    return new SignUpConfirmPhoneFragment_MembersInjector(apolloClientProvider, appCacheDataProvider);
  }

  @Override
  public void injectMembers(SignUpConfirmPhoneFragment instance) {
    // The client is fetched and assigned before the cache data. If the second provider throws, the
    // fragment is left with only apolloClient set.
    injectApolloClient(instance, apolloClientProvider.get());
    injectAppCacheData(instance, appCacheDataProvider.get());
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.sign.up.SignUpConfirmPhoneFragment.apolloClient")
  @RecaptchaApi
  public static void injectApolloClient(SignUpConfirmPhoneFragment instance,
      ApolloClient apolloClient) {
    instance.apolloClient = apolloClient;
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.sign.up.SignUpConfirmPhoneFragment.appCacheData")
  public static void injectAppCacheData(SignUpConfirmPhoneFragment instance,
      AppCacheData appCacheData) {
    instance.appCacheData = appCacheData;
  }
}
