/*
 * Fills FamilyFragment's four @Inject properties, each from its own Provider. The constructor, or
 * create, keeps the providers. injectMembers then calls get() on each in a fixed order
 * (prefsManager, appCacheData, firebaseRemoteRepository, watchRepository) and passes the values to
 * static setters that write the fields directly. A caller can also use a static setter to inject a
 * single field with a value it already holds.
 */
package com.telvanex.xplorao2o.fragment.home.device;

import com.telvanex.xplorao2o.PrefsManager;
import com.telvanex.xplorao2o.data.repository.FirebaseRemoteRepository;
import com.telvanex.xplorao2o.repository.WatchRepository;
import com.telvanex.xplorao2o.storage.AppCacheData;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FamilyFragment_MembersInjector implements MembersInjector<FamilyFragment> {
  /**
   * get() runs on every injectMembers call, so whether a fresh instance or a shared one is
   * returned depends on how the type is bound, not on this class.
   */
  private final Provider<PrefsManager> prefsManagerProvider;

  private final Provider<AppCacheData> appCacheDataProvider;

  private final Provider<FirebaseRemoteRepository> firebaseRemoteRepositoryProvider;

  private final Provider<WatchRepository> watchRepositoryProvider;

  public FamilyFragment_MembersInjector(Provider<PrefsManager> prefsManagerProvider, Provider<AppCacheData> appCacheDataProvider, Provider<FirebaseRemoteRepository> firebaseRemoteRepositoryProvider, Provider<WatchRepository> watchRepositoryProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
    this.appCacheDataProvider = appCacheDataProvider;
    this.firebaseRemoteRepositoryProvider = firebaseRemoteRepositoryProvider;
    this.watchRepositoryProvider = watchRepositoryProvider;
  }

  public static MembersInjector<FamilyFragment> create(Provider<PrefsManager> prefsManagerProvider, Provider<AppCacheData> appCacheDataProvider, Provider<FirebaseRemoteRepository> firebaseRemoteRepositoryProvider, Provider<WatchRepository> watchRepositoryProvider) {
    return new FamilyFragment_MembersInjector(prefsManagerProvider, appCacheDataProvider, firebaseRemoteRepositoryProvider, watchRepositoryProvider);
  }

  @Override
  public void injectMembers(FamilyFragment instance) {
    // A get() that throws stops injection here and leaves the later fields unset. Those fields
    // then fail on first read, because they are lateinit.
    injectPrefsManager(instance, prefsManagerProvider.get());
    injectAppCacheData(instance, appCacheDataProvider.get());
    injectFirebaseRemoteRepository(instance, firebaseRemoteRepositoryProvider.get());
    injectWatchRepository(instance, watchRepositoryProvider.get());
  }

  /**
   * The annotation records which field this method writes.
   */
  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.home.device.FamilyFragment.prefsManager")
  public static void injectPrefsManager(FamilyFragment instance, PrefsManager prefsManager) {
    // Writes the JVM field behind a Kotlin lateinit property. That field has the property's public
    // visibility, so no setter is needed.
    instance.prefsManager = prefsManager;
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.home.device.FamilyFragment.appCacheData")
  public static void injectAppCacheData(FamilyFragment instance, AppCacheData appCacheData) {
    instance.appCacheData = appCacheData;
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.home.device.FamilyFragment.firebaseRemoteRepository")
  public static void injectFirebaseRemoteRepository(FamilyFragment instance, FirebaseRemoteRepository firebaseRemoteRepository) {
    instance.firebaseRemoteRepository = firebaseRemoteRepository;
  }

  @InjectedFieldSignature("com.telvanex.xplorao2o.fragment.home.device.FamilyFragment.watchRepository")
  public static void injectWatchRepository(FamilyFragment instance, WatchRepository watchRepository) {
    instance.watchRepository = watchRepository;
  }
}
