/*
 * Fills VerifyPhoneFragment's three injected fields: an unqualified Apollo client, a client
 * qualified as RecaptchaApi, and the cached app data. The providers are fixed at construction.
 * injectMembers asks each provider for a value and writes it to the fragment through one static
 * setter per field.
 */
package com.telvanex.xplorao2o.fragment.home.more.number;

import com.apollographql.apollo.ApolloClient;
import com.telvanex.xplorao2o.di.RecaptchaApi;
import com.telvanex.xplorao2o.storage.AppCacheData;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Only RecaptchaApi is listed, so the plain apolloClient field draws from the unqualified
 * ApolloClient binding rather than an OpenApi one.
 */
@QualifierMetadata("com.telvanex.xplorao2o.di.RecaptchaApi")
@DaggerGenerated
public final class VerifyPhoneFragment_MembersInjector implements MembersInjector<VerifyPhoneFragment> {
  /**
   * The constructor takes the plain client before the recaptcha one, which is the reverse of
   * ChangeNumberFragment's injector. Both have the same type, so swapped arguments would compile
   * and put each client in the wrong field.
   */
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<ApolloClient> recaptchaApolloClientProvider;

  private final Provider<AppCacheData> appCacheDataProvider;

  public VerifyPhoneFragment_MembersInjector(Provider<ApolloClient> apolloClientProvider,
      Provider<ApolloClient> recaptchaApolloClientProvider,
      Provider<AppCacheData> appCacheDataProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.recaptchaApolloClientProvider = recaptchaApolloClientProvider;
    this.appCacheDataProvider = appCacheDataProvider;
  }

  public static MembersInjector<VerifyPhoneFragment> create(Provider<ApolloClient> apolloClientProvider,
      Provider<ApolloClient> recaptchaApolloClientProvider,
      Provider<AppCacheData> appCacheDataProvider) {
    return new VerifyPhoneFragment_MembersInjector(apolloClientProvider, recaptchaApolloClientProvider, appCacheDataProvider);
  }

  @Override
  public void injectMembers(VerifyPhoneFragment instance) {
    injectApolloClient(instance, apolloClientProvider.get());
    injectRecaptchaApolloClient(instance, recaptchaApolloClientProvider.get());
    injectAppCacheData(instance, appCacheDataProvider.get());
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.home.more.number.VerifyPhoneFragment.apolloClient")
  public static void injectApolloClient(VerifyPhoneFragment instance, ApolloClient apolloClient) {
    instance.apolloClient = apolloClient;
  }

  /**
   * Unlike the number-change screen, this fragment gets the cache store rather than the user data
   * store.
   */
  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.home.more.number.VerifyPhoneFragment.appCacheData")
  public static void injectAppCacheData(VerifyPhoneFragment instance, AppCacheData appCacheData) {
    instance.appCacheData = appCacheData;
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.home.more.number.VerifyPhoneFragment.recaptchaApolloClient")
  @RecaptchaApi
  public static void injectRecaptchaApolloClient(VerifyPhoneFragment instance,
      ApolloClient recaptchaApolloClient) {
    instance.recaptchaApolloClient = recaptchaApolloClient;
  }
}
