/*
 * Fills XmoveEnterUnitSettingFragment's prefsManager field. create wraps a PrefsManager provider;
 * injectMembers pulls an instance from it on every call and passes it to the static
 * injectPrefsManager, which sets the field. The provider is the only state kept here.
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
public final class XmoveEnterUnitSettingFragment_MembersInjector implements MembersInjector<XmoveEnterUnitSettingFragment> {
  private final Provider<PrefsManager> prefsManagerProvider;

  public XmoveEnterUnitSettingFragment_MembersInjector(
      Provider<PrefsManager> prefsManagerProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
  }

  public static MembersInjector<XmoveEnterUnitSettingFragment> create(
      Provider<PrefsManager> prefsManagerProvider) {
    return new XmoveEnterUnitSettingFragment_MembersInjector(prefsManagerProvider);
  }

  @Override
  public void injectMembers(XmoveEnterUnitSettingFragment instance) {
    // Provider.get is called on every injection; sharing of the returned PrefsManager is decided
    // by its binding, not here.
    injectPrefsManager(instance, prefsManagerProvider.get());
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.home.device.xmove.XmoveEnterUnitSettingFragment.prefsManager")
  public static void injectPrefsManager(XmoveEnterUnitSettingFragment instance,
      PrefsManager prefsManager) {
    // A plain field write, which needs the fragment's prefsManager to stay visible to this
    // package.
    instance.prefsManager = prefsManager;
  }
}
