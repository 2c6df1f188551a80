/*
 * Fills ChangeNumberFragment's three injected fields: two Apollo clients told apart only by
 * qualifier, one marked RecaptchaApi and one OpenApi, plus the stored user data. The constructor
 * and create take the providers in a fixed order, with the recaptcha client first. injectMembers
 * draws one value from each provider and writes it through the matching static setter.
 */
package com.telvanex.xplorao2o.fragment.home.more.number;

import com.apollographql.apollo.ApolloClient;
import com.telvanex.xplorao2o.di.OpenApi;
import com.telvanex.xplorao2o.di.RecaptchaApi;
import com.telvanex.xplorao2o.storage.AppUserData;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata({
    "com.telvanex.xplorao2o.di.RecaptchaApi",
    "com.telvanex.xplorao2o.di.OpenApi"
})
@DaggerGenerated
public final class ChangeNumberFragment_MembersInjector implements MembersInjector<ChangeNumberFragment> {
  // Both client providers have the same type, so the compiler cannot catch them being swapped.
  // Their position in the constructor alone decides which client lands in which field.
  private final Provider<ApolloClient> recaptchaApolloClientProvider;

  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<AppUserData> appUserDataProvider;

  public ChangeNumberFragment_MembersInjector(
      Provider<ApolloClient> recaptchaApolloClientProvider,
      Provider<ApolloClient> apolloClientProvider, Provider<AppUserData> appUserDataProvider) {
    this.recaptchaApolloClientProvider = recaptchaApolloClientProvider;
    this.apolloClientProvider = apolloClientProvider;
    this.appUserDataProvider = appUserDataProvider;
  }

  public static MembersInjector<ChangeNumberFragment> create(
      Provider<ApolloClient> recaptchaApolloClientProvider,
      Provider<ApolloClient> apolloClientProvider, Provider<AppUserData> appUserDataProvider) {
    return new ChangeNumberFragment_MembersInjector(recaptchaApolloClientProvider, apolloClientProvider, appUserDataProvider);
  }

  @Override
  public void injectMembers(ChangeNumberFragment instance) {
    // Each setter writes a separate field, so no setter depends on another having run first.
    injectRecaptchaApolloClient(instance, recaptchaApolloClientProvider.get());
    injectApolloClient(instance, apolloClientProvider.get());
    injectAppUserData(instance, appUserDataProvider.get());
  }

  // The OpenApi mark records which qualified binding feeds the apolloClient field.
  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.home.more.number.ChangeNumberFragment.apolloClient")
  @OpenApi
  public static void injectApolloClient(ChangeNumberFragment instance, ApolloClient apolloClient) {
    instance.apolloClient = apolloClient;
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.home.more.number.ChangeNumberFragment.appUserData")
  public static void injectAppUserData(ChangeNumberFragment instance, AppUserData appUserData) {
    instance.appUserData = appUserData;
  }

  // RecaptchaApi marks this setter's client as the recaptcha binding.
  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.home.more.number.ChangeNumberFragment.recaptchaApolloClient")
  @RecaptchaApi
  public static void injectRecaptchaApolloClient(ChangeNumberFragment instance,
      ApolloClient recaptchaApolloClient) {
    instance.recaptchaApolloClient = recaptchaApolloClient;
  }
}
