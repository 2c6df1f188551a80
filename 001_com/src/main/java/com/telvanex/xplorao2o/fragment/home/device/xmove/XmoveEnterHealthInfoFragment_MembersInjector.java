/*
 * Fills XmoveEnterHealthInfoFragment's prefsManager field. create wraps a PrefsManager provider;
 * injectMembers takes an instance from the provider on each call and passes it to the static
 * injectPrefsManager, which assigns the field. No state is held besides the provider.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove;

import com.telvanex.xplorao2o.PrefsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class XmoveEnterHealthInfoFragment_MembersInjector implements MembersInjector<XmoveEnterHealthInfoFragment> {
  private final Provider<PrefsManager> prefsManagerProvider;

  public XmoveEnterHealthInfoFragment_MembersInjector(Provider<PrefsManager> prefsManagerProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
  }

  public static MembersInjector<XmoveEnterHealthInfoFragment> create(
      Provider<PrefsManager> prefsManagerProvider) {
    return new XmoveEnterHealthInfoFragment_MembersInjector(prefsManagerProvider);
  }

  @Override
  public void injectMembers(XmoveEnterHealthInfoFragment instance) {
    // Each injection calls Provider.get anew; whether instances are shared depends on the
    // PrefsManager binding.
    injectPrefsManager(instance, prefsManagerProvider.get());
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.home.device.xmove.XmoveEnterHealthInfoFragment.prefsManager")
  public static void injectPrefsManager(XmoveEnterHealthInfoFragment instance,
      PrefsManager prefsManager) {
    // Assigns the field directly, so it must remain non-private for this same-package class to set
    // it.
    instance.prefsManager = prefsManager;
  }
}
