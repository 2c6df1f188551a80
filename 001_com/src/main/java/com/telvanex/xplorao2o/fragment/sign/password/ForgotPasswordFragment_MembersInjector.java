/*
 * Fills the three injected fields of ForgotPasswordFragment from providers. create() or the
 * constructor stores the providers; injectMembers() takes one value from each and passes it to a
 * static setter for that field. The two ApolloClient providers share a type and are told apart
 * only by the OpenApi and RecaptchaApi qualifiers, so the argument order must match the fields.
 */
package com.telvanex.xplorao2o.fragment.sign.password;

import com.apollographql.apollo.ApolloClient;
import com.telvanex.xplorao2o.di.OpenApi;
import com.telvanex.xplorao2o.di.RecaptchaApi;
import com.telvanex.xplorao2o.storage.AppUserData;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata({"com.telvanex.xplorao2o.di.OpenApi", "com.telvanex.xplorao2o.di.RecaptchaApi"})
@DaggerGenerated
public final class ForgotPasswordFragment_MembersInjector implements MembersInjector<ForgotPasswordFragment> {
  private final Provider<ApolloClient> apolloClientProvider;

  // Same type as apolloClientProvider. Swapping the two constructor arguments would still compile
  // but would inject each client into the other's field.
  private final Provider<ApolloClient> recaptchaApiProvider;

  private final Provider<AppUserData> appUserDataProvider;

  public ForgotPasswordFragment_MembersInjector(Provider<ApolloClient> apolloClientProvider, Provider<ApolloClient> recaptchaApiProvider, Provider<AppUserData> appUserDataProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.recaptchaApiProvider = recaptchaApiProvider;
    this.appUserDataProvider = appUserDataProvider;
  }

  public static MembersInjector<ForgotPasswordFragment> create(Provider<ApolloClient> apolloClientProvider, Provider<ApolloClient> recaptchaApiProvider, Provider<AppUserData> appUserDataProvider) {
    return new ForgotPasswordFragment_MembersInjector(apolloClientProvider, recaptchaApiProvider, appUserDataProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordFragment instance) {
    // get() is called at injection time, once per field, in the order apolloClient, recaptchaApi,
    // appUserData.
    injectApolloClient(instance, apolloClientProvider.get());
    injectRecaptchaApi(instance, recaptchaApiProvider.get());
    injectAppUserData(instance, appUserDataProvider.get());
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.sign.password.ForgotPasswordFragment.apolloClient")
  public static void injectApolloClient(ForgotPasswordFragment instance, @OpenApi ApolloClient apolloClient) {
    // Writes the field directly, so the target field cannot be private.
    instance.apolloClient = apolloClient;
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.sign.password.ForgotPasswordFragment.recaptchaApi")
  public static void injectRecaptchaApi(ForgotPasswordFragment instance, @RecaptchaApi ApolloClient recaptchaApi) {
    // Being static, this setter can fill the one field without any provider.
    instance.recaptchaApi = recaptchaApi;
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.sign.password.ForgotPasswordFragment.appUserData")
  public static void injectAppUserData(ForgotPasswordFragment instance, AppUserData appUserData) {
    instance.appUserData = appUserData;
  }
}
