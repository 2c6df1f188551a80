/*
 * Build-time constants for the release build: debugging off, application id, empty flavor, and the
 * version code and name.
 */
package com.valbelia.bluetooth;

// Fields from build type: release
public final class AppBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.valbelia.bluetooth";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 35;
  public static final String VERSION_NAME = "1.8.15";
}
