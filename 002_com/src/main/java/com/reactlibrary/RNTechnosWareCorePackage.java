/*
 * Registers this library with React Native: the bridge calls the two factory methods to get one
 * native module and three view managers, all built on the same ReactApplicationContext.
 */
package com.reactlibrary;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.reactlibrary.nativeviews.actionTimer.TechnosActionTimerViewManager;
import com.reactlibrary.nativeviews.chronometer.ChronometerViewManager;
import com.reactlibrary.nativeviews.maps.TechnosMapViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RNTechnosWareCorePackage implements ReactPackage {
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    // A singleton list is immutable, so registering a second module means changing the list type
    // here.
    return Collections.<NativeModule>singletonList(new RNTechnosWareCoreModule(reactContext));
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    // Arrays.asList gives a fixed-size list, so a new view manager is added as another argument
    // here.
    return Arrays.<ViewManager>asList(
      new TechnosMapViewManager(reactContext),
      new ChronometerViewManager(reactContext),
      new TechnosActionTimerViewManager(reactContext)
    );
  }
}
