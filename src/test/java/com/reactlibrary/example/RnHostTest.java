package com.reactlibrary.example;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Base of the library's tests: Robolectric with the host's shadows that keep React Native's native
 * maps and arrays in Java collections (the library's own Arguments.createMap() then runs as is).
 */
@RunWith(RobolectricTestRunner.class)
@Config(
        shadows = {
                ShadowNativeCollections.ShadowHybridData.class, ShadowNativeCollections.ShadowReactBridge.class,
                ShadowNativeCollections.ShadowReactNativeJniCommonSoLoader.class,
                ShadowNativeCollections.ShadowNativeMap.class, ShadowNativeCollections.ShadowReadableNativeMap.class,
                ShadowNativeCollections.ShadowWritableNativeMap.class,
                ShadowNativeCollections.ShadowNativeArray.class, ShadowNativeCollections.ShadowReadableNativeArray.class,
                ShadowNativeCollections.ShadowWritableNativeArray.class
        },
        instrumentedPackages = {"com.facebook.react.bridge", "com.facebook.jni"})
public abstract class RnHostTest {
}
