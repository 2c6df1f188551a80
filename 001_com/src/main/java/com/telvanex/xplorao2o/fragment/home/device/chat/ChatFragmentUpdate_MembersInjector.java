/*
 * Fills ChatFragmentUpdate's appCacheData field from a Provider. Each injectMembers call takes one
 * instance from the provider and passes it to the static injectAppCacheData, which writes the
 * field directly.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat;

import com.telvanex.xplorao2o.storage.AppCacheData;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ChatFragmentUpdate_MembersInjector implements MembersInjector<ChatFragmentUpdate> {
  private final Provider<AppCacheData> appCacheDataProvider;

  public ChatFragmentUpdate_MembersInjector(Provider<AppCacheData> appCacheDataProvider) {
    this.appCacheDataProvider = appCacheDataProvider;
  }

  public static MembersInjector<ChatFragmentUpdate> create(Provider<AppCacheData> appCacheDataProvider) {
    return new ChatFragmentUpdate_MembersInjector(appCacheDataProvider);
  }

  @Override
  public void injectMembers(ChatFragmentUpdate instance) {
    // A fresh get() is made on every call, so whether instances are shared depends on how the
    // binding is scoped.
    injectAppCacheData(instance, appCacheDataProvider.get());
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.home.device.chat.ChatFragmentUpdate.appCacheData")
  public static void injectAppCacheData(ChatFragmentUpdate instance, AppCacheData appCacheData) {
    // This is a direct field write, so appCacheData cannot be private.
    instance.appCacheData = appCacheData;
  }
}
